/*
 * Checks what a start of MainActivity does for a user the server knows by this device's id: the
 * drawer's destinations, company, branch office, department, qualification and role rows copied
 * into the local database, the push token, and syncing accident book entries, near accidents and
 * unsafe activities in both directions. Each test builds state on the server through call, starts
 * the app one or more times, then compares local rows read through rows with the server's answers.
 * A new database is made before each test.
 */
package io.welnorex.verbandbuch.jobs

import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.drawer
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.networking.Networking
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel as Form

/** Section A: start-up (user by device id, role, drawer), company sync, push token, entry sync. */
@RunWith(RobolectricTestRunner::class)
class StartUpSyncJobsTest {
    // the database is a static of the app's, kept from one test to the next in this JVM
    @Before fun newDatabase() = AppDriver.newDatabase()

    /** A user on the server, known by this device's id, who made a company (admin); returns its key and department key. */
    private fun companyAdminOnThisDevice(email: String): Pair<String, String> {
        val key = call("POST", "user/create", mapOf("email" to email, "firstname" to "Erika", "lastname" to "Muster")).asJsonObject["key"].asString
        val device = Networking(AppDriver.app).getDeviceID()
        call("POST", "user/device/add", mapOf("device_id" to device, "user_key" to key))
        call("POST", "company/create", mapOf("user_key" to key, "display_name" to "Muster GmbH"))
        // The user's department key is read back through user/details, with this device's id in
        // the header.
        return key to call("GET", "user/details", headers = mapOf("X-User-Device-ID" to device)).asJsonObject["department"].asJsonObject["key"].asString
    }

    /**
     * The drawer expected for a company member; the role test expects this same list for roles 3,
     * 2, 1 and 0.
     */
    private val companyDrawer = listOf("dashboardFragment", "nav_home", "nearAccidentFragment", "unsafeActivitiesFragment", "nav_export", "teamManagementView", "profileFragment", "nav_about")
    /**
     * A getter, so each use formats the current time in the backend's format.
     */
    private val now get() = Constants().sdfBackend.format(Date())
    /**
     * Body for accidentBook/create; near accidents reuse it and add type and images.
     */
    private fun entry(user: String, department: String, location: String) = mapOf("user_key" to user, "department_key" to department,
        "accident_datetime" to now, "accident_location" to location, "accident_description" to "Kiste fiel", "witnesses" to "Max",
        "insured_name" to "Max Muster", "injury_type" to "Schnitt", "treatment_datetime" to now, "treatment_description" to "Pflaster",
        "first_responder_name" to "Erna", "insured_continued_work" to true, "insured_employment_type" to 0, "insured_unauthorized_work" to false)

    @Test
    fun aCompanyMemberIsRecognisedByDeviceIdItsCompanySyncedAndItsPushTokenRegistered() {
        val (key, _) = companyAdminOnThisDevice("chef@example.org")
        val activity = start()
        assertEquals("dashboardFragment", activity.screen())
        assertEquals(companyDrawer, activity.drawer())
        // The company's name also appears as the branch office name, and exactly one department
        // comes down.
        assertEquals(listOf("Muster GmbH"), rows("SELECT display_name FROM CompanyEntity"))
        assertEquals(listOf("Muster GmbH"), rows("SELECT displayName FROM branchOffice"))
        assertEquals(1, rows("SELECT departmentKey FROM department").size)
        assertEquals(listOf("Ersthelfer", "Brandschutzhelfer"), rows("SELECT name FROM qualification"))
        // Rows with role 15000 are left out; the admin's remaining role must be 3.
        assertEquals(listOf("3"), rows("SELECT role FROM userDepartmentRole WHERE userKey = '$key' AND role != 15000"))
        val device = call("GET", "user/devices", headers = mapOf("X-User-Key" to key)).asJsonArray.single().asJsonObject
        // The token the app got from Firebase must be the one stored on the server for this
        // device.
        assertEquals(com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result, device["push_token"].asString)
    }

    @Test
    fun aStoredCompanyMemberGetsItsRolesDrawerAfterARestart() {
        val (key, _) = companyAdminOnThisDevice("rollen@example.org")
        // Each role is set on the server, the first start copies it into the local database, the
        // second builds the drawer from it; the "role $role" message names the failing pass.
        for (role in listOf(3, 2, 1, 0)) {
            call("PUT", "user/setRole", mapOf("user_key" to key, "role" to role))
            start()                                  // syncs the user and its role into the local database
            assertEquals(listOf("$role"), rows("SELECT role FROM userDepartmentRole WHERE userKey = '$key' AND role != 15000"))
            assertEquals("role $role", companyDrawer, start().drawer())
        }
    }

