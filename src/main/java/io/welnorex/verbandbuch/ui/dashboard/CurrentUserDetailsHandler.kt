/*
 * With no user, the remote statistics are posted as null; otherwise the fragment requests
 * statistics for that user's key.
 */
package io.welnorex.verbandbuch.ui.dashboard

import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails

internal class CurrentUserDetailsHandler(private val fragment: DashboardItemsFragment) : Function1<UserDetails?, Unit> {
    override fun invoke(userDetails: UserDetails?) {
        if (userDetails == null) {
            fragment.dashboardViewModel.statisticDataRemote.postValue(null)
        } else {
            fragment.getUserAccidentStatistics(userDetails.key)
        }
    }
}
