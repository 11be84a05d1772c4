/*
 * Inflates the company screen, sets the toolbar title and hides the keyboard, then fills a
 * two-page pager whose tabs are linked through a TabLayoutMediator. The join page receives the
 * optional branchOfficeID from the navigation arguments, and the create page takes no input.
 * onCreateView must run before onViewCreated, because the second method reads the inflated root.
 */
package io.welnorex.verbandbuch.ui.teamManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.teamManagement.createTeam.TeamManagementCreateFragment
import io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin.TeamManagementJoin

/**
 * `TeamManagementFragment` shows tabs for joining and creating a company
 */
class TeamManagementFragment : Fragment() {

    /**
     * Set in onCreateView and read in onViewCreated; reading it before inflation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var root : View
    internal val constants = Constants()
    private val helper = Helper()

    /**
     * Read lazily from the fragment arguments on first access; branchOfficeID is null when the
     * caller passed none.
     */
    private val args: TeamManagementFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // set title
        (activity as AppCompatActivity).findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.menu_company)

        // Hide keyboard
        helper.hideKeyboard(requireActivity())

        // Initialization
        root = inflater.inflate(R.layout.team_management_fragment, container, false)

        return root
    }

    /**
     * Sets up the pager with its child fragments and links it to the tab layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The list order sets the page positions, with join at 0 and create at 1. The tab labels
        // below depend on this order. The adapter uses the child fragment manager and the view
        // lifecycle, so the pages are tied to this fragment's view.
        val fragmentList = arrayListOf<Fragment>(
            TeamManagementJoin(args.branchOfficeID),
            TeamManagementCreateFragment()
        )

        // Set Adapter
        root.findViewById<ViewPager2>(R.id.pager).adapter = TeamStateAdapter(
            childFragmentManager,
            viewLifecycleOwner.lifecycle,
            fragmentList
        )

        // Set Tab Layout and link it with the ViewPager
        TabLayoutMediator(
            root.findViewById<TabLayout>(R.id.tab_layout),
            root.findViewById<ViewPager2>(R.id.pager)
        ) { tab, position ->
            tab.text = getString(
                if (position == 0){
                    // Position 0 shows the join page, so it gets the company label.
                    R.string.my_Company
                } else {
                    // Every position other than 0 gets this label, which with two pages means only
                    // position 1.
                    R.string.Create_a_Company
                }
            )
        }.attach()
    }
}