    /** A2's error path: a stored member whose account is gone from the server loses its company data and is shown as no account. */
    @Test
    fun aStoredMemberWhoseAccountWasDeletedOnTheServerIsWipedAtTheNextStart() {
        val (key, _) = companyAdminOnThisDevice("weg@example.org")
        start()
        call("DELETE", "user/delete", mapOf("user_key" to key))
        // After the deletion, this start is expected to find no account behind the device id.
        val activity = start()
        // Without an account the drawer shows nav_team in place of teamManagementView, and
        // profileFragment is missing.
        assertEquals(listOf("dashboardFragment", "nav_home", "nearAccidentFragment", "unsafeActivitiesFragment", "nav_export", "nav_team", "nav_about"),
            activity.drawer())
        // Both queries are joined into one list, which must be empty: no company and no role row
        // for the deleted key remain.
        assertEquals(emptyList<String>(), rows("SELECT display_name FROM CompanyEntity") + rows("SELECT role FROM userDepartmentRole WHERE userKey = '$key'"))
    }

    /** A3: all entries come down page by page, a local entry goes up, then only entries changed since the last update come down. */
    @Test
    fun accidentBookEntriesAreDownloadedPagedUploadedThenRefreshedSinceTheLastUpdate() {
        val (key, department) = companyAdminOnThisDevice("buch@example.org")
        // Eleven server entries, which the doc comment says come down page by page.
        repeat(11) { call("POST", "accidentBook/create", entry(key, department, "Halle $it")) }
        start()
        // Every downloaded entry is marked synchronized.
        assertEquals(11, rows("SELECT key FROM accidentBook WHERE is_synchronized = 1").size)
        val at = Date()
        // Id 0 with the company's department and user key; the next start uploads it.
        runBlocking { AppDriver.database.accidentBookDao().insert(AccidentBookEntity(0, "Eva", at, "Lager", "Sturz", "Knie", "", at, "Kühlen",
            "Erna", 1, null, null, 0, 1, null, 0, 0, 0, department, null, key, null, at, at)) }
        start()
        val onServer = call("GET", "user/accidentBooks", headers = mapOf("X-User-Key" to key)).asJsonArray.map { it.asJsonObject }
        // The uploaded entry comes last in the server's list.
        assertEquals("Lager", onServer.last()["accident_location"].asString)
        // Each key on the server, eleven plus the uploaded one, matches a synchronized local row.
        assertEquals(onServer.map { it["key"].asString }.sorted(), rows("SELECT key FROM accidentBook WHERE is_synchronized = 1").map { it!! }.sorted())
        call("POST", "accidentBook/create", entry(key, department, "Neu"))
        start()
        // 11 downloaded + 1 uploaded + 1 new one = 13 local rows.
        assertEquals(13, rows("SELECT key FROM accidentBook").size)
        assertEquals(listOf("Neu"), rows("SELECT accident_location FROM accidentBook WHERE accident_location = 'Neu'"))
    }

    /** A5, A6: local near accidents and unsafe activities go up with their photos, the server's new ones come down with theirs. */
    @Test
    fun nearAccidentsAndUnsafeActivitiesSyncBothWaysWithTheirPhotos() {
        val (key, department) = companyAdminOnThisDevice("beinahe@example.org")
        val db = AppDriver.database
        // Form is the near-accident view model; type 1 is stored as a near accident and type 2 as
        // an unsafe activity, the same pairs checked in the loop below.
        for (type in 1..2) Form().apply {       // saved by a company member while offline (saving online uploads at once)
            this.type = type; accidentDatetime.value = Constants().sdfLong.format(Date()); accidentLocation.value = "Halle $type"
            accidentDescription.value = "Kiste fiel"; witnesses.value = "Max"; userKey = key; isLocalEntry = 0
            departmentEntity = DepartmentEntity(department, "", "", 1)
            // A 4 × 4 bitmap serves as the photo that must go up with each entry.
            nearAccidents.add(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888))
            runBlocking { if (type == 1) db.nearAccidentDao().insert(getEntity()) else db.unsafeActivityDao().insert(getUnsafeActivityEntity()) }
            runBlocking { db.imagesDao().insertAll(getImagesList()) }
        }
        Thread.sleep(1100)
        // One server entry of each type with one fixed image string.
        for (type in 1..2) call("POST", "nearAccident/create", entry(key, department, "Server $type") + mapOf("type" to type, "images" to listOf("aW1n")))
        start()
        for ((type, table) in listOf(1 to "nearAccident", 2 to "unsafeActivity")) {
            val onServer = call("GET", "user/nearAccidents?type=$type", headers = mapOf("X-User-Key" to key)).asJsonArray.map { it.asJsonObject }
            // The server lists its own entry first and the uploaded local one after it.
            assertEquals(listOf("Server $type", "Halle $type"), onServer.map { it["accident_location"].asString })
            assertEquals(1, onServer.last()["image_count"].asInt)
            // ORDER BY 1 sorts on the joined text; both rows of each table must end in ":1",
            // meaning synchronized.
            assertEquals(listOf("Halle $type:1", "Server $type:1"), rows("SELECT accident_location || ':' || is_synchronized FROM $table ORDER BY 1"))
        }
        // The image string from both server entries, one per type, is stored locally.
        assertEquals(2, rows("SELECT image FROM images WHERE image = 'aW1n'").size)
    }
}
