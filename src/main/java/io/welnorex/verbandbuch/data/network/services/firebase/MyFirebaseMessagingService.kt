/*
 * Turns each incoming push message into a system notification and lets callers fetch the device's
 * messaging registration token. onMessageReceived takes the title and body from the message's data
 * map and builds a notification that opens MainActivity when tapped. It then makes sure the
 * "Default" channel exists and posts the notification. generateNewToken starts an asynchronous
 * token request and returns at once, so callers must observe the returned LiveData rather than
 * read its value right away.
 */
package io.welnorex.verbandbuch.data.network.services.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R

private const val TAG = "MyFirebaseMessagingService"

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        val data = message.data

        Log.d(TAG, "onMessageReceived: $data")

        // Fallback texts used when the data payload carries no title or body.
        var title = "Neue Mitteilung"
        var body = "Neue Mitteilung erhalten"

        // The texts are read from the data payload under "title" and "body"; the defaults above
        // remain if a key is missing or this block throws.
        try {
            title = message.data["title"] ?: title
            body = message.data["body"] ?: body
        } catch (e: Exception) {
            // keep the default texts
        }

        val intent = Intent(this, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)

        // The channel id "Default" must match the channel created below, or Android 8 and later
        // will not show the notification.
        val builder = NotificationCompat.Builder(this, "Default")
            .setSmallIcon(R.drawable.ic_hospital_box)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT)

        // This runs on every message; registering a channel id that already exists does not create
        // a second channel.
        manager.createNotificationChannel(channel)

        // The fixed id 0 means each new message replaces the previous notification instead of
        // stacking beside it.
        manager.notify(0, builder.build())

    }

    /**
     * Observers first see an empty string. The token is posted once the task succeeds; on failure
     * the value stays empty and only a warning is logged.
     */
    fun generateNewToken(): MutableLiveData<String> {
        val data = MutableLiveData("")

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                data.postValue(task.result)

            })

        return data
    }

}
