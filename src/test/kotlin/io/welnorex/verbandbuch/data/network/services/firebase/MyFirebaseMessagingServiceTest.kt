/*
 * Asks MyFirebaseMessagingService for a token twice. The first must be non-empty, and the second,
 * from a new instance, must equal it.
 */
package io.welnorex.verbandbuch.data.network.services.firebase

import android.app.Application
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    @Test
    fun generateNewTokenDeliversTheDevicesToken() {
        val first = MyFirebaseMessagingService().generateNewToken()
        // Idling the main looper runs the posted work, so value is set before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val token = first.value!!
        assertTrue(token.isNotEmpty())

        val again = MyFirebaseMessagingService().generateNewToken()
        shadowOf(Looper.getMainLooper()).idle()
        // Equality shows that a second instance delivers the same device token rather than a new
        // one.
        assertEquals(token, again.value)
    }
}
