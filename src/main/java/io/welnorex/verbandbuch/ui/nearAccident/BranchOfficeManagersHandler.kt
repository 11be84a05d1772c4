/*
 * Posts the managers as one comma-separated "first last" string to the view model's branch office
 * leader value, or "-" when the list is empty.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.database.user.UserEntity
import kotlin.jvm.internal.Lambda

class BranchOfficeManagersHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<List<UserEntity>, Unit> {
    override fun invoke(listOfManagers: List<UserEntity>) {
        if(listOfManagers.isNotEmpty()){
            var branchOfficeLeaders = ""
            val size = listOfManagers.size
            for (i in 0 until size){
                // A ", " follows each name except one equal to the last entry, so Ann Lee then Bo
                // Kim gives "Ann Lee, Bo Kim".
                branchOfficeLeaders += "${listOfManagers[i].firstname} ${listOfManagers[i].lastname}${if(listOfManagers[i] == listOfManagers.last()) "" else ", "}"
            }
            overview.binding.viewModel!!.branchOfficeLeader.postValue(branchOfficeLeaders)
        } else overview.binding.viewModel!!.branchOfficeLeader.postValue("-")
    }
}
