/*
 * Posts extra field lists to the view model's extraFields when invoked; an empty list is posted as
 * well.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity

class ExtraFieldsCallback(
    private val viewModel: NearAccidentViewModel
) : (List<ExtraFieldsEntity>) -> Unit {
    override fun invoke(extraFields: List<ExtraFieldsEntity>) {
        viewModel.extraFields.postValue(extraFields)
    }
}
