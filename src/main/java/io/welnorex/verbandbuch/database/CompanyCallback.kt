/*
 * Posts the given company to the view model's company value; a null argument is posted unchanged.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.database.company.CompanyEntity

class CompanyCallback(
    private val viewModel: NearAccidentViewModel
) : (CompanyEntity?) -> Unit {
    override fun invoke(factory: CompanyEntity?) {
        viewModel.company.postValue(factory)
    }
}
