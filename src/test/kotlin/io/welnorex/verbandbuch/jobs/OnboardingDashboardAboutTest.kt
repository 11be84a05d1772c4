/*
 * Drives MainActivity under Robolectric through onboarding, the dashboard's statistics and
 * quick-entry buttons, and the about and dark-mode screens. Each check reads the shown
 * destination's label, shared preferences, or records on the server. Tests that need a company
 * first create a user through call, tie this device's id to that user and make a company, so the
 * app started afterwards finds them. Every activity started is recorded, and after each test the
 * device is removed from the server and those activities' AppCompat delegates are destroyed.
 * Dashboard pages are read through items, which selects a pager page and waits until its counter
 * has text.
 */
package io.welnorex.verbandbuch.jobs

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.jobs.AppDriver.app
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.database
import io.welnorex.verbandbuch.jobs.AppDriver.fragment
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.nav
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.dashboard.DashboardFragment
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Jobs E1-E3: onboarding, dashboard statistics and quick entry, about and dark mode; from MainActivity against BackendStub. */
@RunWith(RobolectricTestRunner::class)
class OnboardingDashboardAboutTest {
    /**
     * A getter, so each use fetches the preferences again under the file name from Constants.
     */
    private val prefs get() = app.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE)

    private val started = mutableListOf<MainActivity>()
    /**
     * Defaults to a finished onboarding so most tests land on the dashboard; the started activity
     * is appended to started before being returned.
     */
    private fun start(onboardingDone: Boolean = true) = AppDriver.start(onboardingDone = onboardingDone).also { started += it }

    /** The server and AppCompat's list of activities (which a dark-mode change recreates) outlive each test of the class. */
    @After fun forgetThisDeviceAndTheActivities() {
        // Without this the next test's start would find the previous test's user through the same
        // device id.
        call("DELETE", "user/device/remove", mapOf("device_id" to Networking(app).getDeviceID()))
        started.forEach { it.delegate.onDestroy() }
    }

    /** A user on the server, known by this device's id, who made a company (admin); returns its key. */
    private fun companyAdminOnThisDevice(email: String): String {
        // The user key is read from the created user's JSON answer and is needed by the two calls
        // after it, which must follow in this order: the device link and the company both refer to
        // an existing user.
        val key = call("POST", "user/create", mapOf("email" to email, "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
        call("POST", "user/device/add", mapOf("device_id" to Networking(app).getDeviceID(), "user_key" to key))
        call("POST", "company/create", mapOf("user_key" to key, "display_name" to "Muster GmbH"))
        return key
    }

    @Test
    fun onboardingWalksThreeScreensAndIsNotShownAgain() {
        // Onboarding not done, so the app opens at step one.
        val activity = start(onboardingDone = false)
        assertEquals("onboarding1Fragment", activity.screen())
        activity.click(R.id.next_step)
        assertEquals("onboarding2Fragment", activity.screen())
        activity.click(R.id.next_step)          // no company stored: on to step three
        assertEquals("onboarding3Fragment", activity.screen())
        activity.click(R.id.explore_app)
        assertEquals("dashboardFragment", activity.screen())
        assertTrue(prefs.getBoolean(Constants().sharedPref.onboardingDone, false))
        // A second start, given the same argument, goes straight to the dashboard; this is what
        // the test name calls onboarding not being shown again.
        assertEquals("dashboardFragment", start(onboardingDone = false).screen())
    }

    @Test
    fun joiningACompanyEndsOnboardingOnTheTeamScreenAboveTheDashboard() {
        val activity = start(onboardingDone = false)
        // Step two's skip leads to step three, where join_company ends onboarding.
        activity.click(R.id.next_step); activity.click(R.id.skip_step); activity.click(R.id.join_company)
        assertEquals("nav_team", activity.screen())
        // The dashboard sits below the team screen on the back stack, so back from the team screen
        // returns to the dashboard.
        assertEquals(R.id.dashboardFragment, activity.nav().previousBackStackEntry!!.destination.id)
        assertTrue(prefs.getBoolean(Constants().sharedPref.onboardingDone, false))
    }

    @Test
    fun theNotificationSwitchAsksForThePermissionAndACompanyMemberSkipsTheChoice() {
        // Created before the start so the app already knows a company while onboarding runs.
        companyAdminOnThisDevice("onboarding@example.org")
        val activity = start(onboardingDone = false)
        activity.click(R.id.next_step)
        assertEquals("onboarding2Fragment", activity.screen())
        activity.click(R.id.notification_switch)  // nothing is stored: the switch asks Android for the permission
        // Robolectric's shadow records the last permission request; exactly one permission,
        // POST_NOTIFICATIONS, is expected.
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        // With a company known, step two's next button carries the ExploreApp text.
        assertEquals(activity.getString(R.string.ExploreApp), activity.findViewById<TextView>(R.id.next_step).text.toString())
        activity.click(R.id.next_step)            // with a company, step three is skipped
        assertEquals("dashboardFragment", activity.screen())
        assertTrue(prefs.getBoolean(Constants().sharedPref.onboardingDone, false))
    }

    /**
     * The given date is passed as both the third and the last constructor argument; every other
     * value is fixed, so entries differ only by id and date.
     */
    private fun entry(id: Int, date: Date) = AccidentBookEntity(id, "Max", date, "Halle", "Sturz", "Prellung", "", null, "", "",
        0, null, null, 0, 0, null, 0, 1, 0, null, null, null, null, null, date)

    /**
     * sortTyp is the pager position; tests use 0 for the quick-entry page, 2 for the year and 3
     * for all entries.
     */
    private fun MainActivity.items(sortTyp: Int): View {
        val dashboard = fragment<DashboardFragment>()
        // Switching without smooth scrolling and then idling lets the pager create the page
        // fragment before it is looked up.
        dashboard.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.pager).setCurrentItem(sortTyp, false); idle()
        // ViewPager2's fragment adapter tags each page fragment "f" plus its item id, so items(2)
        // looks for "f2"; the !! fails the test if the page was never created.
        val page = dashboard.childFragmentManager.findFragmentByTag("f$sortTyp")!!.requireView()
        // Polls at most 30 times, idling 5 each time, while the accident counter is still empty,
        // then returns the page either way.
        repeat(30) { if (page.item(R.id.accident_book_item, R.id.counter_value).isEmpty()) idle(5) }   // counted on other threads
        return page
    }
    /**
     * Text of the field view inside the included item view with the given id.
     */
    private fun View.item(id: Int, field: Int) = findViewById<View>(id).findViewById<TextView>(field).text.toString()

    @Test
    fun withoutAccountTheDashboardCountsLocallyAndShowsTheChangeAgainstThePeriodBefore() {
        val today = Date()
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        // Ids 1 to 4: three entries dated today and one dated a year ago.
        runBlocking { listOf(today, today, today, lastYear).forEachIndexed { i, d -> database.accidentBookDao().insert(entry(i + 1, d)) } }
        val activity = start()
        // Year page: today's three entries are counted.
        val year = activity.items(2)
        assertEquals("3", year.item(R.id.accident_book_item, R.id.counter_value))
        // One entry in the year before against three this year: (3 − 1) / 1 = +200 %.
        assertEquals("+200 %", year.item(R.id.accident_book_item, R.id.change_value))
        assertEquals("0", year.item(R.id.near_accident_item, R.id.counter_value))
        val all = activity.items(3)
        assertEquals("4", all.item(R.id.accident_book_item, R.id.counter_value))
        // The all-entries page has no earlier period to compare with, so the change row is hidden.
        assertEquals(View.GONE, all.findViewById<View>(R.id.accident_book_item).findViewById<View>(R.id.change_container).visibility)
        // pages rebuilt with a recreated activity count their own period again
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it.get(); idle(40); it.get().items(3) }
        // recreate() hands back a new activity whose pages are built anew, so the count must come
        // out as 4 again after counting finishes.
        val recreated = again.recreate().get().also { started += it; idle(40) }
        assertEquals("4", recreated.items(3).item(R.id.accident_book_item, R.id.counter_value))
    }

    @Test
    fun withAnAccountTheDashboardShowsTheServersStatisticsWithTheChange() {
        // With a company admin on this device the dashboard's numbers come from the server.
        val key = companyAdminOnThisDevice("statistik@example.org")
        val activity = start()
        // Locale.ROOT keeps the digits and offset independent of the device locale.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.ROOT)
        val lastYear = Calendar.getInstance().apply { add(Calendar.YEAR, -1) }.time
        // The department key is read from the local table, which the start above has filled from
        // the server.
        for (date in listOf(Date(), Date(), Date(), lastYear)) call("POST", "accidentBook/create", mapOf("user_key" to key,
            "department_key" to rows("SELECT departmentKey FROM department").single(), "insured_name" to "Max", "accident_datetime" to format.format(date)))
        val year = activity.items(2)              // pages not shown yet ask the server now
        assertEquals("3", year.item(R.id.accident_book_item, R.id.counter_value))
        assertEquals("+200 %", year.item(R.id.accident_book_item, R.id.change_value))
        // All four server entries, including last year's.
        assertEquals("4", activity.items(3).item(R.id.accident_book_item, R.id.counter_value))
        // The local accident book stays empty, so the counts above can only have come from the
        // server.
        assertEquals(emptyList<String>(), rows("SELECT insured_name FROM accidentBook"))   // not counted from the local book
    }

    @Test
    fun theCompanyCardShowsAnAdminTheMemberCountAndOpensTheTeamOverview() {
        companyAdminOnThisDevice("karte@example.org")
        val activity = start()
        // One member, the admin, formatted into the string resource together with the maximum
        // shown, 3.
        assertEquals(activity.getString(R.string.countEmployeeWithValue, "1 (max. 3)"), activity.findViewById<TextView>(R.id.employee_count).text.toString())
        activity.click(R.id.company_card)
        assertEquals("teamManagementView", activity.screen())
    }

    @Test
    fun quickEntryButtonsOpenTheThreeWizardsAndTheListLinksTheLists() {
        val activity = start()
        // Near accidents and unsafe activities open the same wizard and differ only in its type
        // argument.
        val expected = mapOf(R.id.accident_book_item to "accidentBookFirstFragment", R.id.near_accident_item to "addNearAccident1Fragment",
            R.id.unsafe_activity_item to "addNearAccident1Fragment")
        for ((item, wizard) in expected) {
            // Looked up again on each pass because popping back rebuilds the dashboard's views.
            val button = activity.items(0).findViewById<View>(item).findViewById<View>(R.id.new_entry_button)
            assertTrue(button.height > 0) // a user taps only what has a size
            button.performClick(); idle()
            assertEquals(wizard, activity.screen())
            // The wizard's back stack entry must carry type 1 for a near accident and 2 for an
            // unsafe activity.
            if (item != R.id.accident_book_item) assertEquals(if (item == R.id.near_accident_item) 1 else 2, activity.nav().currentBackStackEntry!!.arguments!!.getInt("type"))
            // Returns to the dashboard before the next button is tried.
            activity.nav().popBackStack(); idle()
        }
        val link = activity.items(0).findViewById<View>(R.id.near_accident_item).findViewById<View>(R.id.toOverview)
        assertTrue(link.height > 0)
        link.performClick(); idle()
        assertEquals("nearAccidentFragment", activity.screen())
    }

    @Test
    fun aboutShowsVersionOpensLinksAndSharesAndDarkModeIsSavedAndApplied() {
        val activity = start()
        val about = activity.go(R.id.nav_about)
        // The version line only has to end with the installed versionName, whatever text comes
        // before it.
        assertTrue(about.findViewById<TextView>(R.id.version_code).text.endsWith(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName!!))
        // nextStartedActivity removes the intent it returns, so each assertion below checks the
        // intent started by the click just before it.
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
        // The share button starts a chooser; the intent it wraps in EXTRA_INTENT carries the
        // shared text.
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Constants().shareURL, share.getStringExtra(Intent.EXTRA_TEXT))

        activity.click(R.id.dark_mode_settings)
        assertEquals("darkModeSettingsFragment", activity.screen())
        activity.click(R.id.radio_dark_mode_always_on)
        // Choosing always-on stores MODE_NIGHT_YES under the dark-mode key.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, prefs.getInt(Constants().sharedPref.darkModeSettings, 0))
        // The default night mode is static; resetting it here means the assertion after the next
        // start can only pass if start applies the saved choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        start()                                  // a new start applies the saved choice
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Reset again so later tests in this JVM do not run in night mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
