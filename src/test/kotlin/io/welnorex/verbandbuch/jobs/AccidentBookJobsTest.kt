/*
 * Drives the app end to end in Robolectric for accident-book tasks. Each test starts from a fresh
 * database, may set up users, companies and entries on the server through AppDriver.call, starts
 * MainActivity, then clicks and types through the screens. Outcomes are checked on screen, in
 * local tables through SQL passed to rows, or by asking the server. The helpers here build and
 * insert local entities, create an admin member with a company, and create entries as another
 * device would. member sets the shared company field, so it must run before any code that reads
 * it.
 */
package io.welnorex.verbandbuch.jobs

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.pdf.PdfDocument
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.jobs.AppDriver.app
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.database
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.AppDriver.type
import io.welnorex.verbandbuch.networking.Networking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.OutputStream
import java.util.Calendar
import java.util.Date

/** Robolectric has no natives behind PdfDocument: this stands in for them, writing the PDF's header only. */
@Implements(PdfDocument::class)
class ShadowPdfNatives {
    /**
     * Any nonzero handle will do here; the other shadowed natives ignore the handle they are
     * given.
     */
    @Implementation protected fun nativeCreateDocument(): Long = 1
    @Implementation protected fun nativeFinishPage(document: Long) {}
    @Implementation protected fun nativeClose(document: Long) {}
    /**
     * Only this shadow writes bytes, so the PDF on disk holds just this header, which the export
     * test checks by its prefix.
     */
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4".toByteArray())
    companion object { @JvmStatic @Implementation protected fun nativeStartPage(d: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long = 1 }
}

/** Jobs of the accident book (JOBS.md B), from the app's start, for a user without a company and for a member. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfNatives::class])
class AccidentBookJobsTest {
    /**
     * Milliseconds in one day, used to date an entry 400 days back.
     */
    private val day = 86400000L

    /**
     * Each test starts from an empty local database, so entries saved by one test cannot change
     * the counts in the next.
     */
    @Before fun newDatabase() = AppDriver.newDatabase()

    /**
     * Builds an unsaved local entity in which the given date fills every date argument; only the
     * name, the date and the optional measure vary, and all other arguments are fixed and passed
     * by position.
     */
    private fun localEntry(name: String, at: Date, action: AccidentBookAction? = null) = AccidentBookEntity(0, name, at, "Lager", "Schnitt",
        "Finger", "", at, "Pflaster", "Erna", 1, null, action, 0, 1, null, 0, 1, 0, null, null, null, null, at, at)

    /**
     * Inserts through the DAO inside runBlocking, so the rows exist before the test goes on.
     */
    private fun save(vararg entries: AccidentBookEntity) = runBlocking { entries.forEach { database.accidentBookDao().insert(it) } }

    /**
     * Key of the company made by the latest member call; tests that add branch offices read it.
     */
    private lateinit var company: String

