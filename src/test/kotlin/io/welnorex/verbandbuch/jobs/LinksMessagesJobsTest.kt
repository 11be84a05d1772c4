/*
 * Tests the app from the intents that start it, checking which screen or side effect each one
 * produces. Deep links to the select path lead to joining, reporting, an invalid-company screen or
 * the password reset, depending on the query and on whether the branch office belongs to a company
 * on this device. A push intent delivered to the app's messaging service must post exactly one
 * notification that opens MainActivity. The dashboard's emergency button must dial 112. company()
 * sets up server data, and it must run before start() for the app to know that company.
 */
package io.welnorex.verbandbuch.jobs

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.firebase.messaging.FirebaseMessagingService
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.networking.Networking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Section A: deep links (A8), push messages (A7), emergency call and update check (A11, A9). */
@RunWith(RobolectricTestRunner::class)
class LinksMessagesJobsTest {
    // the database is a static of the app's, kept from one test to the next in this JVM
    @Before fun newDatabase() = AppDriver.newDatabase()

    /** A company on the server; with [onThisDevice] its admin is this device's user. Returns its branch office id. */
    private fun company(email: String, onThisDevice: Boolean, name: String = email): String {
        // The key returned by user/create becomes the user_key that owns the company created next.
        val key = call("POST", "user/create", mapOf("email" to email, "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
        val company = call("POST", "company/create", mapOf("user_key" to key, "display_name" to name)).asJsonObject["key"].asString
        // Binding this device's ID to the admin is what lets a later start() treat that company as
        // the device user's own.
        if (onThisDevice) call("POST", "user/device/add", mapOf("device_id" to Networking(AppDriver.app).getDeviceID(), "user_key" to key))
        // single() throws unless a newly created company has exactly one branch office; its id is
        // what the links carry.
        return call("GET", "company/branchOffices", headers = mapOf("X-Company-Key" to company)).asJsonArray.single().asJsonObject["branchOfficeId"].asString
    }

    /**
     * The query sits after "#/select?", inside the URI fragment, so the app reads it from the
     * fragment rather than from the URI's own query part.
     */
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("${Constants().deepLinkUrl}/#/select?$query"))

    @Test
    fun inviteLinksLeadToJoiningOrReportingAndAResetLinkToThePasswordScreen() {
        // This company is not on the device, and its display name must appear in the join label
        // checked below.
        val other = company("fremd@example.org", onThisDevice = false, name = "100% Bau")
        val joining = start(link("branchOfficeID=$other&authToken=t"))
        assertEquals("teamManagementJoinTwo", joining.screen())
        assertTrue(joining.findViewById<TextView>(R.id.join_team_label).text.contains("100% Bau"))
        // The snake_case auth_token parameter leads to the password screen, while authToken only
        // accompanies a branch office id.
        assertEquals("resetPasswordFragment", start(link("auth_token=abc")).screen())
        // A link with none of the known parameters must still end with the progress bar hidden.
        assertEquals(View.GONE, start(link("ref=newsletter")).findViewById<View>(R.id.progressBar).visibility)
        val own = company("eigen@example.org", onThisDevice = true)
        start()                                  // the company comes into the local database
        // Only after the sync above does the device's own branch office open reporting, while the
        // other company's link, which led to joining before, now gives the invalid-company screen.
        assertEquals("deepLinkedReportIncidentFragment", start(link("branchOfficeID=$own")).screen())
        assertEquals("deepLinkedInvalidCompanyFragment", start(link("branchOfficeID=$other")).screen())
    }

    @Test
    fun aPushMessageIsShownAsANotificationThatOpensTheApp() {
        // setPackage confines the messaging action to this app, so the lookup below can only find
        // the app's own services.
        val message = Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(AppDriver.app.packageName)
            .putExtra("title", "Neue Maßnahme").putExtra("body", "Regal sichern")
        // single() requires exactly one service to handle the messaging action; its class is then
        // loaded by name.
        val service = AppDriver.app.packageManager.queryIntentServices(message, 0).single().serviceInfo.name
        // Class.forName yields Class<*>, hence the unchecked cast; create() then startCommand hand
        // the message intent to the service as a start would.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildService(Class.forName(service) as Class<Service>, message).create().startCommand(0, 1)
        // single() also proves the message posted exactly one notification.
        val shown = shadowOf(AppDriver.app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("Neue Maßnahme", shadowOf(shown).contentTitle)
        assertEquals("Regal sichern", shadowOf(shown).contentText)
        // The notification's pending intent must target MainActivity, so tapping it opens the app.
        assertEquals(MainActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun theEmergencyButtonDials112AndTheUpdateCheckChangesNothing() {
        val activity = start()
        assertNull(shadowOf(activity).nextStartedActivity)          // no store here: no update flow started
        assertEquals("dashboardFragment", activity.screen())
        activity.findViewById<View>(R.id.call_emergency_hotline_menu_button).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        // Comparing action and data as one pair reports both if either differs.
        assertEquals(Intent.ACTION_DIAL to "tel:112", dial.action to dial.dataString)
    }
}
