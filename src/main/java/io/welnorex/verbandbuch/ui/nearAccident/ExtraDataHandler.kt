/*
 * Posts the received extra field list, null included, to the view model's extraFields value as it
 * is.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import kotlin.jvm.internal.Lambda

class ExtraDataHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<List<ExtraFieldsEntity>?, Unit> {
    override fun invoke(it: List<ExtraFieldsEntity>?) {
        overview.binding.viewModel!!.extraFields.postValue(it)
    }
}
