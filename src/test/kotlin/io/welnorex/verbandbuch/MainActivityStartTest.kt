package io.welnorex.verbandbuch

import android.content.Context
import android.os.Looper
import io.welnorex.verbandbuch.helper.Constants
import org.robolectric.RuntimeEnvironment
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import io.welnorex.verbandbuch.stubs.server.BackendStub
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app starts as the manifest names it: ApplicationClass, then MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // the start-up walk runs on coroutines and the stand-in server's threads
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }
        return activity
    }

    private fun MainActivity.screen() = resources.getResourceEntryName(findNavController(R.id.nav_host_fragment).currentDestination!!.id)

    private fun MainActivity.drawer(): List<String> {
        val menu = findViewById<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { resources.getResourceEntryName(it.itemId) }
    }

    @Test
    fun firstStartShowsTheOnboardingThenTheDashboardWithTheDrawerOfAUserWithoutAccount() {
        assertEquals("onboarding1Fragment", start().screen())
        app().getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        val activity = start()
        assertEquals("dashboardFragment", activity.screen())
        assertEquals(listOf("dashboardFragment", "nav_home", "nearAccidentFragment", "unsafeActivitiesFragment", "nav_export", "nav_team", "nav_about"),
            activity.drawer())
    }
}
