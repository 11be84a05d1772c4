/*
 * Runs account tasks end to end against the server held by AppDriver: login with lockout and the
 * question about local entries, password reset by a mailed token, profile editing and deletion,
 * e-mail consents, and logout. Users are created directly on the server. Passwords are set through
 * the reset mail the server keeps in its outbox, and a user is tied to this device when the app
 * must start already knowing them. Checks cover screens, toasts, local tables read through rows,
 * and the server's answers. After each test the device is detached, so the next test starts
 * unknown.
 */
package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.jobs.AppDriver.app
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.database
import io.welnorex.verbandbuch.jobs.AppDriver.drawer
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.nav
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.server
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.AppDriver.type
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.login.LoginViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Account jobs (JOBS.md D1, D2, D15, D16): log in, lockout, forgot/reset password, profile, consents, logout, edit and delete. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /** The server outlives each test of the class: this device starts the next one unknown. */
    @After fun forgetThisDevice() { call("DELETE", "user/device/remove", mapOf("device_id" to Networking(app).getDeviceID())) }

    /** A server user; with a password set the way a user sets it (reset mail, then its token). Returns its key. */
    private fun account(email: String, password: String? = null): String {
        // Users are created without a password; one is set below only when asked for.
        val key = call("POST", "user/create", mapOf("email" to email, "firstname" to "Eva", "lastname" to "Muster")).asJsonObject["key"].asString
        // The reset request puts a mail into the server's outbox, and the second element of the
        // last outbox entry serves as the token for changePassword, so the two calls must stay in
        // this order.
        if (password != null) {
            call("PUT", "user/resetPassword", mapOf("email" to email))
            call("PUT", "user/changePassword", mapOf("auth_token" to server.outbox.last().second, "password" to password))
        }
        return key
    }

    /**
     * Creates a company with the user as its owner; callers ignore the answer.
     */
    private fun company(userKey: String) = call("POST", "company/create", mapOf("user_key" to userKey, "display_name" to "Muster GmbH"))
    /**
     * Afterwards the server resolves this device's id to the user, as consents() and the
     * user/details lookups rely on.
     */
    private fun onThisDevice(userKey: String) = call("POST", "user/device/add", mapOf("device_id" to Networking(app).getDeviceID(), "user_key" to userKey))
    private fun devices(userKey: String) = call("GET", "user/devices", headers = mapOf("X-User-Key" to userKey)).asJsonArray.map { it.asJsonObject["device_id"].asString }
    private fun consents() = call("GET", "user/details", headers = mapOf("X-User-Device-ID" to Networking(app).getDeviceID()))
        .asJsonObject["email_consent_categories"].asJsonArray.map { it.asString }
    /**
     * Logs in directly against the server and returns the raw JSON text, which tests search for a
     * field or a failure marker.
     */
    private fun login(email: String, password: String) = call("POST", "user/login", mapOf("email" to email, "password" to password)).toString()
    /** Idles until [done], at most about 5 s more: the app's work also runs on other threads. */
    private fun waitFor(done: () -> Boolean) = repeat(40) { if (!done()) idle(5) }
    /** Answers the dialog shown; every one of them here ends on the dashboard. */
    private fun MainActivity.answer(button: Int) {
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(button).performClick(); waitFor { screen() == "dashboardFragment" }
    }

    private fun MainActivity.openLogin() {
        // The login screen gets a fresh LoginViewModel in its arguments, passed as a Parcelable
        // under the key viewModel.
        go(R.id.loginFragment, Bundle().apply { putParcelable("viewModel", LoginViewModel()) })
        assertEquals("loginFragment", screen())
    }

    private fun MainActivity.tryLogIn(email: String, password: String) {
        openLogin(); type(R.id.email_input, email); type(R.id.password_input, password); click(R.id.login_button)
        // Waits for either outcome: a dialog, such as the question about local entries, or the
        // dashboard.
        waitFor { ShadowAlertDialog.getLatestDialog()?.isShowing == true || screen() == "dashboardFragment" }
    }

    private fun MainActivity.logIn(email: String, password: String) {
        tryLogIn(email, password)
        // Unlike tryLogIn, this also asserts that the success toast was shown.
        assertEquals(getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun threeWrongPasswordsAreRefusedAndLockTheLoginForFiveMinutes() {
        account("lock@example.org")
        val activity = start()
        activity.openLogin()
        activity.type(R.id.email_input, "lock@example.org")
        activity.type(R.id.password_input, "wrong")
        // The password is typed once and the button pressed three times; each refusal's toast
        // carries the attempt number and the limit of 3.
        for (attempt in 1..3) {
            activity.click(R.id.login_button)
            assertEquals(activity.getString(R.string.wrong_credentials, attempt, 3), ShadowToast.getTextOfLatestToast())
        }
        // The block's end time is stored in the activity's own preferences; it must lie about five
        // minutes ahead, between 290 and 300 s, which allows for the time the test took.
        val blockedUntil = activity.getPreferences(Context.MODE_PRIVATE).getLong("loginBlockedTime", 0)
        assertTrue(blockedUntil - System.currentTimeMillis() in 290_000..300_000)
        assertFalse(activity.findViewById<View>(R.id.login_button).isEnabled)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.timer_textView).visibility)
        // the block outlives the screen
        activity.nav().popBackStack(); activity.openLogin()
        assertFalse(activity.findViewById<View>(R.id.login_button).isEnabled)
    }

    /**
     * A local entry with no server link, inserted before start so that login finds it and asks
     * what to do with it.
     */
    private fun localEntry() = runBlocking {
        database.accidentBookDao().insert(AccidentBookEntity(0, "Max", Date(), "Halle", "Sturz", "Prellung", "", null, "", "",
            0, null, null, 0, 0, null, 0, 1, 0, null, null, null, null, null, Date()))
    }

    @Test
    fun loginMakesThisTheAccountsOnlyDeviceTakesOverTheLocalEntriesAndSyncsTheCompany() {
        val key = account("chef@example.org", "geheim-123"); company(key)
        // A second device id for the same user; after login only this device remains, as devices()
        // then shows.
        call("POST", "user/device/add", mapOf("device_id" to "altes-handy", "user_key" to key))
        localEntry()
        val activity = start()
        activity.tryLogIn("chef@example.org", "geheim-123")
        activity.answer(AlertDialog.BUTTON_POSITIVE)       // take the local entries over
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        assertEquals("dashboardFragment", activity.screen())
        assertEquals(listOf(Networking(app).getDeviceID()), devices(key))
        assertEquals(listOf("Muster GmbH"), rows("SELECT display_name FROM CompanyEntity"))
        // taken over into the company's department and uploaded (a download running at once may add a second local copy)
        assertEquals(rows("SELECT departmentKey FROM department").toSet(), rows("SELECT department_key FROM accidentBook").toSet())
        assertEquals(listOf("Max"), call("GET", "user/accidentBooks", headers = mapOf("X-User-Key" to key)).asJsonArray.map { it.asJsonObject["insured_name"].asString })
        // After joining, the drawer offers team management.
        assertTrue(activity.drawer().contains("teamManagementView"))
        activity.go(R.id.profileFragment)
        assertEquals("Muster GmbH", activity.findViewById<TextView>(R.id.profile_branch_office).text.toString())
    }

    @Test
    fun choosingDeleteAtLoginDropsTheLocalEntries() {
        val key = account("loesch@example.org", "geheim-123"); company(key)
        localEntry()
        val activity = start()
        activity.tryLogIn("loesch@example.org", "geheim-123")
        // The negative answer drops the local entries, so the table ends up empty.
        activity.answer(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(activity.getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), rows("SELECT insured_name FROM accidentBook"))
    }

    @Test
    fun forgotPasswordMailsATokenWhoseNewPasswordTheNextLoginAccepts() {
        account("reset@example.org")
        val activity = start()
        activity.openLogin()
        activity.type(R.id.email_input, "reset@example.org")
        activity.click(R.id.forgot_password_button)
        assertEquals("resetPasswordFragment", activity.screen())
        // An unknown address is refused with its own toast.
        activity.type(R.id.email_input, "unbekannt@example.org"); activity.click(R.id.reset_button)
        assertEquals(activity.getString(R.string.errorMessageNoAccount), ShadowToast.getTextOfLatestToast())
        // Counting toasts before and after shows that success produced exactly one new toast and
        // returned the app to login.
        val toasts = ShadowToast.shownToastCount()
        activity.type(R.id.email_input, "reset@example.org"); activity.click(R.id.reset_button)
        assertEquals(activity.getString(R.string.email_sent_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(toasts + 1, "loginFragment"), listOf(ShadowToast.shownToastCount(), activity.screen()))
        // The token is the second part of the last outbox mail sent to this address.
        val token = server.outbox.last { it.first == "reset@example.org" }.second

        // The reset screen gets the token under resetPassword and a Serializable view model;
        // writing the saved state into a Parcel below fails if any argument cannot be written.
        activity.go(R.id.resetPasswordFragment, Bundle().apply { putSerializable("viewModel", ResetPasswordViewModel()); putString("resetPassword", token) })
        // leaving the app here saves the screens with their arguments, which the system keeps in a parcel
        Parcel.obtain().writeBundle(activity.nav().saveState())
        activity.type(R.id.new_password_input, "n3ues-Passwort")
        activity.type(R.id.new_password_repeat_input, "n3ues-Passwort")
        activity.click(R.id.reset_button)
        assertEquals(activity.getString(R.string.passwordChangedMessage), ShadowToast.getTextOfLatestToast())

        activity.logIn("reset@example.org", "n3ues-Passwort")
    }

    @Test
    fun theProfileShowsTheUserIsEditedAndDeleted() {
        account("profil@example.org", "geheim-123")
        val activity = start()
        activity.logIn("profil@example.org", "geheim-123")
        activity.go(R.id.profileFragment)
        assertEquals("profil@example.org", activity.findViewById<TextView>(R.id.profile_email).text.toString())
        activity.click(R.id.edit_profile)
        assertEquals("editProfileFragment", activity.screen())
        activity.type(R.id.first_name_input, "Erika")
        activity.click(R.id.next_button)
        assertEquals(activity.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("profileFragment", activity.screen())
        assertTrue(activity.findViewById<TextView>(R.id.profile_name).text.startsWith("Erika"))
        // A fresh server login returns the stored profile, which shows the edit reached the
        // server.
        assertTrue(login("profil@example.org", "geheim-123").contains("\"firstname\":\"Erika\""))

        activity.click(R.id.edit_profile)
        activity.click(R.id.remove_profile)
        // After deletion is confirmed, the app is back on the dashboard and the server answers the
        // same credentials with FAILED_LOGIN.
        activity.answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals("dashboardFragment", activity.screen())
        assertTrue(login("profil@example.org", "geheim-123").contains("FAILED_LOGIN"))
    }

    @Test
    fun theProfileShowsTheCompanySavesTheEmailConsentsAndLogsOut() {
        // Tied to this device before start, so the profile can show the company without any login.
        val key = account("konsens@example.org"); company(key); onThisDevice(key)
        val activity = start()
        activity.go(R.id.profileFragment)
        assertEquals("Muster GmbH", activity.findViewById<TextView>(R.id.profile_company_name).text.toString())
        assertEquals("Default Department", activity.findViewById<TextView>(R.id.profile_department).text.toString())
        // Turning the e-mail switch on reveals the category switches; each one toggled is stored
        // on the server, as consents() then lists both.
        activity.click(R.id.email_switch)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.email_settings_view).visibility)
        activity.click(R.id.accident_book_switch)
        activity.click(R.id.marketing_switch)
        assertEquals(listOf("ACCIDENT_BOOK", "MARKETING"), consents())
        activity.click(R.id.email_switch)         // no e-mails at all: every category goes
        assertEquals(emptyList<String>(), consents())

        activity.click(R.id.logout_button)
        activity.answer(AlertDialog.BUTTON_POSITIVE)
        assertEquals(activity.getString(R.string.logged_out_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("dashboardFragment", activity.screen())
        // Logout removes this device from the user on the server, drops the profile from the
        // drawer and clears the local company table.
        assertEquals(emptyList<String>(), devices(key))
        assertFalse(activity.drawer().contains("profileFragment"))
        assertEquals(emptyList<String>(), rows("SELECT display_name FROM CompanyEntity"))
    }

    @Test
    fun aSoleAdminWithMembersCannotDeleteTheProfileAloneTheCompanyGoesWithIt() {
        val key = account("admin@example.org"); company(key); onThisDevice(key)
        val department = call("GET", "user/details", headers = mapOf("X-User-Device-ID" to Networking(app).getDeviceID())).asJsonObject["department"].asJsonObject["key"].asString
        val member = account("mitglied@example.org")
        // A second user joins the admin's department, so the company has two employees.
        call("PUT", "department/join", mapOf("department_key" to department, "user_key" to member))
        var activity = start()
        activity.go(R.id.profileFragment); activity.click(R.id.edit_profile); activity.click(R.id.remove_profile)
        // Deletion is refused while others are in the company; employee_count 2 confirms the
        // server still counts both.
        assertEquals(activity.getString(R.string.you_cannot_delete_your_profile_because_of_employees), ShadowToast.getTextOfLatestToast())
        assertEquals(2, call("GET", "company/details", headers = mapOf("X-Company-Key" to rows("SELECT `key` FROM CompanyEntity")[0]!!)).asJsonObject["employee_count"].asInt)

        call("PUT", "department/leave", mapOf("user_key" to member))
        activity = start()                        // the next start syncs the company, now with the admin alone
        activity.go(R.id.profileFragment); activity.click(R.id.edit_profile); activity.click(R.id.remove_profile)
        activity.answer(AlertDialog.BUTTON_POSITIVE)       // delete the company, then the profile
        assertEquals("dashboardFragment", activity.screen())
        // After deletion no local user row remains, the server's answer for this device mentions
        // MISSING, and the local company table is empty.
        assertEquals(null, rows("SELECT `key` FROM user").firstOrNull())
        assertTrue(call("GET", "user/details", headers = mapOf("X-User-Device-ID" to Networking(app).getDeviceID())).toString().contains("MISSING"))
        assertEquals(emptyList<String>(), rows("SELECT display_name FROM CompanyEntity"))
    }
}
