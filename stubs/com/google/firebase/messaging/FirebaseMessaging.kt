// Stand-in for firebase-messaging's com.google.firebase.messaging.FirebaseMessaging. The served library needs
// Google's servers and a project config that the app lacks, so its token never arrives. This one hands out a
// token made on this device: a random UUID, made once and kept in SharedPreferences.
package com.google.firebase.messaging

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID

class FirebaseMessaging private constructor(private val context: Context) {

    val token: Task<String>
        get() {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val token = prefs.getString(KEY_TOKEN, null)
                ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TOKEN, it).apply() }
            val source = TaskCompletionSource<String>()
            source.setResult(token)
            return source.task
        }

    companion object {
        private const val PREFS = "com.google.firebase.messaging"
        private const val KEY_TOKEN = "token"

        // getInstance() takes no context: the served library gets it from a content provider that it declares
        // in its manifest; hosts such as Robolectric start none, so the running application is asked for here.
        @JvmStatic
        fun getInstance() = FirebaseMessaging(
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
        )
    }
}
