package io.welnorex.verbandbuch.database

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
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
        var seen = false
        var result: T? = null
        val observer = Observer<T> { seen = true; result = it }
        observeForever(observer)
        val end = System.currentTimeMillis() + 5000
        while (!seen && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        removeObserver(observer)
        check(seen) { "no value" }
        return result
    }

    @Before
    fun openThroughTheAppsPath() {
        db = AccidentBookDatabase(RuntimeEnvironment.getApplication())
        io { db.clearAllTables() }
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
        assertEquals(listOf(CompanyEntity("Acme GmbH", 4, "C1", 20, "sub", "sku.basic", "token")), io { companyDao.getByKey("C1") })
        assertEquals("auth-1", branchOfficeDao.getBranchOffice("B1").value()!!.authToken)
        assertEquals(listOf("B1", "B2"), branchOfficeDao.getAllBranchOffices().value()!!.map { it.branchOfficeId })
        assertEquals(listOf("D1", "D3"), departmentDao.getAllBranchOfficeDepartments("B1").value()!!.map { it.departmentKey })
        assertEquals("Sales & Service", departmentDao.getDepartment("D1").value()!!.displayName)
        assertEquals("D1", departmentDao.getUserDepartment("U1").value()!!.departmentKey)
        assertEquals(listOf(ExtraFieldsEntity(8, "machine", 2)), extraFieldsDao.getAllExtraFieldsWhereType(2).value())

        // the device's user (SystemUserEntity row 1) belongs to the company; nothing in the app writes that row yet
        db.openHelper.writableDatabase.execSQL("INSERT INTO SystemUserEntity (system_user_id, company_key) VALUES (1, 'C1')")
        io {
            companyDao.updatePurchaseDetails("token-2", "sku.pro", "C1", 50)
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
            departmentDao.deleteWhereBranchOfficeId("B2")
            branchOfficeDao.delete("B2")
        }
        assertEquals(0, departmentDao.getDepartment("D1").value()!!.employeeCount)
        assertNull(companyDao.getCurrentCompany().value())
        assertNull(branchOfficeDao.getCurrentBranchOffice("1").value())
        assertEquals(listOf("D1", "D3"), io { departmentDao.getAllDepartmentsSynced() }.map { it.departmentKey })
        assertEquals(listOf("B1"), branchOfficeDao.getAllBranchOffices().value()!!.map { it.branchOfficeId })
    }
}
