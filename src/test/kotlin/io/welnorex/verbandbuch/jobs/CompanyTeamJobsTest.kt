package io.welnorex.verbandbuch.jobs

import android.widget.CheckBox
import androidx.viewpager2.widget.ViewPager2
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.click
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.fragment
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.go
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.idle
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.screen
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.start
import io.welnorex.verbandbuch.jobs.CompanyTeamJobs.type
import io.welnorex.verbandbuch.stubs.server.BackendStub
import io.welnorex.verbandbuch.ui.teamManagement.createTeam.TeamManagementCreateFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CompanyTeamJobsTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }
        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    /** D4: the create tab of nav_team makes the account, the device and the company, and leads to the team overview. */
    @Test
    fun createACompany() {
        val activity = start()
        activity.go(R.id.nav_team)
        activity.findViewById<ViewPager2>(R.id.pager).currentItem = 1
        idle()
        val form = activity.fragment<TeamManagementCreateFragment>().requireView()
        form.type(R.id.teamname_input, "Muster GmbH")
        form.type(R.id.first_name_input, "Erika")
        form.type(R.id.last_name_input, "Muster")
        form.type(R.id.email_input, "erika@example.org")
        form.findViewById<CheckBox>(R.id.privacy_statement_checkBox).isChecked = true
        form.findViewById<CheckBox>(R.id.termsAndCondition_checkBox).isChecked = true
        idle(5)
        form.click(R.id.create_team_button)
        idle()
        assertEquals("teamManagementView", activity.screen())
    }
}
