package io.welnorex.verbandbuch.ui.nearAccident

import android.view.View
import androidx.lifecycle.Observer
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {

    /**
     * Resolved on first use from the application context, which must implement KodeinAware;
     * reading it before the fragment is attached fails the cast.
     */
    override val kodein by lazy { (context?.applicationContext as KodeinAware).kodein }
    lateinit var binding: FragmentNearAccidentOverviewBinding
    lateinit var nearAccidentViewModel: io.welnorex.verbandbuch.database.NearAccidentViewModel
    private var synchronizedKey: String? = null
    private var isSynchronized = false

    private fun saveNearAccidentWithDepartment(currentUser: UserDetails) = launch {
        val departmentData = nearAccidentViewModel.getUserDepartment(currentUser.key).await()
        // The fragment itself, not its view, owns this observer, so every emission of the
        // department runs another save for as long as the fragment lives.
        departmentData.observe(this@NearAccidentOverview, Observer { department ->
            saveNearAccidentToDatabase(department)
        })

    }


    private fun saveUnsafeActivityWithDepartment(currentUser: UserDetails) = launch {
        val departmentData = nearAccidentViewModel.getUserDepartment(currentUser.key).await()
        departmentData.observe(this@NearAccidentOverview, Observer { department ->
            saveUnsafeActivityToDatabase(department)
        })
    }

    private fun getDepartment() = launch {
        // Without a department key nothing is loaded or observed.
        if (binding.viewModel!!.departmentKey == null)
            return@launch
        val departmentId = binding.viewModel!!.departmentKey!!
        nearAccidentViewModel.getDepartment(departmentId)
        nearAccidentViewModel.userDepartment.observe(viewLifecycleOwner, getDepartmentObserver())
    }

    fun getBranchOffice(branchOfficeId: String) = launch {
        nearAccidentViewModel.getBranchOffice(branchOfficeId)
        // When the branch office LiveData is null, no observer is attached and nothing is
        // reported.
        nearAccidentViewModel.userBranchOffice?.observe(viewLifecycleOwner, getBranchOfficeObserver())
    }

    fun getBranchOfficeManagers(branchOfficeId: String) = launch {
        nearAccidentViewModel.getBranchOfficeManagers(branchOfficeId)
        nearAccidentViewModel.userBranchOfficeManagers?.observe(viewLifecycleOwner, getBranchOfficeManagersObserver())
    }

    // Remembers the key of the shown record once it has been synchronized.
    private fun observeSyncStatus() {
        // Only company records are tracked; type 1 is a near accident, any other type an unsafe
        // activity.
        if (binding.viewModel!!.isCompany) {
            if (binding.viewModel!!.type == 1) {
                nearAccidentViewModel.getNearAccident(binding.viewModel!!.nearAccidentId).observe(viewLifecycleOwner, Observer { accident ->
                    accident?.let {
                        // Once set, the flag is never cleared here, even if a later emission is
                        // not synchronized.
                        if (it.isSynchronized == 1) {
                            isSynchronized = true
                            synchronizedKey = accident.key
                        }
                    }
                })
            } else {
                nearAccidentViewModel.getUnsafeActivity(binding.viewModel!!.nearAccidentId)
                        .observe(viewLifecycleOwner, Observer { accident ->
                            accident?.let {
                                if (it.isSynchronized == 1) {
                                    isSynchronized = true
                                    synchronizedKey = accident.key
                                }
                            }
                        })
            }
        }
    }

}
