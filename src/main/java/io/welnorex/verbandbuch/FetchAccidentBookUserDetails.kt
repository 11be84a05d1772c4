/*
 * Calls getUserDetails on the activity's accidentBookDownloadService and ignores the result; must
 * run inside a coroutine.
 */
package io.welnorex.verbandbuch

internal suspend fun MainActivity.fetchAccidentBookUserDetails() {
    accidentBookDownloadService.getUserDetails()
}
