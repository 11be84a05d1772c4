/*
 * Drives the branch-office and department view models, and the add-office form, against the
 * backend that AppDriver starts. Checks cover both the server's answers and what the app's Room
 * database holds afterwards. A fresh database is set before each test, but server state lives on
 * for the whole JVM, so each test makes its own user and company and filters every lookup by the
 * keys it created. addOffice is the shared setup. View-model calls go through result(), which
 * idles the main looper until the LiveData holds a final status, and idle() after each change runs
 * pending main-looper work before the database is read.
 */
package io.welnorex.verbandbuch.jobs

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.AlterDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.CreateDepartmentRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteBranchOfficeRequest
import io.welnorex.verbandbuch.data.retrofitModels.company.DeleteDepartment
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.AppDriver.type
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.companyKeyOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.departments
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.item
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.json
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.officeIdOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.offices
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.repository
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.result
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.row
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.user
import io.welnorex.verbandbuch.ui.branchOffices.addBranchOffice.AddBranchOfficeViewModel
import io.welnorex.verbandbuch.ui.branchOffices.alterBranchOffice.AlterBranchOfficeViewModel
import io.welnorex.verbandbuch.ui.department.addDepartment.AddDepartmentViewModel
import io.welnorex.verbandbuch.ui.department.alterDepartment.AlterDepartmentViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** D10, D11: branch offices and departments, through the screens' view models against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class BranchOfficesJobsTest {
    /**
     * Reading AppDriver.server makes the object initialise, which starts the backend and sets the
     * verbandbuch.backendUrl system property before any activity or repository in these tests is
     * created.
     */
    init { AppDriver.server }

    /**
     * Clears the database singleton so rows from an earlier test never reach offices() or
     * departments(); the server's data is kept.
     */
    @Before fun newDatabase() = AppDriver.newDatabase()

    /**
     * Creates an office named "Werk Süd" under [company] from the form's LiveData fields, then its
     * department "Lager" as a separate call keyed by the new office's key. Returns the office key
     * first and its branch_office_id second.
     */
    private fun addOffice(company: String): Pair<String, String> {
        val add = AddBranchOfficeViewModel(repository).apply {
            branchOfficeName.value = "Werk Süd"; address.value = "Hauptstr. 1"; zipCode.value = "89073"; city.value = "Ulm"; department.value = "Lager"
        }
        // json() serialises the Resource's data with Gson, so fields are read by their serialized
        // names "key" and "branch_office_id".
        val office = json(result(add.createBranchOffice(company)))
        val key = office["key"].asString
        assertEquals(Status.SUCCESS, result(add.createDepartment(CreateDepartmentRequest(key, "Lager"))).status)
        idle()
        return key to office["branch_office_id"].asString
    }

    @Test
    fun addAlterAndDeleteABranchOffice() {
        // user("a") creates a company with this admin; companyKeyOf reads company_key from the
        // admin's office, so the new office joins that company.
        val company = companyKeyOf(user("a"))
        val (key, id) = addOffice(company)
        assertEquals(8, id.length)
        // Filtering by the new key ignores any other office the table may hold, such as the
        // company's first one.
        assertEquals(listOf("Hauptstr. 1"), offices().filter { it.key == key }.map { it.street })
        assertEquals(listOf("Lager"), departments().filter { it.branchOfficeId == id }.map { it.displayName })

        val alter = AlterBranchOfficeViewModel(repository)
        // The request's arguments are positional: office key, company key, name, street, city, zip
        // code.
        assertEquals(Status.SUCCESS, result(alter.alterBranchOffice(AlterBranchOfficeRequest(key, company, "Werk Nord", "Ring 2", "Ulm", "89075"))).status)
        idle()
        assertEquals(listOf("Werk Nord"), offices().filter { it.key == key }.map { it.displayName })

        // DeleteBranchOfficeRequest takes the branch_office_id first and the key second, the
        // reverse of addOffice's pair.
        assertEquals(Status.SUCCESS, result(alter.removeBranchOffice(DeleteBranchOfficeRequest(id, key))).status)
        idle()
        assertEquals(emptyList<Any>(), offices().filter { it.key == key })
        // Deleting the office also removes its departments from the local database, matched here
        // by branch_office_id.
        assertEquals(emptyList<Any>(), departments().filter { it.branchOfficeId == id })
    }

    @Test
    fun addRenameAndDeleteADepartment() {
        val (key, id) = addOffice(companyKeyOf(user("a")))
        // The office now has two departments, "Lager" from addOffice and "Büro", whose key is kept
        // for the rename and the delete.
        val dep = json(result(AddDepartmentViewModel(repository).createDepartment(CreateDepartmentRequest(key, "Büro"))))["key"].asString
        idle()
        val alter = AlterDepartmentViewModel(repository)
        assertEquals(Status.SUCCESS, result(alter.alterDepartment(AlterDepartmentRequest(dep, "Verwaltung"))).status)
        idle()
        assertEquals(listOf("Verwaltung"), departments().filter { it.departmentKey == dep }.map { it.displayName })
        assertEquals(Status.SUCCESS, result(alter.deleteDepartment(DeleteDepartment(dep))).status)
        idle()
        // After renaming and deleting "Büro", only the department from addOffice is left under the
        // office id.
        assertEquals(listOf("Lager"), departments().filter { it.branchOfficeId == id }.map { it.displayName })
    }

    @Test
    fun formsNeedANameAndAnEmptyDepartmentToDelete() {
        // A name made only of spaces counts as missing even when a department is given.
        val add = AddBranchOfficeViewModel(repository).apply { branchOfficeName.value = " "; department.value = "Lager" }
        assertFalse(add.isFormValid())
        // A name alone is not enough: the first department must be filled in as well.
        add.branchOfficeName.value = "Werk"; add.department.value = ""
        assertFalse(add.isFormValid())
        // isFormValid fails on a blank department name; isFormValid1 fails while the department
        // still has 2 members.
        val alter = AlterDepartmentViewModel(repository).apply { departmentName.value = "  "; departmentMembers.value = 2 }
        assertFalse(alter.isFormValid()); assertFalse(alter.isFormValid1())
        alter.departmentMembers.value = 0
        // With 0 members the department may be deleted.
        assertTrue(alter.isFormValid1())
    }

    /** D10 through the screen: two offices one after the other, each with a main and an extra department, each get exactly theirs. */
    @Test
    fun eachAddedOfficeGetsItsOwnDepartments() {
        // here = true also registers this device under the admin, so the app started next acts as
        // that admin.
        val company = companyKeyOf(user("chef", here = true))
        val activity = start()
        for ((office, deps) in listOf("Werk Süd" to listOf("Lager", "Versand"), "Werk Ost" to listOf("Montage", "Prüfung"))) {
            // Each round opens the form anew with the company key as its argument.
            activity.go(R.id.addBranchOfficeFragment, bundleOf("companyKey" to company))
            activity.type(R.id.branch_office_name_input, office); activity.type(R.id.new_department_input, deps[0])
            activity.click(R.id.add_extra_departments)
            (activity.findViewById<LinearLayout>(R.id.extra_departments_layout).getChildAt(0) as EditText).setText(deps[1])
            activity.click(R.id.add_branch_office); idle(20)
            // Leaving the form screen is taken as the sign that the save went through.
            assertNotEquals("addBranchOfficeFragment", activity.screen())
        }
        // The server's office list names its fields "display_name" and "branchOfficeId";
        // departmentsOf finds an office by name and lists its departments sorted, so creation
        // order does not matter.
        val serverOffices = call("GET", "company/branchOffices", headers = mapOf("X-Company-Key" to company)).asJsonArray.map { it.asJsonObject }
        fun departmentsOf(name: String) = serverOffices.first { it["display_name"].asString == name }["branchOfficeId"].asString.let { id ->
            call("GET", "branchOffice/departments", headers = mapOf("X-BranchOffice-ID" to id)).asJsonArray.map { it.asJsonObject["display_name"].asString }.sorted()
        }
        assertEquals(listOf("Lager", "Versand"), departmentsOf("Werk Süd"))
        assertEquals(listOf("Montage", "Prüfung"), departmentsOf("Werk Ost"))
    }

    /** D10: the admin's list of branch offices opens the details with the 8-character code and the invite QR code; PDF and share do nothing. */
    @Test
    fun branchOfficeListAndDetailsWithTheInvite() {
        val admin = user("chef", here = true)
        val activity = start()
        activity.go(R.id.teamManagementView); idle(20)
        activity.click(R.id.view_branch_offices); idle(20)
        // item() climbs from the matching text view to its RecyclerView list item, so the row's
        // other views can be read; "Muster GmbH" is the name user() gives the company.
        val office = activity.row("Muster GmbH").item()
        // One member, the admin alone, and "-" as no office leader is set.
        assertEquals(listOf("1 Mitglieder", "Standortleitung: -"), listOf(R.id.teamview_members_count, R.id.teamview_branch_office_leader_name)
            .map { office.findViewById<TextView>(it).text.toString() })
        office.click(R.id.show_details); idle(20)
        // The code shown is the admin's branch_office_id from the server.
        assertEquals(officeIdOf(admin), activity.findViewById<TextView>(R.id.code_input).text.toString())
        assertNotNull(activity.findViewById<ImageView>(R.id.qr_code).drawable)
        activity.click(R.id.download_pdf); activity.click(R.id.share_link)
        // After the PDF and share clicks the app stays on the details screen.
        assertEquals("branchOfficeDetailsFragment", activity.screen())
    }
}
