/*
 * Writes "created by" text into the given label, putting the creator's full name into the
 * createdByAndroid string resource.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.user.UserEntity

class CreatedByHandler(private val createdByTextView : TextView, private val fragment: AccidentBookOverviewFragment) : (UserEntity?) -> Unit {
    override fun invoke(userEntity: UserEntity?) {
        if (userEntity != null) {
            createdByTextView.text =
                fragment.getString(R.string.createdByAndroid, userEntity.firstname + " " + userEntity.lastname)
        } else {
            // A missing user still gets formatted text with "-", so the label never keeps an
            // earlier name.
            createdByTextView.text =
                fragment.getString(R.string.createdByAndroid, "-")

        }
    }
}
