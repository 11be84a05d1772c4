/*
 * When a user entity arrives, shows the action-done-by label and text, filling the text with the
 * first name, a space and the last name; null changes nothing.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View

import io.welnorex.verbandbuch.database.user.UserEntity

internal class NearAccidentOverviewUserHandler(private val overview: NearAccidentOverview) :
    Function1<UserEntity?, Unit> {
    override fun invoke(it: UserEntity?) {
        if (it != null) {
            overview.binding.actionDoneByLabel.visibility = View.VISIBLE
            overview.binding.actionDoneByText.visibility = View.VISIBLE
            overview.binding.actionDoneByText.text = "${it.firstname} ${it.lastname}"
        }
    }
}
