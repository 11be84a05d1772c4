/*
 * Posts a given user list to the view model's branchOfficeLeaders, usable as a plain function
 * value.
 */
package io.welnorex.verbandbuch.database

import io.welnorex.verbandbuch.database.user.UserEntity

class BranchOfficeLeadersCallback(
    private val viewModel: NearAccidentViewModel
) : (List<UserEntity>) -> Unit {
    override fun invoke(factory: List<UserEntity>) {
        viewModel.branchOfficeLeaders.postValue(factory)
    }
}
