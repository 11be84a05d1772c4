package io.welnorex.verbandbuch.host

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.stubs.server.BackendStub
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's start command: the host's part only. It starts the stand-in backend (stubs/server) on
 * this machine, points the app at it (verbandbuch.backendUrl), starts the app in Robolectric as the
 * manifest names it (ApplicationClass, then MainActivity) and saves the screen to target/screen.png.
 * Onboarding counts as seen, so the app opens on its dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = BackendStub().start()
        System.setProperty("verbandbuch.backendUrl", server.url)
        println("backend stand-in at ${server.url}")
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE)
            .edit().putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen saved to target/screen.png")
        server.stop()
    }
}
