/*
 * Posts unsafeActivityService.updateUnsafeActivityEntity() to the calling thread's looper, to run
 * after 3000 ms.
 */
package io.welnorex.verbandbuch.database

import android.os.Handler

internal suspend fun AccidentBookRepository.insertUnsafeActivity() {
    Handler().postDelayed(
        { unsafeActivityService.updateUnsafeActivityEntity() },
        3000
    )
}
