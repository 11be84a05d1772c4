/*
 * Posts updateAccidentBookEntries to run on the calling thread's Looper after 3000 ms.
 */
package io.welnorex.verbandbuch.database

import android.os.Handler

suspend   fun AccidentBookRepository.scheduleAccidentBookUpdate() {
    Handler().postDelayed({ accidentBookService.updateAccidentBookEntries() }, 3000)
}
