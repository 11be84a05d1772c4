/*
 * Shows the full name of the user who performed the action, making both its label and the name
 * visible.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.view.View
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.user.UserEntity

class UserHandler(private val fragment: AccidentBookOverviewFragment) : (UserEntity?) -> Unit{
    override fun invoke(userEntity: UserEntity?) {
        // With no user, the label and name keep their current visibility and text.
        if (userEntity != null) {
            val userNameTextView = fragment.root.findViewById<TextView>(R.id.action_done_by_text)
            fragment.root.findViewById<TextView>(R.id.action_done_by_label).visibility =
                View.VISIBLE
            userNameTextView.visibility = View.VISIBLE
            userNameTextView.text = userEntity.firstname + " " + userEntity.lastname
        }
    }
}
