package io.welnorex.verbandbuch.jobs

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.all
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.departmentOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.dialog
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.item
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.member
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.officeIdOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.press
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.row
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.up
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.user
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** D12-D14: members by department, a member's role and qualifications, one's own department. */
@RunWith(RobolectricTestRunner::class)
class TeamMembersJobsTest {
    init { AppDriver.server }
    @Before fun newDatabase() = AppDriver.newDatabase()


    /** An admin on this device with an employee holding a first-aid qualification and one in a second department; opened at the members of the branch office. */
    private fun membersScreen(): Pair<MainActivity, String> {
        val admin = user("chef", here = true)
        val max = user("max", department = departmentOf(admin))
        user("eva", department = lager(admin))
        call("POST", "user/qualification/set", mapOf("user_key" to max, "qualifications" to listOf(mapOf("key" to "q_first_aid", "last_refresh" to "2026-01-05T10:00:00+0000"))))
        val activity = start()
        activity.go(R.id.teamManagementView); idle(20)
        activity.click(R.id.view_branch_offices); idle(20)
        activity.row("Muster GmbH").item().click(R.id.view_members); idle(20)
        assertEquals("teamManagementMembers", activity.screen())
        return activity to max
    }

    /** D12: the start sync stores every department's members, listed by department with their qualifications; removing one takes them out of the department and leaves this device's company. */
    @Test
    fun membersByDepartmentAndRemovingOne() {
        val (activity, max) = membersScreen()
        assertEquals("Default Department (2)", activity.findViewById<TextView>(R.id.department_name).text.toString())
        activity.row("Lager (1)").item().click(R.id.collapse_icon)
        listOf("chef Muster", "max Muster", "eva Muster").forEach { assertTrue(it, activity.row(it).isShown) }
        val row = activity.row("max Muster").up(R.id.member_list_item_container)
        assertTrue(row.all().filterIsInstance<TextView>().any { it.text.startsWith("Ersthelfer (") })
        row.click(R.id.remove_employee_container)
        dialog().press()
        assertEquals(activity.getString(R.string.employee_removed_successfully), ShadowToast.getTextOfLatestToast())
        assertTrue(member(max)["department"].isJsonNull)
        activity.go(R.id.dashboardFragment); activity.go(R.id.teamManagementView); idle(20)
        assertEquals("Muster GmbH", activity.findViewById<TextView>(R.id.teamview_title_admin).text.toString())
        activity.click(R.id.change_department_button)
        assertEquals("changeDepartmentFragment", activity.screen())
    }

    /** A second department, "Lager", in the branch office of [admin]. */
    private fun lager(admin: String): String {
        val office = call("GET", "branchOffice/details", headers = mapOf("X-BranchOffice-ID" to officeIdOf(admin))).asJsonObject["key"].asString
        return call("POST", "department/create", mapOf("branch_office_key" to office, "display_name" to "Lager")).asJsonObject["key"].asString
    }

    /** D12: the start sync asks for every department at once; answers that come in together are all stored, members and department leads alike. */
    @Test
    fun answersForSeveralDepartmentsThatComeInTogetherAreAllStored() {
        val admin = user("chef")
        val store = lager(admin)
        val max = user("max", department = departmentOf(admin), role = 1)
        val eva = user("eva", department = store, role = 1)
        val repository = BranchOfficeJobs.repository
        fun together(ask: suspend (String) -> Any): Set<String?> {
            AppDriver.database.openHelper.writableDatabase.execSQL("DELETE FROM user")
            listOf(departmentOf(admin), store).forEach { GlobalScope.launch { ask(it) } }
            Thread.sleep(1000) // both answers arrive before the main thread's next turn, as on a busy phone at start
            idle()
            return rows("SELECT key FROM user").toSet()
        }
        assertEquals(setOf(admin, max, eva), together { repository.getDepartmentEmployees(it) })
        assertEquals(setOf(max, eva), together { repository.getDepartmentManagers(it) })
    }

    /** D13: an admin may give any role up to admin; here department lead, and a second qualification. */
    @Test
    fun changeAMembersRoleAndQualifications() {
        val (activity, max) = membersScreen()
        activity.row("max Muster").up(R.id.member_list_item_container).performClick(); idle()
        assertEquals("teamManagementAlterMember", activity.screen())
        val roles = activity.findViewById<View>(R.id.alterRoleRecyclerView).all().filterIsInstance<TextView>().map { it.text.toString() }
        assertEquals(listOf(3, 2, 1, 0).map { activity.getString(io.welnorex.verbandbuch.ui.teamManagement.UserRole.fromInt(it)!!.userRoleName) }, roles)
        activity.row(activity.getString(R.string.departmentManagement)).item().performClick()
        activity.findViewById<View>(R.id.qualification_list).all().filterIsInstance<CompoundButton>().first { it.text == "Brandschutzhelfer" }.isChecked = true
        activity.click(R.id.save_changes); idle()
        assertEquals(1, member(max)["role"].asInt)
        assertEquals(listOf("Brandschutzhelfer", "Ersthelfer"), member(max)["qualifications"].asJsonArray.map { it.asJsonObject["display_name"].asString }.sorted())
    }

    /** D14: a department lead who moves to another department of the branch office becomes an employee. */
    @Test
    fun aDepartmentLeadChangesDepartmentAndBecomesEmployee() {
        val admin = user("chef")
        val store = lager(admin)
        val max = user("max", here = true, department = departmentOf(admin), role = 1)
        val activity = start()
        // The user's department is stored only after the overview has asked for it.
        link(max, departmentOf(admin), "later")
        activity.go(R.id.teamManagementView); idle(20)
        link(max, "later", departmentOf(admin)); idle(20)
        activity.click(R.id.change_department_button)
        assertEquals("changeDepartmentFragment", activity.screen())
        activity.row("Lager").item().performClick()
        activity.click(R.id.change_department_button); idle()
        assertEquals(activity.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(store to 0, departmentOf("", here = true) to member("", here = true)["role"].asInt)
    }

    private fun link(user: String, from: String, to: String) = AppDriver.database.run {
        openHelper.writableDatabase.execSQL("UPDATE userDepartmentRole SET departmentKey = ? WHERE userKey = ? AND departmentKey = ?", arrayOf(to, user, from))
        invalidationTracker.refreshVersionsAsync()
    }

    /** D14: a branch office lead who moves to a department of another branch office becomes an employee. */
    @Test
    fun aBranchOfficeLeadChangesBranchOfficeAndBecomesEmployee() {
        val admin = user("chef")
        val office = call("POST", "branchOffice/create", mapOf("company_key" to BranchOfficeJobs.companyKeyOf(admin), "display_name" to "Werk Süd")).asJsonObject["key"].asString
        val store = call("POST", "department/create", mapOf("branch_office_key" to office, "display_name" to "Lager")).asJsonObject["key"].asString
        user("max", here = true, department = departmentOf(admin), role = 2)
        val activity = start()
        activity.go(R.id.teamManagementView); idle(20)
        activity.click(R.id.change_branch_office)
        activity.findViewById<RecyclerView>(R.id.branchOfficeRecyclerView).scrollToPosition(1); idle(2)
        activity.row("Werk Süd").item().click(R.id.branch_office_label)
        activity.row("Lager").up(R.id.department_list_container).performClick()
        activity.click(R.id.change_branch_office_button); idle()
        assertEquals(activity.getString(R.string.saved_successfully), ShadowToast.getTextOfLatestToast())
        assertEquals(store to 0, departmentOf("", here = true) to member("", here = true)["role"].asInt)
    }
}
