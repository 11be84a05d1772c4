package io.welnorex.verbandbuch.data.network.services.firebase

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun generateNewTokenDeliversTheDevicesToken() {
        val first = MyFirebaseMessagingService().generateNewToken()
        shadowOf(Looper.getMainLooper()).idle()
        val token = first.value!!
        assertTrue(token.isNotEmpty())

        val again = MyFirebaseMessagingService().generateNewToken()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(token, again.value)
    }

    @Test
    fun receivedMessageIsPostedAsNotification() {
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
            .putExtra("title", "Neuer Unfall")
            .putExtra("body", "Ein Eintrag wurde gemeldet")
        Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication()
            .getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Neuer Unfall", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ein Eintrag wurde gemeldet", notification.extras.getString(Notification.EXTRA_TEXT))
        assertEquals("Default", notification.channelId)
    }
}
