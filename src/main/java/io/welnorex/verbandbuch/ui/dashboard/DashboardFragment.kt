/*
 * Shows a dashboard with four tabbed pages and a company card, and sends the user to onboarding
 * until a stored flag says it is finished. onCreateView builds the binding, the view model and the
 * pager. onResume then checks the preference; once onboarding is done, setCompanyData observes the
 * company from the view model, and for a present company getCurrentUser shows the employee count
 * to admins. companyData keeps the currently observed LiveData so that each resume replaces the
 * previous observer.
 */
package io.welnorex.verbandbuch.ui.dashboard

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.databinding.DashboardFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.TeamStateAdapter
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class DashboardFragment : ScopedFragment(), KodeinAware {

    override val kodein by closestKodein()
    private val viewModelFactory: DashboardViewModelFactory by instance()

    lateinit var viewModel: DashboardViewModel
    lateinit var binding: DashboardFragmentBinding

    private lateinit var root: View

    private var prefs: SharedPreferences? = null

    /**
     * Holds the LiveData that setCompanyData last observed, so that its observers can be removed
     * before a new one is attached on the next resume.
     */
    private var companyData: LiveData<*>? = null

    internal val constants = Constants()
    private val prefsFilename = constants.prefsFilename

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DashboardFragmentBinding.inflate(inflater, container, false)
        root = binding.root
        // Stays null when the fragment has no context at this point.
        prefs = context?.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)

        viewModel = ViewModelProvider(this, viewModelFactory).get(
            DashboardViewModel::class.java
        )

        // building pager
        val listFragment = ArrayList<Fragment>()
        // Each page gets its position index from 0 to 3, which matches the tab titles the mediator
        // below assigns by position; a fifth page would also need a new when branch, or its tab
        // would stay untitled.
        listFragment.add(DashboardItemsFragment(0))
        listFragment.add(DashboardItemsFragment(1))
        listFragment.add(DashboardItemsFragment(2))
        listFragment.add(DashboardItemsFragment(3))

        val pager = root.findViewById<ViewPager2>(R.id.pager)

        // childFragmentManager ties the page fragments to this fragment rather than to the
        // activity.
        pager.adapter = TeamStateAdapter(childFragmentManager, lifecycle, listFragment)

        TabLayoutMediator(binding.tabLayout, pager) { tab, position ->
            when (position) {
                0 -> tab.text = getString(R.string.week)
                1 -> tab.text = getString(R.string.month)
                2 -> tab.text = getString(R.string.year)
                3 -> tab.text = getString(R.string.all)
            }
        }.attach()

        binding.companyCard.setOnClickListener {
            val direction = DashboardFragmentDirections.actionDashboardFragmentToTeamManagementView()
            findNavController().navigate(direction)
        }

        return root
    }

    override fun onResume() {
        super.onResume()

        // without preferences the onboarding is not enforced
        val onboardingDone = prefs?.getBoolean(constants.sharedPref.onboardingDone, false) ?: true

        // onResume runs every time the dashboard comes back into view, so this check repeats until
        // the flag is stored as true.
        if (!onboardingDone) {
            val direction = DashboardFragmentDirections.actionDashboardFragmentToOnboarding1Fragment()
            findNavController().navigate(direction)
        }
        else {
            setCompanyData()
        }
    }

    private fun setCompanyData() = launch {
        val data = viewModel.getDbCompany()
        // Without this step, every resume would add one more observer on viewLifecycleOwner, and
        // the card would be updated once per accumulated observer.
        companyData?.removeObservers(viewLifecycleOwner)
        companyData = data
        data.observe(viewLifecycleOwner, Observer<CompanyEntity?> { entity ->

            // disable Card on no company
            binding.companyCard.visibility = if(entity != null) View.VISIBLE else View.GONE
            binding.companyName.visibility = if(entity != null) View.VISIBLE else View.GONE

            if (entity != null) {
                binding.companyName.text = entity.displayName
                getCurrentUser(entity)
            }
            else{
                // With no company, the view model's remote statistics value is cleared by posting
                // null.
                viewModel.statisticDataRemote.postValue(null)
            }
        })
    }

    fun getCurrentUser(companyEntity: CompanyEntity) = launch {
        val data = viewModel.getCurrentUser()
        // observeOnce reads the user a single time; the count is hidden first, so a non-admin or
        // null user never sees a value left over from an earlier run.
        data.observeOnce { user ->
            binding.employeeCount.visibility = View.GONE

            if (user?.role == UserRole.ROLE_ADMIN.userRole) {
                binding.employeeCount.visibility = View.VISIBLE
                // For example, an admin in a company with employeeCount 12 and maxSize 20 sees "12
                // (max. 20)" filled into the countEmployeeWithValue string.
                binding.employeeCount.text = getString(R.string.countEmployeeWithValue,"${companyEntity.employeeCount} (max. ${companyEntity.maxSize})")
            }
        }
    }
}
