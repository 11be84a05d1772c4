/*
 * Logs the upload success, failure and total counts carried as int extras on a received broadcast,
 * at error level.
 */
package io.welnorex.verbandbuch

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class UploadInfoReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent) {
        val extras = intent.extras
        // If the intent has no extras, nothing is logged, and getInt returns 0 for any key that is
        // absent.
        if (extras != null) {
            val success = extras.getInt("uploadSuccessfully")
            val fail = extras.getInt("uploadFailed")
            val all = extras.getInt("uploadCounter")
            Log.e(
                "Upload Info: ",
                "Success: $success Failed: $fail All: $all"
            )
        }
    }
}
