package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.stubs.server.BackendStub
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import org.junit.AfterClass
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Section A: start-up (user by device id, role, drawer), company and entry sync, push token, deep links. */
@RunWith(RobolectricTestRunner::class)
class StartUpSyncJobsTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun onboarded() {
        app.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
    }

    private fun call(method: String, path: String, body: Map<String, Any?> = emptyMap(), headers: Map<String, String> = emptyMap()): com.google.gson.JsonElement {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body.isNotEmpty()) { c.doOutput = true; c.outputStream.use { it.write(com.google.gson.Gson().toJson(body).toByteArray()) } }
        val text = c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
        return JsonParser.parseString(text)
    }

    /** A user on the server, known by this device's id, who made a company (admin); returns its key. */
    private fun companyAdminOnThisDevice(): String {
        val key = call("POST", "user/create", mapOf("email" to "chef@example.org", "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
        call("POST", "user/device/add", mapOf("device_id" to Networking(app).getDeviceID(), "user_key" to key))
        call("POST", "company/create", mapOf("user_key" to key, "display_name" to "Muster GmbH"))
        return key
    }

    private fun idle(rounds: Int = 40) =
        repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    private fun start(intent: Intent? = null): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }

    private fun MainActivity.screen() = resources.getResourceEntryName(findNavController(R.id.nav_host_fragment).currentDestination!!.id)

    private fun MainActivity.drawer(): List<String> {
        val menu = findViewById<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { resources.getResourceEntryName(it.itemId) }
    }

    private fun rows(sql: String): List<String> =
        (app as KodeinAware).kodein.direct.instance<AccidentBookDatabase>().openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    private val companyDrawer = listOf("dashboardFragment", "nav_home", "nearAccidentFragment", "unsafeActivitiesFragment", "nav_export", "teamManagementView", "profileFragment", "nav_about")

    @Test
    fun aCompanyMemberIsRecognisedByDeviceIdItsCompanySyncedAndItsPushTokenRegistered() {
        val key = companyAdminOnThisDevice()
        val activity = start()
        assertEquals("dashboardFragment", activity.screen())
        assertEquals(companyDrawer, activity.drawer())
        assertEquals(listOf("Muster GmbH"), rows("SELECT display_name FROM CompanyEntity"))
        assertEquals(listOf("Muster GmbH"), rows("SELECT displayName FROM branchOffice"))
        assertEquals(1, rows("SELECT departmentKey FROM department").size)
        assertEquals(listOf("Ersthelfer", "Brandschutzhelfer"), rows("SELECT name FROM qualification"))
        assertEquals(listOf("3"), rows("SELECT role FROM userDepartmentRole WHERE userKey = '$key' AND role != 15000"))
        val device = call("GET", "user/devices", headers = mapOf("X-User-Key" to key)).asJsonArray.single().asJsonObject
        assertEquals(com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result, device["push_token"].asString)
    }
}
