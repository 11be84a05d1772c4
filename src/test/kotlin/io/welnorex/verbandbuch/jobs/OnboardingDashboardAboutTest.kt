package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.stubs.server.BackendStub
import io.welnorex.verbandbuch.ui.dashboard.DashboardFragment
import io.welnorex.verbandbuch.ui.dashboard.DashboardItemsFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/** Jobs E1-E3: onboarding, dashboard statistics and quick entry, about and dark mode; from MainActivity against BackendStub. */
@RunWith(RobolectricTestRunner::class)
class OnboardingDashboardAboutTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE)

    private fun idle(times: Int = 20) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    private fun start(onboardingDone: Boolean = true): MainActivity {
        // Android starts ML Kit's MlKitInitProvider (named in the manifest) before the app; Robolectric starts no providers
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        if (onboardingDone) prefs.edit().putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(40) }
    }

    private fun MainActivity.nav() = findNavController(R.id.nav_host_fragment)
    private fun MainActivity.screen() = resources.getResourceEntryName(nav().currentDestination!!.id)
    private fun MainActivity.fragment(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
    private fun MainActivity.click(id: Int) { fragment().requireView().findViewById<View>(id).performClick(); idle() }

    @Test
    fun onboardingWalksThreeScreensAndIsNotShownAgain() {
        val activity = start(onboardingDone = false)
        assertEquals("onboarding1Fragment", activity.screen())
        activity.click(R.id.next_step)
        assertEquals("onboarding2Fragment", activity.screen())
        activity.click(R.id.next_step)          // no company stored: on to step three
        assertEquals("onboarding3Fragment", activity.screen())
        activity.click(R.id.explore_app)
        assertEquals("dashboardFragment", activity.screen())
        assertTrue(prefs.getBoolean(Constants().sharedPref.onboardingDone, false))
        assertEquals("dashboardFragment", start(onboardingDone = false).screen())
    }

    @Test
    fun joiningACompanyEndsOnboardingOnTheTeamScreenAboveTheDashboard() {
        val activity = start(onboardingDone = false)
        activity.click(R.id.next_step); activity.click(R.id.skip_step); activity.click(R.id.join_company)
        assertEquals("nav_team", activity.screen())
        assertEquals(R.id.dashboardFragment, activity.nav().previousBackStackEntry!!.destination.id)
        assertTrue(prefs.getBoolean(Constants().sharedPref.onboardingDone, false))
    }

    private fun entry(id: Int, date: Date) = AccidentBookEntity(id, "Max", date, "Halle", "Sturz", "Prellung", "", null, "", "",
        0, null, null, 0, 0, null, 0, 1, 0, null, null, null, null, null, date)

    private fun MainActivity.items(sortTyp: Int): View {
        val dashboard = fragment() as DashboardFragment
        dashboard.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).setCurrentItem(sortTyp, false); idle()
        return dashboard.childFragmentManager.findFragmentByTag("f$sortTyp")!!.requireView()
    }
    private fun View.item(id: Int, field: Int) = findViewById<View>(id).findViewById<TextView>(field).text.toString()

    @Test
    fun withoutAccountTheDashboardCountsLocallyAndShowsTheChangeAgainstThePeriodBefore() {
        val app = RuntimeEnvironment.getApplication() as KodeinAware
        val db by app.kodein.instance<AccidentBookDatabase>()
        val today = Date()
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        runBlocking { listOf(today, today, today, lastYear).forEachIndexed { i, d -> db.accidentBookDao().insert(entry(i + 1, d)) } }
        val activity = start()
        val year = activity.items(2)
        assertEquals("3", year.item(R.id.accident_book_item, R.id.counter_value))
        assertEquals("+200 %", year.item(R.id.accident_book_item, R.id.change_value))
        assertEquals("0", year.item(R.id.near_accident_item, R.id.counter_value))
        val all = activity.items(3)
        assertEquals("4", all.item(R.id.accident_book_item, R.id.counter_value))
        assertEquals(View.GONE, all.findViewById<View>(R.id.accident_book_item).findViewById<View>(R.id.change_container).visibility)
    }

    @Test
    fun quickEntryButtonsOpenTheThreeWizardsAndTheListLinksTheLists() {
        val activity = start()
        val expected = mapOf(R.id.accident_book_item to "accidentBookFirstFragment", R.id.near_accident_item to "addNearAccident1Fragment",
            R.id.unsafe_activity_item to "addNearAccident1Fragment")
        for ((item, wizard) in expected) {
            activity.items(0).findViewById<View>(item).findViewById<View>(R.id.new_entry_button).performClick(); idle()
            assertEquals(wizard, activity.screen())
            if (item != R.id.accident_book_item) assertEquals(if (item == R.id.near_accident_item) 1 else 2, activity.nav().currentBackStackEntry!!.arguments!!.getInt("type"))
            activity.nav().popBackStack(); idle()
        }
        activity.items(0).findViewById<View>(R.id.near_accident_item).findViewById<View>(R.id.toOverview).performClick(); idle()
        assertEquals("nearAccidentFragment", activity.screen())
    }

    @Test
    fun aboutShowsVersionOpensLinksAndSharesAndDarkModeIsSavedAndApplied() {
        val activity = start()
        activity.nav().navigate(R.id.nav_about); idle()
        val about = activity.fragment().requireView()
        assertTrue(about.findViewById<TextView>(R.id.version_code).text.endsWith(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!))
        val started = shadowOf(activity)
        activity.click(R.id.licenses_button)
        assertEquals("com.google.android.gms.oss.licenses.OssLicensesMenuActivity", started.nextStartedActivity.component!!.className)
        activity.click(R.id.privacy_statement_button)
        assertEquals(Constants().privacyPolicyLink, started.nextStartedActivity.dataString)
        activity.click(R.id.legal_notice_button)
        assertEquals(Constants().imprintLink, started.nextStartedActivity.dataString)
        activity.click(R.id.send_feedback)
        assertEquals(Constants().cannyLink, started.nextStartedActivity.dataString)
        activity.click(R.id.share_app)
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Constants().shareURL, share.getStringExtra(Intent.EXTRA_TEXT))

        activity.click(R.id.dark_mode_settings)
        assertEquals("darkModeSettingsFragment", activity.screen())
        activity.click(R.id.radio_dark_mode_always_on)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt(Constants().sharedPref.darkModeSettings, 0))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        start()                                  // a new start applies the saved choice
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
