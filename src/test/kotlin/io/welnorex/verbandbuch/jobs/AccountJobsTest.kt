package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.findNavController
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.stubs.server.BackendStub
import io.welnorex.verbandbuch.ui.login.LoginViewModel
import io.welnorex.verbandbuch.ui.resetPassword.ResetPasswordViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Account jobs (JOBS.md D1, D2, D15, D16): log in, lockout, forgot/reset password, profile, edit and delete, driven through the screens against BackendStub. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun idle(times: Int = 30) =
        repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun MainActivity.nav() = findNavController(R.id.nav_host_fragment)
    private fun MainActivity.screen() = resources.getResourceEntryName(nav().currentDestination!!.id)
    private fun MainActivity.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); idle(2) }
    private fun MainActivity.click(id: Int) { findViewById<android.view.View>(id).performClick(); idle() }

    private fun request(method: String, path: String, json: String): String {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        assertEquals(200, c.responseCode)
        return c.inputStream.reader().readText()
    }

    /** A user that exists on the server with an e-mail but no password yet (as after joining a company). */
    private fun createUser(email: String) = request("POST", "user/create", """{"email":"$email","firstname":"Eva","lastname":"Muster"}""")

    private fun MainActivity.openLogin() {
        nav().navigate(R.id.loginFragment, Bundle().apply { putParcelable("viewModel", LoginViewModel()) }); idle(5)
        assertEquals("loginFragment", screen())
    }

    @Test
    fun threeWrongPasswordsAreRefusedAndLockTheLoginForFiveMinutes() {
        createUser("lock@example.org")
        val activity = start()
        activity.openLogin()
        activity.type(R.id.email_input, "lock@example.org")
        activity.type(R.id.password_input, "wrong")
        for (attempt in 1..3) {
            activity.click(R.id.login_button)
            assertEquals(activity.getString(R.string.wrong_credentials, attempt, 3), ShadowToast.getTextOfLatestToast())
        }
        val blockedUntil = activity.getPreferences(Context.MODE_PRIVATE).getLong("loginBlockedTime", 0)
        assertTrue(blockedUntil - System.currentTimeMillis() in 290_000..300_000)
        assertFalse(activity.findViewById<android.view.View>(R.id.login_button).isEnabled)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.timer_textView).visibility)
        // the block outlives the screen
        activity.nav().popBackStack(); activity.openLogin()
        assertFalse(activity.findViewById<android.view.View>(R.id.login_button).isEnabled)
    }

    @Test
    fun forgotPasswordMailsATokenWhoseNewPasswordTheNextLoginAccepts() {
        createUser("reset@example.org")
        val activity = start()
        activity.openLogin()
        activity.type(R.id.email_input, "reset@example.org")
        activity.click(R.id.forgot_password_button)
        assertEquals("resetPasswordFragment", activity.screen())
        activity.click(R.id.reset_button)
        assertEquals(activity.getString(R.string.email_sent_successfully), ShadowToast.getTextOfLatestToast())
        val token = server.outbox.last { it.first == "reset@example.org" }.second

        activity.nav().navigate(R.id.resetPasswordFragment,
            Bundle().apply { putSerializable("viewModel", ResetPasswordViewModel()); putString("resetPassword", token) }); idle(5)
        activity.type(R.id.new_password_input, "n3ues-Passwort")
        activity.type(R.id.new_password_repeat_input, "n3ues-Passwort")
        activity.click(R.id.reset_button)
        assertEquals(activity.getString(R.string.passwordChangedMessage), ShadowToast.getTextOfLatestToast())

        activity.logIn("reset@example.org", "n3ues-Passwort")
    }

    private fun MainActivity.logIn(email: String, password: String) {
        openLogin()
        type(R.id.email_input, email)
        type(R.id.password_input, password)
        click(R.id.login_button)
        idle(40)
        assertEquals(getString(R.string.login_success), ShadowToast.getTextOfLatestToast())
    }

    /** Gives a server user a password the way a user does it: reset mail, then the token. */
    private fun setPassword(email: String, password: String) {
        request("PUT", "user/resetPassword", """{"email":"$email"}""")
        request("PUT", "user/changePassword", """{"auth_token":"${server.outbox.last().second}","password":"$password"}""")
    }

    private fun login(email: String, password: String) = request("POST", "user/login", """{"email":"$email","password":"$password"}""")

    @Test
    fun theProfileShowsTheUserIsEditedAndDeleted() {
        createUser("profil@example.org"); setPassword("profil@example.org", "geheim-123")
        val activity = start()
        activity.logIn("profil@example.org", "geheim-123")
        activity.nav().navigate(R.id.profileFragment); idle(10)
        assertEquals("profil@example.org", activity.findViewById<TextView>(R.id.profile_email).text.toString())
        activity.click(R.id.edit_profile)
        assertEquals("editProfileFragment", activity.screen())
        activity.type(R.id.first_name_input, "Erika")
        activity.click(R.id.next_button)
        assertEquals(activity.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals("profileFragment", activity.screen())
        assertTrue(activity.findViewById<TextView>(R.id.profile_name).text.startsWith("Erika"))
        assertTrue(login("profil@example.org", "geheim-123").contains("\"firstname\":\"Erika\""))

        activity.click(R.id.edit_profile)
        activity.click(R.id.remove_profile)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertEquals("dashboardFragment", activity.screen())
        assertTrue(login("profil@example.org", "geheim-123").contains("FAILED_LOGIN"))
    }
}
