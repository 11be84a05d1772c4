/*
 * Exercises AccidentBookDatabase against Robolectric's SQLite. Each test opens the database as the
 * app does, empties all tables and re-inserts the device's user as row 1 of SystemUserEntity. It
 * then writes through the DAOs and reads back through suspend queries or LiveData. Suspend work
 * runs on Dispatchers.IO via io. LiveData is read with value(), which observes until the first
 * emission while pumping the main looper. The tests cover repeated upserts, column-level updates,
 * lookups through the device's user, extra fields, images, and rebuilding a database file of
 * another version.
 */
package io.welnorex.verbandbuch.database

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.Action.AccidentBookAction
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccidentBookDatabaseTest {
    private lateinit var db: AccidentBookDatabase

    // Room refuses database work on the main thread, which is the test thread here.
    private fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    // First value the LiveData emits; Room computes it on its own executor and posts it to the main looper.
    private fun <T> LiveData<T>.value(): T? {
        // seen is tracked apart from result because a LiveData may emit null as a real value.
        var seen = false
        var result: T? = null
        val observer = Observer<T> { seen = true; result = it }
        observeForever(observer)
        // Waits up to 5 seconds. Each pass runs tasks posted to the main looper, then sleeps 10 ms
        // so Room's executor can finish the query.
        val end = System.currentTimeMillis() + 5000
        while (!seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The observer is removed even when nothing arrived, so it does not outlive this read;
        // check then fails with "no value".
        removeObserver(observer)
        check(seen) { "no value" }
        return result
    }

    @Before
    fun openThroughTheAppsPath() {
        // The instance is kept in a static instance field, so a test that needs a new database
        // object must clear that field first.
        db = AccidentBookDatabase(RuntimeEnvironment.getApplication())
        // clearAllTables also empties SystemUserEntity, so the insert below does not collide with
        // the row the database was created with.
        io { db.clearAllTables() }
        // the device's user, row 1, as the database's creation makes it
        db.openHelper.writableDatabase.execSQL("INSERT INTO SystemUserEntity (system_user_id) VALUES (1)")
    }

    /** A database of an earlier version, as an update of the app finds it, is made anew with the device's user. */
    @Test
    fun anEarlierVersionIsMadeAnew() {
        // Closed first so the raw SQLite handle below can rewrite the file.
        db.close()
        val app = RuntimeEnvironment.getApplication()
        // Stamps the file with user_version 42, which differs from the schema's version. The
        // reopened database is expected to be rebuilt.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("accidentBook.db"), null).apply { version = 42; close() }
        // Without clearing the static field, the next call would hand back the closed instance.
        AccidentBookDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        db = AccidentBookDatabase(app)
        // The rebuilt database must hold exactly one device user, made when the database was
        // created.
        assertEquals(1, db.openHelper.readableDatabase.query("SELECT system_user_id FROM SystemUserEntity").use { it.count })
    }

    @Test
    fun companyStructureIsStoredAndReadBack() {
        val companyDao = db.companyDao()
        val branchOfficeDao = db.branchOffice()
        val departmentDao = db.departmentDao()
        val extraFieldsDao = db.extraFieldsDao()
        io {
            companyDao.insertOrUpdateCompany(CompanyEntity("Acme", 3, "C1", 10, "sub", "sku.basic", "token"))
            // a later sync of the same company keeps its purchase columns
            companyDao.insertOrUpdateCompany(CompanyEntity("Acme GmbH", 4, "C1", 20, null, null, null))
            branchOfficeDao.insert(BranchOfficeEntity("B1", "B1", "C1", "Berlin", 4, "Berlin", "Main St", "10115", null))
            branchOfficeDao.insertAll(listOf(BranchOfficeEntity("B2", "B2", "C1", "Bonn", 0, null, null, null, null)))
            branchOfficeDao.addAuthToken("B1", "auth-1")
            departmentDao.insertAll(listOf(DepartmentEntity("D1", "B1", "Sales", 2), DepartmentEntity("D2", "B2", "IT", 1)))
            departmentDao.insert(DepartmentEntity("D3", "B1", "Stock", 1))
            departmentDao.updateDepartmentName("Sales & Service", "D1")
            db.userDepartmentRoleDao().insert(UserDepartmentRoleEntity("D1", "U1", 2))
            extraFieldsDao.insert(ExtraFieldsEntity(7, "shift", 1))
            extraFieldsDao.insert(ExtraFieldsEntity(8, "machine", 2))
        }
        // Name, 4, C1 and 20 come from the second insert. Subscription, sku and token keep the
        // first insert's values because the second passed nulls.
        assertEquals(listOf(CompanyEntity("Acme GmbH", 4, "C1", 20, "sub", "sku.basic", "token")), io { companyDao.getByKey("C1") })
        assertEquals("auth-1", branchOfficeDao.getBranchOffice("B1").value()!!.authToken)
        // The order is asserted; B2 was added through insertAll.
        assertEquals(listOf("B1", "B2"), branchOfficeDao.getAllBranchOffices().value()!!.map { it.branchOfficeId })
        // D2 is left out because it belongs to B2.
        assertEquals(listOf("D1", "D3"), departmentDao.getAllBranchOfficeDepartments("B1").value()!!.map { it.departmentKey })
        assertEquals("Sales & Service", departmentDao.getDepartment("D1").value()!!.displayName)
        // U1 is resolved to D1 through the UserDepartmentRoleEntity row inserted above.
        assertEquals("D1", departmentDao.getUserDepartment("U1").value()!!.departmentKey)
        // Only the entity with type value 2 comes back; shift has 1.
        assertEquals(listOf(ExtraFieldsEntity(8, "machine", 2)), extraFieldsDao.getAllExtraFieldsWhereType(2).value())

        // the stored company became the device's user's company (SystemUserEntity row 1)
        io {
            // Replaces the token, the sku and the fourth field of C1 (20 becomes 50), as the next
            // assertion shows.
            companyDao.updatePurchaseDetails("token-2", "sku.pro", "C1", 50)
            // Links B1 to the device's user, which getCurrentBranchOffice("1") then finds by that
            // user's id.
            branchOfficeDao.addUser("B1")
        }
        assertEquals(CompanyEntity("Acme GmbH", 4, "C1", 50, "sub", "sku.pro", "token-2"), companyDao.getCurrentCompany().value())
        assertEquals("sku.pro", companyDao.getCurrentSubscriptionSku("C1").value())
        assertEquals("B1", branchOfficeDao.getCurrentBranchOffice("1").value()!!.branchOfficeId)

        // leaving the team
        io {
            departmentDao.removeUser("D1")
            branchOfficeDao.removeUser("B1")
            companyDao.removeUser()
            // B2's departments are deleted before B2 itself.
            departmentDao.deleteWhereBranchOfficeId("B2")
            branchOfficeDao.delete("B2")
        }
        // After removeUser, D1's count reads 0, although it was inserted with 2.
        assertEquals(0, departmentDao.getDepartment("D1").value()!!.employeeCount)
        // With the device's user unlinked, neither a current company nor a current branch office
        // is found.
        assertNull(companyDao.getCurrentCompany().value())
        assertNull(branchOfficeDao.getCurrentBranchOffice("1").value())
        // D2 went with B2, so only D1 and D3 remain.
        assertEquals(listOf("D1", "D3"), io { departmentDao.getAllDepartmentsSynced() }.map { it.departmentKey })
        assertEquals(listOf("B1"), branchOfficeDao.getAllBranchOffices().value()!!.map { it.branchOfficeId })
    }

    /**
     * An action whose every field is null, for entries that carry none.
     */
    private val noAction = AccidentBookAction(null, null, null, null, null, null, null, null)

    @Test
    fun accidentBookEntriesAndTheirExtraFields() {
        val dao = db.accidentBookDao()
        val extraDao = db.accidentBookExtraFieldsDao()
        // The embedded action has key AK1, which updateDoAction targets. X1 is also the key of the
        // extra field rows read below.
        val entry = AccidentBookEntity(0, "Anna", Date(1_000_000), "Hall 2", "cut", "cut finger", "Ben", null, "plaster",
            "Carl", 1, "cause-1", AccidentBookAction("check ladder", 1, null, null, null, null, null, "AK1"), 1, 1, null, 0, 0, 1, "D1", "A1", "U1", "X1", Date(2_000_000), Date(1_000_000))
        io {
            dao.insertOrUpdate(entry)
            // A second insertOrUpdate of the same entry must replace it, not add a row.
            dao.insertOrUpdate(entry.copy(accidentLocation = "Hall 3"))
            // Finds the action by its key AK1 and records Carl as done_by.
            dao.updateDoAction(Date(3_000_000), "Carl", "AK1")
            extraDao.insertOrUpdate(listOf(AccidentBookExtraFieldsEntity(0, "shift", "early", "X1")))
            // late replaces early for the same field and key, so one extra field row remains.
            extraDao.insertOrUpdate(listOf(AccidentBookExtraFieldsEntity(0, "shift", "late", "X1")))
        }
        // single() fails if the repeated upsert left two rows.
        val stored = dao.getAllAccidentBooks(0).value()!!.single()
        assertEquals("Hall 3", stored.accidentLocation)
        assertEquals("Carl", stored.action!!.done_by)
        // Equality with the row fetched by id covers every column, including the embedded action.
        assertEquals(stored, dao.getById(stored.accidentBookId).value())
        assertEquals(1, io { dao.getAccidentBookCount() })
        assertEquals(listOf("late"), io { extraDao.getAllAccidentBookExtraFields("X1") }.map { it.value })
    }

    @Test
    fun nearAccidentsWithImagesAndExtraFields() {
        val dao = db.nearAccidentDao()
        val imagesDao = db.imagesDao()
        val extraDao = db.nearAccidentExtraFieldDao()
        val entry = NearAccidentEntity(0, Date(1_000_000), "Yard", "slipped", "Ben", 1, null, noAction, 1, 0, 0, 1,
            "D1", "N1", "U1", "X2", null, Date(1_000_000))
        io {
            dao.insertOrUpdate(entry)
            // Replaces the first insert, so the newer description is read back.
            dao.insertOrUpdate(entry.copy(accidentDescription = "slipped on oil"))
            imagesDao.insertOrUpdate(listOf(ImagesEntity(0, "N1", 1, "img-a", 0), ImagesEntity(0, "N1", 1, "img-b", 1)))
            // img-b2 takes img-b's place: afterwards only img-a and img-b2 are listed for N1 with
            // type 1.
            imagesDao.insertOrUpdate(listOf(ImagesEntity(0, "N1", 1, "img-b2", 1)))
            // A type 2 image for N1; the count of 2 and the type 1 listing both leave it out.
            imagesDao.insertAll(listOf(ImagesEntity(0, "N1", 2, "other-type", 0)))
            extraDao.insertOrUpdate(listOf(NearAccidentExtraFieldsEntity(0, "area", "north", "X2")))
        }
        val withImages = dao.getAllNearAccidentsWithImages(0, 1).value()!!.single()
        assertEquals("slipped on oil", withImages.accidentDescription)
        assertEquals(2, withImages.imagesCount)
        assertEquals(listOf("img-a", "img-b2"), imagesDao.getNearAccidentImages("N1", 1).value()!!.map { it.image })
        assertEquals(listOf("north"), io { extraDao.getAllNearAccidentExtraFields("X2") }.map { it.value })
        io {
            // Re-keys N1's images to N2, then deletes them under N2. The empty list shows that
            // none remain under N2.
            imagesDao.updateKey("N1", "N2")
            imagesDao.deleteEntry("N2")
        }
        assertEquals(emptyList<ImagesEntity>(), io { imagesDao.getNearAccidentImagesList("N2", 1) })
    }

    @Test
    fun unsafeActivitiesAndTheirExtraFields() {
        val dao = db.unsafeActivityDao()
        val extraDao = db.unsafeActivityExtraFieldDao()
        val entry = UnsafeActivityEntity(0, Date(1_000_000), "Roof", "no harness", "Ben", 2, null, noAction, 1, 0, 0, 1,
            null, "S1", null, null, null, null)
        io {
            dao.insertOrUpdate(entry)
            dao.insertOrUpdate(entry.copy(accidentLocation = "Roof 2"))
            extraDao.insertOrUpdate(listOf(UnsafeActivityExtraFieldsEntity(0, "crew", "B", "S1")))
        }
        // This DAO's list query is named getAllNearAccidents. single() fails if the second
        // insertOrUpdate added a row instead of replacing.
        val stored = dao.getAllNearAccidents(0).value()!!.single()
        assertEquals("Roof 2", stored.accidentLocation)
        assertEquals(stored, dao.getById(stored.nearAccidentId).value())
        assertEquals(listOf("B"), io { extraDao.getAllUnsafeActivityExtraFields("S1") }.map { it.value })
    }

    @Test
    fun usersRolesAndQualifications() {
        val userDao = db.userDao()
        val roleDao = db.userDepartmentRoleDao()
        io {
            // The department exists before the role row that places U2 in it.
            db.departmentDao().insert(DepartmentEntity("D1", "B1", "Sales", 2))
            userDao.insert(UserEntity("anna@example.org", "Anna", "U1", "Smith", null, true, arrayListOf("news")))
            userDao.insert(UserEntity(null, "Ben", "U2", "Jones"))
            roleDao.insert(UserDepartmentRoleEntity("D1", "U2", 4))
            db.qualificationDao().insert(QualificationEntity("First aider", "Q1", 24))
            db.userQualificationDao().insertOrUpdate(UserQualificationEntity("U2", "Q1", 1, Date(5_000_000), 0))
        }
        // The consent list must survive a round trip through the database, which needs a converter
        // for the list column.
        assertEquals(arrayListOf("news"), userDao.getUser("U1").value()!!.emailConsentCategories)
        // Only U2 has a role row in D1, so U1 is not listed.
        assertEquals(listOf("U2"), userDao.getDepartmentMembers("D1").value()!!.map { it.key })
        assertEquals(4, io { roleDao.getUserDepartment("U2") }.role)
        assertEquals(listOf("Q1"), db.qualificationDao().getQualifications().value()!!.map { it.key })
        // The stored qualification row reads back with isValid true.
        assertEquals(listOf(true), db.userQualificationDao().getUserQualifications("U2").value()!!.map { it.isValid })
    }

    @Test
    fun accidentCauses() {
        val dao = db.accidentCauseDao()
        io {
            dao.insertAll(mutableListOf(AccidentCauseEntity("k1", "Fall", true)))
            dao.insert(AccidentCauseEntity("k2", "Cut", true))
        }
        // Rows from insertAll and insert are both returned, in insertion order as asserted.
        assertEquals(listOf("Fall", "Cut"), io { dao.getAll() }.map { it.displayName })
    }
}