    /** A user on the server, known by this device's id, who made a company (admin) with these extra fields; returns its key. */
    private fun member(vararg extraFields: String): String {
        // The nanoTime suffix keeps each email distinct from users created earlier on the same
        // server.
        val key = call("POST", "user/create", mapOf("email" to "chef${System.nanoTime()}@example.org", "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
        // Registering this device's id for the user lets the server resolve the device to this
        // user, which serverEntry's user/details lookup depends on.
        call("POST", "user/device/add", mapOf("device_id" to Networking(app).getDeviceID(), "user_key" to key))
        company = call("POST", "company/create", mapOf("user_key" to key, "display_name" to "Muster GmbH")).asJsonObject["key"].asString
        // Extra fields are switched on only after the company exists, because they need its key.
        AppDriver.extraFields(company, *extraFields)
        return key
    }

    /** An entry the member wrote on another device, with this measure if any; returns its key. */
    private fun serverEntry(user: String, inDepartment: String? = null, action: Map<String, Any>? = null): String {
        // Without a department given, the user's own department is looked up by this device's id,
        // which works only after member has linked the device.
        val department = inDepartment ?: call("GET", "user/details", headers = mapOf("X-User-Device-ID" to Networking(app).getDeviceID())).asJsonObject["department"].asJsonObject["key"].asString
        // One timestamp with an explicit offset serves as accident, treatment and creation time.
        val at = "2026-01-05T10:00:00+0000"
        // filterValues drops a null action, so the request then has no action field at all rather
        // than a null one.
        return call("POST", "accidentBook/create", mapOf("user_key" to user, "department_key" to department, "insured_name" to "Max Muster",
            "accident_datetime" to at, "accident_location" to "Halle 2", "accident_description" to "Sturz", "injury_type" to "Prellung",
            "witnesses" to "", "treatment_datetime" to at, "treatment_description" to "Kühlen", "first_responder_name" to "Erna",
            "insured_employment_type" to 0, "insured_continued_work" to true, "insured_unauthorized_work" to false, "accident_cause_id" to 2,
            "created_at" to at, "action" to action).filterValues { it != null }).asJsonObject["key"].asString
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Reads the count from the leading digits of the counter text, so a text starting "12 " gives
     * 12; a text that does not start with a digit makes toInt throw.
     */
    private fun MainActivity.shown() = text(R.id.amount_entries_textview).takeWhile { it.isDigit() }.toInt()
    private fun MainActivity.openFirstEntry() {
        // Clicks the first row of the home list; the !! fails the test if position 0 has no view
        // holder, meaning the entry did not load.
        go(R.id.nav_home).findViewById<RecyclerView>(R.id.accident_book_entry_container_layout).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
    }

    /**
     * Sets the most recently shown date picker to the given day and confirms it; Calendar months
     * are zero-based, as updateDate expects, so no shift is needed.
     */
    private fun pickDate(at: Calendar) = (ShadowDialog.getLatestDialog() as DatePickerDialog).run {
        updateDate(at[Calendar.YEAR], at[Calendar.MONTH], at[Calendar.DAY_OF_MONTH]); getButton(DialogInterface.BUTTON_POSITIVE).performClick(); idle()
    }

    @Test
    fun aUserWithoutCompanyBrowsesTheLocalBookAndExportsItAsPdf() {
        val activity = start()
        var screen = activity.go(R.id.nav_home)
        // A user without a company first sees the empty book and the button for joining a company.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.accident_book_empty_screen).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.join_company_button).visibility)

        // The entry is inserted after the first visit, so the home screen is opened again to show
        // it.
        save(localEntry("Max Muster", Date()))
        screen = activity.go(R.id.nav_home)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.accident_book_empty_screen).visibility)
        assertTrue(screen.findViewById<TextView>(R.id.amount_entries_textview).text.startsWith("1"))

        screen = activity.go(R.id.nav_export)
        screen.findViewById<TextView>(R.id.company_name).text = "Muster GmbH"
        screen.findViewById<View>(R.id.export_to_pdf).performClick()
        var opened: Intent? = null
        // The export completes after the click returns, so the test idles one step at a time, up
        // to 100 steps, until an activity start is recorded.
        repeat(100) { if (opened == null) { idle(1); opened = shadowOf(activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        // The chooser wraps the real share intent in EXTRA_INTENT; its URI authority shows the
        // file is shared through the app's FileProvider.
        val pdf = opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("io.welnorex.verbandbuch.fileprovider", pdf.data!!.authority)
        // single() also asserts that exactly one file was written to files/documents.
        assertTrue(File(app.filesDir, "documents").listFiles()!!.single().readText().startsWith("%PDF"))
    }

    @Test
    fun filterTheBookByMeasureStatusAndTimeRangeThenReset() {
        val activity = start()
        // The two entries differ in age (400 days back and now) and in their measures, so the
        // status filter and the time filter can each leave only one.
        save(localEntry("alt", Date(System.currentTimeMillis() - 400 * day), AccidentBookAction("Regal", 1, null, null, null, null, null, null)),
            localEntry("neu", Date(), AccidentBookAction("Leiter", 0, Date(), null, null, null, null, null)))
        activity.go(R.id.nav_home)
        assertEquals(2, activity.shown())
        activity.click(R.id.filter_container)
        activity.click(R.id.seg_done); activity.click(R.id.next_button)
        // Pairing the count with the screen name checks both that one entry is left and that
        // confirming the filter returned to home.
        assertEquals(1 to "nav_home", activity.shown() to activity.screen())
        activity.click(R.id.filter_container)
        // With the status back on all, an individual time range still leaves one entry, so the
        // time filter alone narrows the list.
        activity.click(R.id.seg_all); activity.click(R.id.timearea_individual); activity.click(R.id.next_button)
        assertEquals(1, activity.shown())
        activity.resetFilter()
        assertEquals(2, activity.shown())
    }

    /**
     * Reset is reached through the filter screen; afterwards the full list counts again.
     */
    private fun MainActivity.resetFilter() { click(R.id.filter_container); click(R.id.resetFilter) }

    @Test
    fun aMemberFiltersTheBookByBranchOfficeThenResets() {
        val user = member()
        // One entry goes to the user's default department, the next to a department under a new
        // branch office, so filtering by that office should keep one entry.
        serverEntry(user)
        val office = call("POST", "branchOffice/create", mapOf("company_key" to company, "display_name" to "Werk 2")).asJsonObject["key"].asString
        serverEntry(user, call("POST", "department/create", mapOf("branch_office_key" to office, "display_name" to "Montage")).asJsonObject["key"].asString)
        val activity = start()
        activity.go(R.id.nav_home)
        assertEquals(2, activity.shown())
        activity.click(R.id.filter_container)
        // The office row is found by its label among the rows currently laid out; single fails if
        // no row or more than one row has that label.
        val offices = activity.findViewById<RecyclerView>(R.id.branch_offices_recyclerView)
        (0 until offices.childCount).map { offices.getChildAt(it) }.single { it.findViewById<TextView>(R.id.checkbox_text).text == "Werk 2" }.performClick()
        activity.click(R.id.next_button)
        assertEquals(1, activity.shown())
        activity.resetFilter()
        assertEquals(2, activity.shown())
    }

    @Test
    fun theWizardAsksBeforeLeavingAndSavesTheEntryLocallyWithoutCompany() {
        val activity = start()
        activity.go(R.id.nav_home); activity.click(R.id.add_accident_book)
        // Back on the first wizard step opens a confirmation dialog; its negative button keeps the
        // user in the wizard, as the screen check shows.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); idle()
        assertEquals("accidentBookFirstFragment", activity.screen())
        // Next stays disabled until the required fields of the step are filled.
        assertEquals(false, activity.findViewById<View>(R.id.next_button).isEnabled)
        activity.type(R.id.insured_name_input, "Max Muster"); activity.type(R.id.location_input, "Lager"); activity.click(R.id.next_button)
        activity.type(R.id.detailed_description_input, "Sturz von der Leiter"); activity.type(R.id.type_of_injury_sickness, "Prellung")
        assertEquals(false, activity.findViewById<View>(R.id.next_button).isEnabled)
        activity.click(R.id.accident_cause_spinner_textview)
        // Picks the cause at adapter position 2; the stored accident_cause later reads 2.
        activity.findViewById<RecyclerView>(R.id.accident_cause_recyclerview).findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        activity.click(R.id.next_button)
        // Later steps reuse the input ids of earlier ones, so these ids now fill the responder
        // name and the treatment text, as the final row shows.
        activity.type(R.id.type_of_injury_sickness, "Erna"); activity.type(R.id.detailed_description_input, "Kühlen"); activity.click(R.id.next_button)
        // seg_one_needed asks for a measure and seg_two then picks its kind; the saved row ends up
        // with action_immediate 0.
        activity.click(R.id.seg_one_needed); activity.type(R.id.action_activity_description_input, "Leiter prüfen"); activity.click(R.id.seg_two)
        activity.click(R.id.next_button)
        assertEquals("accidentBookOverviewFragment", activity.screen())
        assertEquals(listOf("Max Muster", "Lager", "Leiter prüfen"), listOf(activity.text(R.id.insured_name_label), activity.text(R.id.accident_area_text), activity.text(R.id.action_activity_description_text)))
        activity.click(R.id.send_button)
        assertEquals("nav_home", activity.screen())
        // One concatenated row checks name, cause, responder, measure, the immediate flag 0 and
        // is_local_entry 1 for an entry saved without a company.
        assertEquals(listOf("Max Muster|2|Erna|Leiter prüfen|0|1"),
            rows("SELECT insured_name || '|' || accident_cause || '|' || first_responder_name || '|' || action_activity || '|' || action_immediate || '|' || is_local_entry FROM accidentBook"))
    }

    @Test
    fun aMemberCreatesAnEntryWithDepartmentAndExtraFieldsAndItIsUploaded() {
        // The member's company gets two extra fields; cost_center is filled on the fifth step and
        // comes back in extra_data.
        val user = member("cost_center", "incident_activities")
        val activity = start()
        activity.go(R.id.nav_home); activity.click(R.id.add_accident_book)
        // For a member, the wizard preselects the company's default department.
        assertEquals("Default Department", activity.text(R.id.department_spinner_textview))
        activity.type(R.id.insured_name_input, "Max Muster"); activity.type(R.id.location_input, "Halle 1"); activity.click(R.id.next_button)
        activity.type(R.id.detailed_description_input, "Sturz"); activity.type(R.id.type_of_injury_sickness, "Prellung")
        assertEquals(false, activity.findViewById<View>(R.id.next_button).isEnabled)
        activity.click(R.id.accident_cause_spinner_textview)
        val causes = activity.findViewById<RecyclerView>(R.id.accident_cause_recyclerview)
        // The cause list holds 23 items; choosing position 2 fills the spinner text with that
        // cause and enables next.
        assertEquals(23, causes.adapter!!.itemCount)
        causes.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); idle()
        assertEquals(listOf("Sturz aus der Höhe", "true"), listOf(activity.text(R.id.accident_cause_spinner_textview), activity.findViewById<View>(R.id.next_button).isEnabled.toString()))
        // Three presses with nothing typed move through the steps in between, so those steps
        // accept their defaults.
        activity.click(R.id.next_button)
        activity.click(R.id.next_button)
        activity.click(R.id.next_button)
        assertEquals("accidentBookFifthFragment", activity.screen())
        activity.type(R.id.cost_center_edit_text, "4711"); activity.click(R.id.next_button)
        activity.click(R.id.send_button)
        // The upload happens after sending, so the test idles 40 steps before asking the server.
        idle(40)
        val entry = call("GET", "user/accidentBooks?&page=1&per_page=10", headers = mapOf("X-User-Key" to user)).asJsonArray.single().asJsonObject
        assertEquals(listOf("Max Muster", "Default Department", "4711", "Sturz aus der Höhe"), listOf(entry["insured_name"].asString,
            entry["department"].asJsonObject["display_name"].asString, entry["extra_data"].asJsonObject["cost_center"].asString,
            entry["accident_cause"].asJsonObject["display_name"].asString))
        // is_synchronized 1 shows the local row was marked once the upload went through.
        assertEquals(listOf("1"), rows("SELECT is_synchronized FROM accidentBook"))
    }

    @Test
    fun aLocalEntryGetsAMeasureWhichIsEditedAndDone() {
        val activity = start()
        save(localEntry("Max Muster", Date()))
        activity.openFirstEntry()
        assertEquals("accidentBookOverviewFragment", activity.screen())
        activity.click(R.id.new_action_button)
        // On a local entry, adding a measure writes straight to the local row.
        activity.type(R.id.action_activity_description_input, "Regal sichern"); activity.click(R.id.seg_two); activity.click(R.id.next_button)
        assertEquals(listOf("Regal sichern"), rows("SELECT action_activity FROM accidentBook"))
        // On the overview, this button opens the existing measure for editing, as the action
        // fields typed next show.
        activity.click(R.id.accident_cause_edit)
        activity.type(R.id.action_activity_description_input, "Regal verschrauben")
        val deadline = Calendar.getInstance().apply { add(Calendar.DATE, 3) }
        activity.click(R.id.action_datetime_container); pickDate(deadline)
        activity.click(R.id.next_button)
        assertEquals(listOf("Regal verschrauben"), rows("SELECT action_activity FROM accidentBook"))
        // Only the day of year is compared, so the time of day stored with the deadline does not
        // matter; rows returns text, hence toLong.
        assertEquals(listOf(deadline[Calendar.DAY_OF_YEAR]), rows("SELECT action_deadline FROM accidentBook").map { Calendar.getInstance().apply { timeInMillis = it!!.toLong() }[Calendar.DAY_OF_YEAR] })
        activity.click(R.id.seg_one); activity.type(R.id.action_comment_input, "erledigt"); activity.click(R.id.send_button)
        // action_done_at IS NOT NULL gives 1 once seg_one and send have marked the measure done.
        assertEquals(listOf("erledigt|1"), rows("SELECT action_comment || '|' || (action_done_at IS NOT NULL) FROM accidentBook"))
    }

    @Test
    fun aMemberViewsASyncedEntryWithPeoplePlaceAndLogAndPostsToTheLog() {
        val user = member()
        val key = serverEntry(user)
        val activity = start()
        activity.openFirstEntry()
        // For a synced entry, department and branch office come from the member's company, and the
        // branch office label shows the company's name.
        assertEquals(listOf("Max Muster", "Halle 2", "Default Department", "Muster GmbH"), listOf(activity.text(R.id.insured_name_label),
            activity.text(R.id.accident_area_text), activity.text(R.id.department_text), activity.text(R.id.branch_office_text)))
        assertTrue(activity.text(R.id.accident_book_createdBy_textView).contains("Erika Muster"))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.log_button).visibility)
        // The counter shows one log, the creation entry made by the server.
        assertEquals("1", activity.text(R.id.counter))
        activity.findViewById<View>(R.id.log_button).performClick(); idle()
        assertEquals("logFragment", activity.screen())
        val shown = activity.findViewById<ViewGroup>(R.id.log_container)
        // The log starts with only the server's creation message.
        assertEquals(listOf("Eintrag erstellt"), shown.children.map { it.findViewById<TextView>(R.id.log).text.toString() }.toList())
        activity.type(R.id.message, "Bitte prüfen"); activity.click(R.id.send_button)
        activity.type(R.id.message, "Geprüft"); activity.click(R.id.send_button)
        // Sent messages are appended in order, and the server holds the same three, so each post
        // reached it.
        assertEquals(listOf("Eintrag erstellt", "Bitte prüfen", "Geprüft"), shown.children.map { it.findViewById<TextView>(R.id.log).text.toString() }.toList())
        val logs = call("GET", "accidentBook/logs", headers = mapOf("X-AccidentBook-Key" to key)).asJsonArray.map { it.asJsonObject["body"].asString }
        assertEquals(listOf("Eintrag erstellt", "Bitte prüfen", "Geprüft"), logs)
    }

    @Test
    fun aMemberWorksOnTheMeasureOfASyncedEntryThroughTheServer() {
        val user = member()
        val key = serverEntry(user)
        val activity = start()
        activity.openFirstEntry()
        activity.click(R.id.new_action_button)
        activity.type(R.id.action_activity_description_input, "Regal sichern"); activity.click(R.id.seg_two); activity.click(R.id.next_button)
        assertEquals("accidentBookOverviewFragment", activity.screen())
        activity.click(R.id.accident_cause_edit)
        activity.type(R.id.action_activity_description_input, "Regal verschrauben"); activity.click(R.id.next_button)
        activity.click(R.id.seg_one); activity.type(R.id.action_comment_input, "erledigt"); activity.click(R.id.send_button)
        val logs = call("GET", "accidentBook/logs", headers = mapOf("X-AccidentBook-Key" to key)).asJsonArray.map { it.asJsonObject["body"].asString }
        // Each measure step on a synced entry adds a server log, in order: entry created, measure
        // created, changed, commented; take(4) ignores any later logs.
        assertEquals(listOf("Eintrag erstellt", "Maßnahme angelegt", "Maßnahme geändert", "Maßnahme kommentiert"), logs.take(4))
        // The local row carries the same edits as the server.
        assertEquals(listOf("Regal verschrauben|erledigt"), rows("SELECT action_activity || '|' || action_comment FROM accidentBook"))
    }

    @Test
    fun anEditOfAnImmediateMeasureIsUndoneWhenLeftAndSavedWithoutADeadline() {
        val user = member()
        // The server entry starts out with an immediate measure.
        val key = serverEntry(user, action = mapOf("activity" to "Regal sichern", "immediate" to true))
        val activity = start()
        activity.openFirstEntry()
        activity.click(R.id.accident_cause_edit)
        activity.type(R.id.action_activity_description_input, "Entwurf")
        // Leaving the edit with back discards the typed draft, so the overview still shows the old
        // measure.
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        assertEquals("Regal sichern", activity.text(R.id.action_activity_description_text))
        activity.click(R.id.accident_cause_edit)
        // Saving without a deadline ever picked still goes through; it is logged on the server as
        // a change and stored locally.
        activity.type(R.id.action_activity_description_input, "Regal verschrauben"); activity.click(R.id.next_button)
        assertEquals("accidentBookOverviewFragment", activity.screen())
        val logs = call("GET", "accidentBook/logs", headers = mapOf("X-AccidentBook-Key" to key)).asJsonArray.map { it.asJsonObject["body"].asString }
        assertEquals("Maßnahme geändert", logs.last())
        assertEquals(listOf("Regal verschrauben"), rows("SELECT action_activity FROM accidentBook"))
    }

    @Test
    fun aSyncedEntrysMeasureIsMarkedDoneOnlyOnline() {
        val user = member()
        serverEntry(user, action = mapOf("activity" to "Regal sichern", "immediate" to false, "deadline" to "2026-12-31T00:00:00+0000"))
        val activity = start()
        activity.openFirstEntry()
        // The current network info is kept for restoring later; setting null makes the app see
        // itself offline.
        val network = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        val online = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        activity.click(R.id.seg_one); activity.click(R.id.send_button)
        assertEquals(app.getString(R.string.PleaseMakeSureYouAreConnected), ShadowToast.getTextOfLatestToast())
        // Reads done_at of the user's single server entry; a JSON null means the measure is not
        // yet done.
        val doneAt = { call("GET", "user/accidentBooks?&page=1&per_page=10", headers = mapOf("X-User-Key" to user)).asJsonArray.single().asJsonObject["action"].asJsonObject["done_at"] }
        assertTrue(doneAt().isJsonNull)
        // Once online again, the same send succeeds and done_at is set both on the server and
        // locally.
        network.setActiveNetworkInfo(online)
        activity.click(R.id.send_button)
        assertEquals(app.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(false, doneAt().isJsonNull)
        assertEquals(listOf("1"), rows("SELECT action_done_at IS NOT NULL FROM accidentBook"))
    }

    @Test
    fun aCompanyUserIsOfferedTheWebExportInsteadOfThePdf() {
        member()
        val activity = start()
        val screen = activity.go(R.id.nav_export)
        // With a company, the PDF export is hidden and the web export is offered in its place.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.export_to_pdf).visibility)
        screen.click(R.id.navigate_to_webapp)
        val opened = shadowOf(activity).nextStartedActivity
        // The started intent names a browser package and a URI whose fragment is the documents
        // route.
        assertEquals("com.android.chrome" to "/nav/documents", opened.`package` to opened.data!!.fragment)
    }
}
