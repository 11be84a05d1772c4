/*
 * Starts the app through AppDriver and checks the screen it lands on and the drawer destinations,
 * in order.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.jobs.AppDriver.drawer
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts as the manifest names it: ApplicationClass, then MainActivity, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    @Test
    fun firstStartShowsTheOnboardingThenTheDashboardWithTheDrawerOfAUserWithoutAccount() {
        // With onboardingDone = false, the first onboarding screen comes first. A start with the
        // default argument then opens on the dashboard.
        assertEquals("onboarding1Fragment", start(onboardingDone = false).screen())
        val activity = start()
        assertEquals("dashboardFragment", activity.screen())
        // The list is compared in order, so reordering or adding menu entries fails here.
        assertEquals(listOf("dashboardFragment", "nav_home", "nearAccidentFragment", "unsafeActivitiesFragment", "nav_export", "nav_team", "nav_about"),
            activity.drawer())
    }
}
