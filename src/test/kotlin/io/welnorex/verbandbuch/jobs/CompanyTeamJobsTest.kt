/*
 * Drives MainActivity's team screens for creating, joining, viewing, leaving and deleting a
 * company, and the plans screen. Server state is set up through user() and call() and checked
 * through the server's endpoints and SQL on the app's database. Each test gets a fresh database;
 * newDevice() is used where this device must be unknown to the server, since its id stays the same
 * across tests. Tests follow one order: make users, start(), navigate with go() or teamView(),
 * type and click with idling in between, then assert the screen name, a dialog or toast text, and
 * server or database state.
 */
package io.welnorex.verbandbuch.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.Spinner
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.click
import io.welnorex.verbandbuch.jobs.AppDriver.fragment
import io.welnorex.verbandbuch.jobs.AppDriver.go
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.rows
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.jobs.AppDriver.start
import io.welnorex.verbandbuch.jobs.AppDriver.type
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.companyKeyOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.departmentOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.dialog
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.get
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.member
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.message
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.newDevice
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.officeIdOf
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.press
import io.welnorex.verbandbuch.jobs.BranchOfficeJobs.user
import io.welnorex.verbandbuch.ui.teamManagement.createTeam.TeamManagementCreateFragment
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoin
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementPayment.TeamManagementPaymentArgs
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementView.SkuDetailsModelList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** D3-D9: join or create a company, the team overview, leaving and deleting it, the plans. */
@RunWith(RobolectricTestRunner::class)
class CompanyTeamJobsTest {
    /**
     * Starts the backend and sets its URL property before any test runs.
     */
    init { AppDriver.server }
    /**
     * Clears the database singleton before each test; server data from earlier tests remains.
     */
    @Before fun newDatabase() = AppDriver.newDatabase()

    /** D4: the create tab of nav_team makes the account, the device and the company, and leads to the team overview. */
    @Test
    fun createACompany() {
        // The server forgets this device, so the app starts with no account or company.
        newDevice()
        val activity = start()
        activity.go(R.id.nav_team)
        // Page 1 of the pager shows the create form; the join tests use the page shown first.
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        idle()
        // fragment<T>() also searches child fragment managers, so the pager's page fragment is
        // found by type.
        val form = activity.fragment<TeamManagementCreateFragment>().requireView()
        form.type(R.id.teamname_input, "Muster GmbH")
        form.type(R.id.first_name_input, "Erika")
        form.type(R.id.last_name_input, "Muster")
        form.type(R.id.email_input, "erika@example.org")
        form.findViewById<CheckBox>(R.id.privacy_statement_checkBox).isChecked = true
        form.findViewById<CheckBox>(R.id.termsAndCondition_checkBox).isChecked = true
        // Runs main-looper work queued by the text and checkbox changes before the button is
        // clicked.
        idle(5)
        form.click(R.id.create_team_button)
        idle()
        assertEquals("teamManagementView", activity.screen())
    }

    /** D3: the 8-character code leads to the details form, which makes the account, registers the device and joins as employee. */
    @Test
    fun joinACompanyWithItsCode() {
        val admin = user("chef")
        newDevice()
        val activity = start()
        activity.go(R.id.nav_team)
        // The join code is the admin's branch_office_id.
        activity.fragment<TeamManagementJoin>().requireView().apply { type(R.id.code_input, officeIdOf(admin)); click(R.id.next_button) }
        idle()
        assertEquals("teamManagementJoinTwo", activity.screen())
        activity.type(R.id.first_name_input, "Max")
        activity.type(R.id.last_name_input, "Mustermann")
        activity.type(R.id.email_input, "max@example.org")
        activity.findViewById<CheckBox>(R.id.privacy_statement_checkBox).isChecked = true
        activity.findViewById<CheckBox>(R.id.termsAndCondition_checkBox).isChecked = true
        // Selects the first department in the spinner; the check below shows it is the admin's
        // department.
        activity.findViewById<Spinner>(R.id.department_spinner).setSelection(0)
        idle(5)
        assertEquals("Muster GmbH beitreten: Muster GmbH", activity.findViewById<TextView>(R.id.join_team_label).text.toString())
        assertTrue(activity.findViewById<View>(R.id.join_button).isEnabled)
        activity.click(R.id.join_button)
        idle(40)
        assertEquals("teamManagementView", activity.screen())
        // With here = true the key is not used, since the request is sent with this device's id.
        val me = member("", here = true)
        // Role 0 is what an employee who joined gets.
        assertEquals("max@example.org" to 0, me["email"].asString to me["role"].asInt)
        assertEquals(departmentOf(admin), me["department"].asJsonObject["key"].asString)
        activity.go(R.id.profileFragment)
        assertEquals("Muster GmbH", activity.findViewById<TextView>(R.id.profile_branch_office).text.toString())
    }

    /** D3: a company at its member limit is refused by the details form's check. */
    @Test
    fun aFullCompanyCannotBeJoined() {
        val admin = user("chef")
        // Two more members make three, the limit shown as "max. 3" in adminOverviewAndPlans.
        user("a", department = departmentOf(admin)); user("b", department = departmentOf(admin))
        newDevice()
        val activity = start()
        activity.go(R.id.nav_team)
        activity.fragment<TeamManagementJoin>().requireView().apply { type(R.id.code_input, officeIdOf(admin)); click(R.id.next_button) }
        idle()
        // message() reads the text of the latest AlertDialog.
        assertEquals(activity.getString(R.string.member_limit_exceeded_description), dialog().message())
        dialog().press()
        // Confirming the refusal leads back to dashboardFragment.
        assertEquals("dashboardFragment", activity.screen())
    }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * Returns the activity through apply, so it chains after start(); the 20 rounds give the
     * overview's server calls time to land.
     */
    private fun MainActivity.teamView() = apply { go(R.id.teamManagementView); idle(20) }

