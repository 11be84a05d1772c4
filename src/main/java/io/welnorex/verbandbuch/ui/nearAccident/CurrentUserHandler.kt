/*
 * Enables deleting the current entry when the user's role equals the admin role value, and also
 * when no user details arrive; any other role leaves deletion unchanged.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlin.jvm.internal.Lambda

class CurrentUserHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<UserDetails?, Unit> {
    override fun invoke(user: UserDetails?) {
        if (user != null) {
            if(user.role == UserRole.ROLE_ADMIN.userRole){
                overview.enableDeleteCurrentEntry()
            }
        } else {
            overview.enableDeleteCurrentEntry()
        }
    }
}
