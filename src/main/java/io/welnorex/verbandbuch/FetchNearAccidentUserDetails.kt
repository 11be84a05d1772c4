package io.welnorex.verbandbuch

/**
 * Calls getUserDetails on the activity's nearAccidentBookDownloadService and ignores the result,
 * without suspending.
 */
internal fun MainActivity.fetchNearAccidentUserDetails() {
    nearAccidentBookDownloadService.getUserDetails()
}
