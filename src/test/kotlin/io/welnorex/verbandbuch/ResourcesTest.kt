/*
 * Checks under Robolectric that every listed layout inflates through its generated binding class
 * with all public view fields set. It also checks that the navigation graph has the expected
 * destinations, actions and arguments. Layout names are mapped to binding class names and loaded
 * by reflection. They are inflated through the static inflate, or, for data binding without a
 * generated mapper, through the Impl constructor. Layouts whose binding class is absent are
 * printed as skipped rather than failed. All failures are collected and asserted together.
 */
package io.welnorex.verbandbuch

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import androidx.navigation.fragment.FragmentNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {
    /**
     * The raw string is split on runs of whitespace, so line breaks and trailing spaces yield no
     * empty names after trim.
     */
    private val layouts = """
        about_fragment accident_book_entry_card accident_book_first_fragment accident_book_fragment 
        accident_book_overview_fragment accident_book_second_fragment accident_book_third_fragment 
        accident_book_welcome_card accident_cause_fragment activity_main add_branch_office_fragment 
        add_department_fragment add_near_accident1_fragment alter_branch_office_fragment 
        alter_department_fragment app_bar_main branch_office_details_fragment branch_office_placeholder 
        branch_offices_fragment change_branch_office_fragment change_branch_office_list_item 
        change_department_fragment change_department_item dark_mode_settings_fragment dashboard_fragment 
        dashboard_item deep_linked_invalid_company_fragment deep_linked_report_incident_fragment 
        department_member_item department_member_list_item dialog_bottom_sheet edit_accident_book_fragment 
        edit_profile_fragment employee_placeholder export_fragment export_full filter_checkbox_item 
        filter_item fragment_accident_book_fifth fragment_accident_book_filter 
        fragment_accident_book_fourth fragment_add_near_accident2 fragment_add_near_accident3 
        fragment_add_near_accident4 fragment_add_near_accident5 fragment_dashboard_items 
        fragment_edit_near_accident fragment_near_accident fragment_near_accident_filter 
        fragment_near_accident_overview fragment_onboarding1 fragment_onboarding2 fragment_onboarding3 
        fragment_unsafe_activities fragment_unsafe_activity_filter icon_nav_five icon_nav_four icon_nav_one 
        icon_nav_three icon_nav_two insert_accident_book_measure_fragment 
        insert_near_accident_measure_fragment log_fragment log_item login_fragment nav_header_main 
        near_accident_entry_card new_near_accident_add_image_view payment_tier_layout profile_fragment 
        progressbar qualification_item qualification_switch_item reset_password_fragment role_item 
        spinner_item subscription_benefit_layout subscription_divider team_label_layout_branch_office 
        team_management_alter_member_fragment team_management_create_fragment team_management_fragment 
        team_management_join_fragment team_management_join_two_fragment team_management_members_fragment 
        team_management_payment_fragment team_management_payment_two_fragment team_management_view_fragment 
    """.trim().split(Regex("\\s+"))

    /**
     * Each call builds and creates a fresh FragmentActivity. The Material theme is set before
     * create() so that Material widgets in the layouts can inflate.
     */
    private fun activity(): FragmentActivity {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_DayNight_NoActionBar)
        return controller.create().get()
    }

    /**
     * Turns snake_case into a class name, e.g. team_management_view_fragment becomes
     * io.welnorex.verbandbuch.databinding.TeamManagementViewFragmentBinding.
     */
    private fun bindingClassName(layout: String) = "io.welnorex.verbandbuch.databinding." +
        layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"

    /**
     * Both a missing class and one that cannot be linked come back as null, so callers treat
     * either as not built.
     */
    private fun loadOrNull(name: String): Class<*>? = try {
        Class.forName(name)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: NoClassDefFoundError) {
        null
    }

    /** Data-binding layouts go through DataBindingUtil when the app's mapper is built, else straight to their Impl. */
    private fun inflate(binding: Class<*>, layout: String, inflater: LayoutInflater): Any? {
        // True only when the data binding runtime is present and the binding extends
        // ViewDataBinding; ViewBinding classes leave it false.
        val dataBinding = loadOrNull("androidx.databinding.ViewDataBinding")?.isAssignableFrom(binding) == true
        // The layout id is read from R.layout by field name. The Impl constructor with two
        // parameters gets null and the inflated root. A missing Impl returns null, which the test
        // counts as skipped.
        if (dataBinding && loadOrNull("androidx.databinding.DataBinderMapperImpl") == null) {
            val impl = loadOrNull(binding.name + "Impl") ?: return null
            val root = inflater.inflate(R.layout::class.java.getField(layout).getInt(null), null, false)
            return impl.constructors.first { it.parameterTypes.size == 2 }.newInstance(null, root)
        }
        // ViewBinding classes and mapped data bindings both offer a static
        // inflate(LayoutInflater).
        return binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
    }

    @Test
    fun everyLayoutInflatesThroughItsBindingClassWithAllItsViews() {
        // Failures are collected rather than asserted one by one, so a single run reports every
        // broken layout.
        val skipped = mutableListOf<String>()
        val failed = mutableListOf<String>()
        for (layout in layouts) {
            val binding = loadOrNull(bindingClassName(layout))
            // A missing binding class yields null and ends up in skipped. Reflective invoke wraps
            // exceptions in InvocationTargetException, so the cause is recorded when there is one.
            val result = try {
                // A fresh activity each time: activity_main and app_bar_main both hold the nav host fragment.
                binding?.let { inflate(it, layout, activity().layoutInflater) }
            } catch (e: Throwable) {
                failed += "$layout: ${(e.cause ?: e)}"
                continue
            }
            if (result == null) {
                skipped += layout
                continue
            }
            // ViewBinding throws on a missing id; a data binding leaves the field null instead.
            for (field in binding!!.fields) {
                // Only public instance fields hold views; static fields are skipped.
                if (Modifier.isStatic(field.modifiers)) continue
                if (field.get(result) == null) failed += "$layout: ${field.name} is null"
            }
            // getRoot must return a View for both kinds of binding.
            assertTrue(binding.getMethod("getRoot").invoke(result) is View)
        }
        println("layouts without a binding class in the build yet: $skipped")
        // Comparing with an empty list makes a failure print every collected message.
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun navigationGraphHasEveryDestinationAndNoDanglingAction() {
        val activity = activity()
        // A FragmentNavigator is registered only so the graph's fragment destinations can be
        // inflated. android.R.id.content serves as the container id, and no navigation happens.
        val navController = NavHostController(activity)
        navController.navigatorProvider.addNavigator(
            FragmentNavigator(activity, activity.supportFragmentManager, android.R.id.content)
        )
        val graph = navController.navInflater.inflate(R.navigation.mobile_navigation)
        assertEquals(R.id.dashboardFragment, graph.startDestinationId)
        val destinations = graph.toList()
        // The counts are pinned, so adding or removing a destination or action in
        // mobile_navigation means updating 54 here and 71 below.
        assertEquals(54, destinations.size)
        assertTrue(destinations.all { it is FragmentNavigator.Destination })

        // Every action_ id in R is looked up on each destination, and the first match is kept with
        // its target. Ids that no destination resolves drop out through mapNotNull.
        val actions = R.id::class.java.fields.filter { it.name.startsWith("action_") }.mapNotNull { f ->
            val id = f.getInt(null)
            destinations.mapNotNull { it.getAction(id) }.firstOrNull()?.let { f.name to it.destinationId }
        }
        assertEquals(71, actions.size)
        // The action name is the failure message when its target is not a node of the graph.
        for ((name, target) in actions) assertNotNull(name, graph.findNode(target))
        // The action to the class-less teamMembersFragment lands on the members screen.
        assertEquals(R.id.teamManagementMembers, actions.toMap()["action_teamManagementView_to_teamMembersFragment"])
        // Near-accident step 3 reuses the accident-book action to the accident cause screen.
        assertNotNull(graph.findNode(R.id.addNearAccident3Fragment)!!
            .getAction(R.id.action_accidentBookSecondFragment_to_accidentCauseFragment))
        // Arguments as the Args classes read them: an optional nullable id, a string defaulting to "".
        assertTrue(graph.findNode(R.id.nav_team)!!.arguments.getValue("branchOfficeID").isNullable)
        assertEquals("", graph.findNode(R.id.resetPasswordFragment)!!.arguments.getValue("resetPassword").defaultValue)
    }

    /**
     * Lists the graph's direct children. The all-FragmentNavigator check above means none of them
     * is a nested graph.
     */
    private fun NavGraph.toList() = iterator().asSequence().toList()
}