    /** D5, D8: the admin sees counts with the limit; the upgrade stays off while billing offers no products; the plans list four tiers. */
    @Test
    fun adminOverviewAndPlans() {
        val admin = user("chef", here = true)
        user("max", department = departmentOf(admin))
        val activity = start().teamView()
        // The admin plus the one employee make 2, shown with the limit 3.
        assertEquals("Mitglieder: 2 (max. 3)", activity.text(R.id.teamview_members))
        assertEquals("1 Standorte", activity.text(R.id.teamview_branch_offices))
        assertEquals(View.VISIBLE to false, activity.findViewById<View>(R.id.upgrade_plan).let { it.visibility to it.isEnabled })
        assertEquals(View.GONE, activity.findViewById<View>(R.id.restore_upgrade).visibility)
        // get() observes the Room LiveData and idles until it holds the current company.
        val company = AppDriver.database.companyDao().getCurrentCompany().get()!!
        // An empty SkuDetailsModelList is passed; the tier titles below do not depend on it.
        activity.go(R.id.teamManagementPayment, TeamManagementPaymentArgs(company, SkuDetailsModelList()).toBundle())
        val tiers = listOf(R.id.paymentTierOne, R.id.paymentTierTwo, R.id.paymentTierThree, R.id.paymentTierFour).map { activity.findViewById<View>(it) }
        assertEquals(listOf("Klein", "Mittel", "Groß", "Sehr groß"), tiers.map { it.findViewById<TextView>(R.id.tier_title).text.toString() })
        assertEquals("bis zu 5 Mitglieder", tiers[0].findViewById<TextView>(R.id.tier_members).text.toString())
    }

    /** D9: a stored receipt offers the restore; the server refuses it, so the company keeps its limit. */
    @Test
    fun restoringAReceiptLeavesTheLimit() {
        val admin = user("chef", here = true)
        val activity = start()
        // runBlocking is needed because updatePurchaseDetails suspends; the last argument 3
        // matches the max_size checked at the end.
        runBlocking { AppDriver.database.companyDao().updatePurchaseDetails("token", "tier_one_monthly", companyKeyOf(admin), 3) }
        activity.teamView()
        activity.click(R.id.restore_upgrade)
        // The server's refusal shows as the unknown-error toast, and the button stays enabled for
        // another try.
        assertEquals(activity.getString(R.string.unknown_error_occured), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.findViewById<View>(R.id.restore_upgrade).isEnabled)
        // rows() returns the first column as strings, so the stored size reads "3".
        assertEquals(listOf("3"), rows("SELECT max_size FROM CompanyEntity WHERE `key` = '${companyKeyOf(admin)}'"))
    }

    /** D6: an employee leaves; the server and this device forget the company. */
    @Test
    fun anEmployeeLeavesTheCompany() {
        // The inner user() creates the company under "chef"; "max" then joins its department on
        // this device.
        val me = user("max", here = true, department = departmentOf(user("chef")))
        val company = companyKeyOf(me)
        val activity = start().teamView()
        activity.click(R.id.leave_team)
        assertEquals(activity.getString(R.string.leave_company), dialog().message())
        dialog().press()
        assertEquals("nav_team", activity.screen())
        // member(me) asks with the "device-" id that user() registered, and the department is now
        // JSON null.
        assertTrue(member(me)["department"].isJsonNull)
        assertEquals(emptyList<Any>(), rows("SELECT display_name FROM CompanyEntity WHERE `key` = '$company'"))
    }

    /** D7: the only admin deletes the company when no one else is in it. */
    @Test
    fun theOnlyAdminDeletesTheCompany() {
        val admin = user("chef", here = true)
        val company = companyKeyOf(admin)
        val activity = start().teamView()
        activity.click(R.id.delete_team)
        // No toast before the dialog means the empty-company check passed.
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.Are_you_sure_to_delete_company), dialog().message())
        dialog().press()
        assertEquals("nav_team", activity.screen())
        // For a deleted company the server answers with the plain JSON string
        // RESPONSE_RESOURCE_MISSING.
        assertEquals("RESPONSE_RESOURCE_MISSING", call("GET", "company/details", headers = mapOf("X-Company-Key" to company)).asString)
        assertEquals(emptyList<Any>(), rows("SELECT display_name FROM CompanyEntity WHERE `key` = '$company'"))
    }

    /** D7: with other members the only admin may not delete; with another admin the button means leave. */
    @Test
    fun deletingNeedsAnEmptyCompanyAndLeavingAnotherAdmin() {
        val admin = user("chef", here = true)
        val other = user("max", department = departmentOf(admin))
        val activity = start().teamView()
        activity.click(R.id.delete_team)
        // With another member present, deleting is refused with a toast and no dialog.
        assertEquals(activity.getString(R.string.cannot_remove_company_employee_error), ShadowToast.getTextOfLatestToast())
        // Role 3 is set for the other member on the server only.
        call("PUT", "user/setRole", mapOf("user_key" to other, "role" to 3))
        idle(20) // the repository hands out the last answer for 3 s
        activity.click(R.id.delete_team)
        // The same button now asks to leave rather than delete.
        assertEquals(activity.getString(R.string.leave_company), dialog().message())
    }
}
