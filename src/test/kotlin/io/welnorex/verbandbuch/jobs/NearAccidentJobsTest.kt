/*
 * Tests near accidents (type 1) and unsafe activities (type 2) from the app's start, in two
 * setups. Local entries are saved straight through the database view model, as the overview does
 * without a company. Company entries are created on the server through AppDriver.call and reach
 * the app when it starts. Helpers drive the UI as a user would: opening the first card, confirming
 * a delete, answering the gallery picker and walking the report wizard. Server setup and
 * onThisDevice must come before start(), and company() must run before companyKey is read.
 */
package io.welnorex.verbandbuch.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.ImageHelper
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.jobs.AppDriver.app
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.database
import io.welnorex.verbandbuch.jobs.AppDriver.fragment
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.kodein
import io.welnorex.verbandbuch.jobs.AppDriver.nav
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.AppDriver.type
import io.welnorex.verbandbuch.networking.Networking
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentFragment
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModelFactory2
import io.welnorex.verbandbuch.ui.unsafeActivities.UnsafeActivitiesFragment
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.generic.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.UUID
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel as Form

/** Jobs C: near accidents (type 1) and unsafe activities (type 2), locally and for company members, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NearAccidentJobsTest {
    init { AppDriver.server }

    /**
     * Every test begins with a new database, so lists hold only what that test saves or the app
     * downloads.
     */
    @Before fun newDatabase() = AppDriver.newDatabase()

    /** The database view model as the screens get it: the factory bound in ApplicationClass. */
    private fun viewModel(): NearAccidentViewModel = kodein.instance<NearAccidentViewModelFactory2>().create(NearAccidentViewModel::class.java)

    /** A filled-in form as the wizard leaves it, with its photos as the gallery picker gives them. */
    private fun form(type: Int, location: String, at: Date, done: Boolean, photos: Int = 0) = Form().apply {
        // The type decides where save() puts the form: 1 is a near accident and any other value an
        // unsafe activity.
        this.type = type
        // The date is stored as text in sdfLong form, the same way the wizard's field holds it,
        // and the time-range filter reads it back from there.
        accidentDatetime.value = Constants().sdfLong.format(at)
        accidentLocation.value = location; accidentDescription.value = "Kiste fiel"; witnesses.value = "Max"
        // done becomes actionImmediate; the filter test shows that such an entry counts as DONE
        // and one without it counts as OPEN.
        actionRequired.value = true; actionActivity.value = "Regal sichern"; actionImmediate.value = done
        // Each photo is a 4x4 bitmap, so photos = 2 puts two images into nearAccidents for save()
        // to store.
        repeat(photos) { nearAccidents.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) }
    }

    /** Saves a form the way NearAccidentOverview saves it without a company. */
    private fun NearAccidentViewModel.save(form: Form) {
        // Near accidents and unsafe activities go to different inserts built from different entity
        // getters.
        if (form.type == 1) insert(form.getEntity()) else insertUnsafeActivity(form.getUnsafeActivityEntity())
        // Images are inserted only when the form has any, mirroring the overview's save.
        if (form.nearAccidents.size != 0) insertImages(form.getImagesList())
        // Waiting here lets callers read lists right after save() returns.
        idle()
    }

    /**
     * Runs the block on a new thread and joins it, so the image DAO reads below happen off the
     * test thread; r!! fails if the block returned null.
     */
    private fun <T> offMain(block: () -> T): T { var r: T? = null; Thread { r = block() }.apply { start(); join() }; return r!! }

    /** The near accidents the list screen would show, after a filter change as the filter screen applies it. */
    private fun NearAccidentViewModel.shown(): List<String> {
        // The filter is recomputed and queued work is drained first, so the value read next
        // reflects the latest filter settings.
        filterDepartmentsNearAccident(); idle()
        // The result is sorted, so assertions do not depend on list order; value!! throws if the
        // filter never produced a list.
        return filteredListNearAccident.value!!.map { it.accidentLocation }.sorted()
    }

    // ---- company members: users, entries and their measures on the stand-in server

    private fun newUser() = call("POST", "user/create", mapOf("email" to "${UUID.randomUUID()}@example.org", "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
    /**
     * Registers this device for the user, so the next start() loads that user's companies and
     * entries.
     */
    private fun onThisDevice(user: String) = call("POST", "user/device/add", mapOf("device_id" to Networking(app).getDeviceID(), "user_key" to user))

    /**
     * Set by company() and read later to add a second branch office; reading it before company()
     * has run throws.
     */
    private lateinit var companyKey: String

    /** A company made by an admin on the server; returns the admin's key and the company's department. */
    private fun company(vararg extraFields: String): Pair<String, String> {
        // A fresh user with a random email becomes the company's admin.
        val admin = newUser()
        val company = call("POST", "company/create", mapOf("user_key" to admin, "display_name" to "Muster GmbH")).asJsonObject["key"].asString.also { companyKey = it }
        // The given names are enabled as extra fields on the company; "cost_center" is what makes
        // the wizard ask for a cost center.
        AppDriver.extraFields(company, *extraFields)
        // Only the first branch office is used, and its first department is returned below.
        val office = call("GET", "company/branchOffices", headers = mapOf("X-Company-Key" to company)).asJsonArray[0].asJsonObject["branchOfficeId"].asString
        // Returns the admin's key paired with the department key, which the tests destructure.
        return admin to call("GET", "branchOffice/departments", headers = mapOf("X-BranchOffice-ID" to office)).asJsonArray[0].asJsonObject["key"].asString
    }

    /** A plain member (role 0) who joined [department]. */
    private fun member(department: String) = newUser().also { call("PUT", "department/join", mapOf("department_key" to department, "user_key" to it)) }

    /**
     * Creates an entry dated now in sdfBackend form and returns its key. A null action means no
     * measure, and each photo is an 8x8 bitmap sent as base64.
     */
    private fun serverEntry(user: String, department: String, location: String, type: Int = 1, photos: Int = 0, action: Map<String, Any>? = null): String = call("POST", "nearAccident/create", mapOf(
        "user_key" to user, "department_key" to department, "type" to type, "accident_datetime" to Constants().sdfBackend.format(Date()),
        "accident_location" to location, "accident_description" to "Kiste fiel", "witnesses" to "", "insured_employment_type" to 0,
        "insured_unauthorized_work" to false, "accident_cause_id" to 0, "action" to action,
        "images" to List(photos) { ImageHelper().convertImageToBase64(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)) })).asJsonObject["key"].asString

    /**
     * Reads back one user's entries of a single type as JSON objects, for checks against what the
     * app uploaded or deleted.
     */
    private fun serverEntries(user: String, type: Int = 1) = call("GET", "user/nearAccidents?&type=$type", headers = mapOf("X-User-Key" to user)).asJsonArray.map { it.asJsonObject }

    /**
     * Clicks a row that may appear only after downloads finish, by laying the list out again until
     * its holder exists.
     */
    private fun RecyclerView.clickRow(position: Int) {
        // Runs at most 40 rounds, each measuring and laying out at 1080x4000 and then idling.
        repeat(40) { // the list fills once the app's download has run
            // return@repeat only ends the current round, so once the row exists the remaining
            // rounds do nothing.
            if (findViewHolderForAdapterPosition(position) != null) return@repeat
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000); idle(2)
        }
        // !! throws if the row never appeared in 40 rounds.
        findViewHolderForAdapterPosition(position)!!.itemView.performClick(); idle()
    }

    /** Opens the first entry of a list screen, as a tap on its card does. */
    private fun MainActivity.openFirst(list: Int) { go(list); findViewById<RecyclerView>(R.id.near_accident_entry_container_layout).clickRow(0) }

    /** The delete button an entry's screen offers, confirmed. */
    private fun MainActivity.delete() {
        // Asserts that the delete button is offered before tapping it, then confirms the
        // AlertDialog that follows with its positive button.
        findViewById<View>(R.id.delete_button).also { assertEquals(View.VISIBLE, it.visibility) }.performClick(); idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
    }

    /** Wizard step 2: a photo from the gallery picker (the camera is a device, not run here). */
    private fun MainActivity.pickPhoto() {
        // CAMERA is granted before the image slot is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The first child of the image layout is the slot that opens the camera-or-gallery dialog.
        findViewById<LinearLayout>(R.id.new_near_accident_image_layout).getChildAt(0).performClick(); idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_gallery).performClick(); idle()
        // This content URI only has to resolve through the content resolver registered below.
        val photo = Uri.parse("content://gallery.example/images/1")
        // The gallery's picture is a 40x30 bitmap encoded as a PNG.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Registering the bytes lets the app open the URI as a real gallery result.
        shadowOf(app.contentResolver).registerInputStream(photo, ByteArrayInputStream(png.toByteArray()))
        // Answers the gallery request with RESULT_OK and the photo URI, matched to the intent the
        // activity started for a result.
        shadowOf(this).receiveResult(shadowOf(this).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo)); idle()
    }

    @Test
    fun filterByMeasureStatusAndTimeRangeThenReset() {
        // start() comes first, so the view model belongs to a running app.
        start()
        val vm = viewModel()
        // "alt" is dated 40 days back with its measure done. 40L keeps the product 3,456,000,000
        // ms in Long range, above Int's maximum of 2,147,483,647.
        vm.save(form(1, "alt", Date(System.currentTimeMillis() - 40L * 86400000), done = true))
        vm.save(form(1, "neu", Date(), done = false))
        // This type 2 entry must never appear in the near-accident list.
        vm.save(form(2, "andere Liste", Date(), done = false))
        // containsAll, not equality, since only the two near accidents are asserted here.
        assertEquals(true, vm.shown().containsAll(listOf("alt", "neu")))
        vm.actionStatusNearAccident.value = FilterActionStatus.DONE
        // DONE keeps only the entry whose measure was immediate.
        assertEquals(listOf("alt"), vm.shown())
        vm.actionStatusNearAccident.value = FilterActionStatus.OPEN
        assertEquals(listOf("neu"), vm.shown())
        vm.actionStatusNearAccident.value = FilterActionStatus.ALL
        vm.timeareaCheckedItemNearAccident.value = FilterTimeareaStatus.INDIVIDUAL
        // The custom range runs from 7 days ago to one minute ahead, so "neu" (now) falls inside
        // and "alt" (40 days back) outside.
        vm.startDateNearAccident.value = Date(System.currentTimeMillis() - 7L * 86400000)
        vm.endDateNearAccident.value = Date(System.currentTimeMillis() + 60000)
        assertEquals(listOf("neu"), vm.shown())
        // With both the status filter and the time filter set back to ALL, both near accidents
        // show again.
        vm.timeareaCheckedItemNearAccident.value = FilterTimeareaStatus.ALL
        assertEquals(listOf("alt", "neu"), vm.shown())
    }

    @Test
    fun measuresDoneAndCommentedThenTheLocalEntryIsDeletedOnItsScreen() {
        val activity = start()
        val vm = viewModel()
        // One photo is saved, so the entry has images under its key for the deletion check at the
        // end.
        vm.save(form(1, "Halle 3", Date(), done = false, photos = 1))
        // shown() runs first so the filtered list exists before the entry is picked from it.
        val entry = vm.shown().let { vm.filteredListNearAccident.value!!.single { it.accidentLocation == "Halle 3" } }
        // runBlocking lets the test call these suspending functions and wait until both finish.
        runBlocking {
            vm.doActionLocalNearAccident(Date(), "Ich", entry.nearAccidentId)
            vm.commentActionLocalNearAccident("erledigt", "Ich", entry.nearAccidentId)
        }
        idle()
        val action = vm.filteredListNearAccident.value!!.single { it.accidentLocation == "Halle 3" }.action
        // Marking done stores done_by, and the comment stores its text and commented_by.
        assertEquals(listOf("Ich", "erledigt", "Ich"), listOf(action.done_by, action.comment, action.commented_by))
        // "Halle 3" is the only near accident, so the first card opens it.
        activity.openFirst(R.id.nearAccidentFragment); activity.delete()
        assertEquals(false, "Halle 3" in vm.shown())
        // After the delete no image remains under the entry's key at index 0.
        assertEquals(0, offMain { database.imagesDao().getByBackendKey(entry.key!!, 0).size })
    }

    @Test
    fun reportLocallyThenBrowseEachListWithItsOwnEntries() {
        val activity = start()
        val vm = viewModel()
        val unsafe = activity.go(R.id.unsafeActivitiesFragment)
        // Before any save the unsafe-activity list shows its empty screen.
        assertEquals(View.VISIBLE, unsafe.findViewById<View>(R.id.near_accident_empty_screen).visibility)
        vm.save(form(2, "Halle 2", Date(), done = false))
        // The open list switches to its entries without navigating, as soon as the save lands.
        assertEquals(View.VISIBLE, unsafe.findViewById<View>(R.id.near_accident_entry_container).visibility)
        // Only the digits of the count label are compared, so surrounding words do not matter.
        assertEquals("1", unsafe.findViewById<TextView>(R.id.amount_entries_textview).text.toString().filter { it.isDigit() })
        assertEquals(1, unsafe.findViewById<RecyclerView>(R.id.near_accident_entry_container_layout).adapter!!.itemCount)
        activity.go(R.id.nearAccidentFragment)
        // The list fragment is the first child of the nav host's child fragment manager.
        val list = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0] as NearAccidentFragment
        val reported = form(1, "Halle 1", Date(), done = true, photos = 2)
        vm.save(reported)
        idle()
        assertEquals(View.VISIBLE, list.entryContainer.visibility)
        // The count label must match the number of entries the filter yields.
        assertEquals(vm.shown().size.toString(), list.nearAccidentAmountTextView.text.toString().filter { it.isDigit() })
        assertEquals(true, "Halle 1" in vm.shown())
        // Each photo is stored under the form's uuid with its own index, so indexes 0 and 1 each
        // find one image.
        assertEquals(listOf(1, 1), offMain { (0..1).map { database.imagesDao().getByBackendKey(reported.uuid, it).size } })
        // The type 2 entry shows only in the unsafe-activity list, never among near accidents.
        vm.filterDepartmentsUnsafeActivities(); idle()
        assertEquals(true, vm.filteredListUnsafeActivities.value!!.any { it.accidentLocation == "Halle 2" })
        assertEquals(false, vm.filteredListNearAccident.value!!.any { it.accidentLocation == "Halle 2" })
    }

    /** Each list screen is left and opened again, its entries reaching the new view before the accident causes. */
    @Test
    fun eachListShowsItsEntriesWhenTheyComeBeforeTheAccidentCauses() {
        val activity = start()
        viewModel().run { save(form(1, "Halle 1", Date(), done = false)); save(form(2, "Halle 2", Date(), done = false)) }
        for (list in listOf(R.id.nearAccidentFragment, R.id.unsafeActivitiesFragment)) {
            activity.go(list)
            val screen = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
            // The view model is scoped to this list screen, so clearing its causes affects only
            // this screen.
            val causes = ViewModelProvider(screen)[NearAccidentViewModel::class.java].accidentCauses
            val held = causes.value
            // The causes are cleared while the user leaves and returns, then set again once the
            // new view exists.
            causes.value = null
            activity.go(R.id.nav_about); activity.nav().popBackStack(); idle()
            causes.value = held; idle()
            // Each list holds exactly one entry of its own type.
            assertEquals(1, activity.findViewById<RecyclerView>(R.id.near_accident_entry_container_layout).adapter!!.itemCount)
        }
    }

    /** Walks the wizard as a user does (place, a gallery photo, description and cause, a measure) and saves on its overview;
     *  returns whether "next" was enabled before and after the location, and before and after the cause. */
    private fun MainActivity.report(list: Int, location: String, costCenter: String): List<Boolean> {
        // Reads whether "next" is enabled on the current wizard step.
        val next = { findViewById<View>(R.id.next_button).isEnabled }
        val enabled = mutableListOf<Boolean>()
        go(list); click(R.id.add_near_accident)
        // The first two samples are taken before and after the location is typed, giving false
        // then true.
        enabled += next(); type(R.id.location_input, location); enabled += next(); click(R.id.next_button)
        pickPhoto(); click(R.id.next_button)
        // This sample is taken after the description but before a cause is picked, and must be
        // false.
        type(R.id.detailed_description_input, "Kiste fiel"); enabled += next()
        // The cause picker's first row is chosen through clickRow, as its list may fill late.
        click(R.id.accident_cause_spinner_textview); findViewById<RecyclerView>(R.id.accident_cause_recyclerview).clickRow(0)
        // The last sample comes after the cause is picked, completing [false, true, false, true].
        enabled += next(); click(R.id.next_button)
        // Chooses that a measure is needed and describes it.
        click(R.id.seg_one_needed); type(R.id.action_activity_description_input, "Regal sichern"); click(R.id.next_button)
        // The cost-center step appears because the company enables the "cost_center" extra field.
        type(R.id.cost_center_edit_text, costCenter); click(R.id.next_button)
        // Every wizard step must have been passed, ending on the overview.
        assertEquals("nearAccidentOverview", screen())
        click(R.id.send_button); idle(60)
        return enabled
    }

    @Test
    fun aMemberReportsBothKindsThroughTheWizardAndEachIsUploadedWithItsPhoto() {
        // A plain member of a company with the cost_center field, registered on this device before
        // start().
        val (_, department) = company("cost_center"); val me = member(department); onThisDevice(me)
        val activity = start()
        assertEquals(listOf(false, true, false, true), activity.report(R.id.nearAccidentFragment, "Halle 7", "KST-0814"))
        activity.report(R.id.unsafeActivitiesFragment, "Rampe", "KST-0815")
        // single() requires exactly one near accident on the server for this member.
        val entry = serverEntries(me).single()
        assertEquals(listOf("Halle 7", "Kiste fiel", "Regal sichern", "1", department),
            listOf("accident_location", "accident_description", "action", "image_count", "department").map { field(entry, it) })
        // The cost center typed in the wizard arrives in extra_data.
        assertEquals("KST-0814", entry["extra_data"].asJsonObject["cost_center"].asString)
        assertEquals(listOf("Rampe", "1", "KST-0815"), serverEntries(me, 2).single().let {
            listOf(it["accident_location"].asString, it["image_count"].asString, it["extra_data"].asJsonObject["cost_center"]?.asString) })
        // Both locally kept entries must be marked as synchronized after the upload.
        assertEquals(listOf("1", "1"), rows("SELECT is_synchronized FROM nearAccident UNION ALL SELECT is_synchronized FROM unsafeActivity"))
    }

    /**
     * Nested objects yield their "activity" value, or else their "key"; anything else is read as a
     * string.
     */
    private fun field(entry: JsonObject, name: String): String = entry[name].let { if (it.isJsonObject) it.asJsonObject.let { o -> (o["activity"] ?: o["key"]).asString } else it.asString }

    @Test
    fun anEntryIsShownWithItsPhotosFullSizeAndItsLogWhichTakesAMessage() {
        val (admin, department) = company(); onThisDevice(admin)
        // Two photos are created with the entry, and both must appear on its screen.
        val key = serverEntry(admin, department, "Halle 5", photos = 2)
        val activity = start()
        activity.openFirst(R.id.nearAccidentFragment)
        val photos = activity.findViewById<LinearLayout>(R.id.new_near_accident_image_layout)
        assertEquals(2, photos.childCount)
        // Tapping the second photo opens a full-size pager with 2 pages, positioned at index 1.
        photos.getChildAt(1).performClick(); idle()
        val pager = ShadowDialog.getLatestDialog().findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) as ViewPager2 }
        assertEquals(listOf(2, 1), listOf(pager.adapter!!.itemCount, pager.currentItem))
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("1", activity.findViewById<TextView>(R.id.counter).text.toString())
        activity.findViewById<View>(R.id.log_button).performClick(); idle()
        // The log starts with one entry before any message is sent.
        assertEquals(1, activity.findViewById<LinearLayout>(R.id.log_container).childCount)
        activity.type(R.id.message, "Regal geprüft"); activity.click(R.id.send_button)
        activity.type(R.id.message, "Regal gesichert"); activity.click(R.id.send_button)
        // Two sent messages bring the log to three entries.
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.log_container).childCount)
        val logs = call("GET", "nearAccident/logs", headers = mapOf("X-NearAccident-Key" to key)).asJsonArray
        // drop(1) skips the entry the log already had, leaving only the two sent messages in
        // order.
        assertEquals(listOf("Regal geprüft", "Regal gesichert"), logs.drop(1).map { it.asJsonObject["body"].asString })
    }

    @Test
    fun companyListsAreFilteredOnTheirFilterScreensByMeasureStatusAndBranchOfficeThenReset() {
        val (admin, department) = company(); onThisDevice(admin)
        // companyKey from company() lets this test add a second branch office, "Werk 2", and give
        // it a department.
        val office = call("POST", "branchOffice/create", mapOf("company_key" to companyKey, "display_name" to "Werk 2")).asJsonObject["key"].asString
        val other = call("POST", "department/create", mapOf("branch_office_key" to office, "display_name" to "Lager")).asJsonObject["key"].asString
        // Only "offen" has an open measure with a deadline; "ohne Maßnahme" has none, and "Werk 2"
        // belongs to the other office.
        serverEntry(admin, department, "offen", action = mapOf("activity" to "Gurt anlegen", "immediate" to false, "deadline" to Constants().sdfBackend.format(Date())))
        serverEntry(admin, department, "ohne Maßnahme"); serverEntry(admin, other, "Werk 2")
        // One unsafe activity is created in each branch office.
        serverEntry(admin, department, "Rampe", type = 2); serverEntry(admin, other, "Rampe 2", type = 2)
        val activity = start()
        val shown = { activity.fragment<NearAccidentFragment>().recyclerViewAdapter.items.map { it.accidentLocation }.sorted() }
        activity.go(R.id.nearAccidentFragment)
        // Unfiltered, all three near accidents from both offices are shown.
        assertEquals(listOf("Werk 2", "offen", "ohne Maßnahme"), shown())
        // The open filter keeps only "offen", so an entry without a measure is not treated as
        // open.
        activity.click(R.id.filter_item_container_nearAccident); activity.click(R.id.seg_open); activity.click(R.id.next_button)
        assertEquals(listOf("offen"), shown())
        // Toggling all_branchOffices leaves one office's entries, and the assertion accepts either
        // office.
        activity.click(R.id.filter_item_container_nearAccident); activity.click(R.id.seg_all); activity.click(R.id.all_branchOffices); activity.click(R.id.next_button)
        assertEquals(true, shown() in listOf(listOf("Werk 2"), listOf("offen", "ohne Maßnahme")))
        // Reset restores the full list.
        activity.click(R.id.filter_item_container_nearAccident); activity.click(R.id.resetFilter)
        assertEquals(listOf("Werk 2", "offen", "ohne Maßnahme"), shown())
        val unsafe = { activity.fragment<UnsafeActivitiesFragment>().recyclerViewAdapter.items.map { it.accidentLocation }.sorted() }
        activity.go(R.id.unsafeActivitiesFragment); activity.click(R.id.filter_container); activity.click(R.id.all_branchOffices); activity.click(R.id.next_button)
        // The same toggle on the unsafe-activity list leaves one of its two entries.
        assertEquals(1, unsafe().size)
        activity.click(R.id.filter_container); activity.click(R.id.resetFilter)
        assertEquals(listOf("Rampe", "Rampe 2"), unsafe())
    }

    @Test
    fun measuresOnSyncedEntriesAreAddedEditedDoneAndCommentedOnTheServer() {
        val (admin, department) = company(); onThisDevice(admin)
        // The near accident starts without a measure, and the unsafe activity with an open one.
        serverEntry(admin, department, "Halle 6")
        serverEntry(admin, department, "Halle 10", type = 2, action = mapOf("activity" to "Gurt anlegen", "immediate" to false, "deadline" to Constants().sdfBackend.format(Date())))
        val activity = start()
        activity.openFirst(R.id.nearAccidentFragment)
        activity.click(R.id.new_action_button)
        // seg_two stores the new measure as not immediate, as "false" on the server.
        activity.type(R.id.action_activity_description_input, "Geländer anbringen"); activity.click(R.id.seg_two); activity.click(R.id.next_button)
        assertEquals(listOf("Geländer anbringen", "false"), serverAction(admin, 1).let { listOf(it["activity"].asString, it["immediate"].asString) })
        // This opens the edit of the measure just added; the new text replaces its activity on the
        // server.
        activity.click(R.id.accident_cause_edit)
        activity.type(R.id.action_activity_description_input, "Geländer erhöhen"); activity.click(R.id.next_button)
        assertEquals("Geländer erhöhen", serverAction(admin, 1)["activity"].asString)
        // Marking done with a comment stores the admin as both commented_by and done_by.
        activity.click(R.id.seg_one); activity.type(R.id.action_comment_input, "erledigt"); activity.click(R.id.send_button)
        assertEquals(listOf("erledigt", admin, admin), serverAction(admin, 1).let { listOf(it["comment"].asString, it["commented_by"].asJsonObject["key"].asString, it["done_by"].asJsonObject["key"].asString) })
        activity.openFirst(R.id.unsafeActivitiesFragment)
        // On the unsafe activity, marking done alone sets done_by.
        activity.click(R.id.seg_one); activity.click(R.id.send_button)
        assertEquals(admin, serverAction(admin, 2)["done_by"].asJsonObject["key"].asString)
    }

    /**
     * Requires exactly one entry of the type and returns its measure.
     */
    private fun serverAction(user: String, type: Int) = serverEntries(user, type).single()["action"].asJsonObject

    @Test
    fun anAdminDeletesSyncedEntriesOfBothKindsOnTheServerAndLocally() {
        val (admin, department) = company(); onThisDevice(admin)
        serverEntry(admin, department, "Halle 9"); serverEntry(admin, department, "Rampe", type = 2)
        val activity = start()
        // The admin is offered delete on both kinds.
        activity.openFirst(R.id.nearAccidentFragment); activity.delete()
        activity.openFirst(R.id.unsafeActivitiesFragment); activity.delete()
        // Both kinds must be gone on the server.
        assertEquals(listOf(0, 0), listOf(serverEntries(admin).size, serverEntries(admin, 2).size))
        // No local rows of either kind may remain.
        assertEquals(emptyList<String>(), rows("SELECT `key` FROM nearAccident UNION ALL SELECT `key` FROM unsafeActivity"))
    }

    @Test
    fun aPlainMemberSeesItsUnsafeActivityButIsNotOfferedToDeleteIt() {
        // A plain member rather than the admin is on this device.
        val (_, department) = company(); val me = member(department); onThisDevice(me)
        serverEntry(me, department, "Halle 8", type = 2)
        val activity = start()
        activity.openFirst(R.id.unsafeActivitiesFragment)
        // The member's own entry opens on the overview screen.
        assertEquals("nearAccidentOverview", activity.screen())
        // The delete button is hidden for a plain member.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.delete_button).visibility)
    }
}
