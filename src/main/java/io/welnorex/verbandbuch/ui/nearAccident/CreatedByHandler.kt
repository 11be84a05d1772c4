/*
 * Fills the created-by text with the createdByAndroid string, using the creator's first and last
 * name or "-" when no user is given.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.user.UserEntity
import kotlin.jvm.internal.Lambda

class CreatedByHandler(private val overview: NearAccidentOverview) : Lambda<Unit>(1), Function1<UserEntity?, Unit> {
    override fun invoke(it: UserEntity?) {
        if (it != null)
            // Both branches use the same format string, so only the inserted name differs.
            overview.binding.nearAccidentCreatedByTextView.text = overview.getString(
                R.string.createdByAndroid,
                "${it.firstname} ${it.lastname}"
            )
        else
            overview.binding.nearAccidentCreatedByTextView.text = overview.getString(
                R.string.createdByAndroid,
                "-"
            )
    }
}
