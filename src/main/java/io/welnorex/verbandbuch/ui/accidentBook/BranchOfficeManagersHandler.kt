/*
 * Turns a branch office's managers into one comma-separated name string and posts it to the view
 * model, or posts "-" when there are none.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import io.welnorex.verbandbuch.database.user.UserEntity

class BranchOfficeManagersHandler(private val fragment: AccidentBookOverviewFragment) : (List<UserEntity>) -> Unit {
    override fun invoke(t: List<UserEntity>) {
        if (t.isNotEmpty()) {
            // Comma-separated list of the managers' full names
            var leader = ""
            for (x in t.indices) {
                // Each name gets ", " unless it equals the last entry, e.g. [Anna Berg, Tom Kurz]
                // gives "Anna Berg, Tom Kurz".
                leader += t[x].firstname + " " + t[x].lastname + if (t[x] != t[t.lastIndex]) ", " else ""
            }
            // postValue hands the string to observers on the main thread later, not at once.
            fragment.binding.viewModel!!.branchOfficeLeader.postValue(leader)
        } else fragment.binding.viewModel!!.branchOfficeLeader.postValue("-")
    }
}
