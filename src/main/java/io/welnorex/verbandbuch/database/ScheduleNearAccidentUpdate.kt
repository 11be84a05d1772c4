/*
 * Posts updateNearAccidentEntries to run on the calling thread's Looper after 3000 ms.
 */
package io.welnorex.verbandbuch.database

import android.os.Handler

suspend   fun AccidentBookRepository.scheduleNearAccidentUpdate() {
    Handler().postDelayed({ nearAccidentService.updateNearAccidentEntries() }, 3000)
}
