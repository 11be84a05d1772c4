/*
 * Shows one branch office's details. onCreateView binds the navigation arguments into the layout
 * and builds the view model. Each onResume reads the office once from the local database and fills
 * in its name, address, code and either a QR code or its fallback view, then keeps observing the
 * office's managers. It also reads the current user once to decide whether the edit button
 * appears. The edit button navigates on with whatever office is bound at that moment.
 */
package io.welnorex.verbandbuch.ui.branchOffices.branchOfficeDetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidmads.library.qrgenearator.QRGContents
import androidmads.library.qrgenearator.QRGEncoder
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.zxing.WriterException
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.databinding.BranchOfficeDetailsFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.teamManagement.UserRole
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class BranchOfficeDetailsFragment : ScopedFragment(),
    View.OnClickListener, KodeinAware {
    override val kodein by closestKodein()

    private lateinit var viewModel: BranchOfficeDetailsViewModel
    private val viewModelFactory: BranchOfficeDetailsViewModelFactory by instance()
    private lateinit var binding: BranchOfficeDetailsFragmentBinding
    private lateinit var root: View
    internal lateinit var members: UserListResponse
    internal lateinit var departments: DepartmentListResponse
    internal lateinit var managers: JSONArray
    internal val constants = Constants()
    internal val helper = Helper()
    private val args: BranchOfficeDetailsFragmentArgs by navArgs()
    /**
     * Kept so the previous managers observer can be removed before a new one is attached, since
     * setDetails runs again on every resume.
     */
    private var managersLiveData: LiveData<List<UserEntity>>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.branch_office_details_fragment,
            container,
            false
        )
        // These argument values are shown until updateBranchOffice replaces the office with the
        // database copy.
        binding.members = args.members
        binding.branchOffices = args.branchOffice
        binding.departments = args.departments
        // Needed so LiveData-backed expressions in the layout update with the fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        root = binding.root
        viewModel = ViewModelProvider(this, viewModelFactory).get(BranchOfficeDetailsViewModel::class.java)
        return root
    }

    /**
     * Runs on every return to the screen, so edits made elsewhere show up without recreating the
     * view.
     */
    override fun onResume() {
        super.onResume()
        updateBranchOffice()
        getCurrentUser()
    }

    private fun getCurrentUser() = launch {
        viewModel.getCurrentUserAsync().await().observeOnce(this@BranchOfficeDetailsFragment, androidx.lifecycle.Observer {
            if(it != null){
                // Roles are compared as numbers, so any role ranked at or above branch office lead
                // gets the edit button. Lower roles leave it in whatever visibility the layout
                // gives it, because it is never hidden here.
                if(it.role >= UserRole.ROLE_BRANCH_OFFICE_LEAD.userRole) {
                    binding.editBranchOffice.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun updateBranchOffice() = launch {
        // Relies on the office bound in onCreateView from the arguments for its id; observeOnce
        // takes a single emission rather than following later database changes.
        viewModel.getBranchOfficeDb(binding.branchOffices!!.branchOfficeId).observeOnce(this@BranchOfficeDetailsFragment, androidx.lifecycle.Observer {
            if (it != null) {
                binding.branchOffices = it
                setDetails(it)
                binding.codeInput.setText(it.branchOfficeId)
                // A QR code is only built when an auth token exists, because the deep link needs
                // both the id and the token; otherwise the alternative view is shown.
                if(!it.authToken.isNullOrEmpty()) {
                    setQrCode(helper.getDeepLinkUrl(it.branchOfficeId, it.authToken))
                } else {
                    binding.qrCodeAlt.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun setDetails(branchOffice: BranchOfficeEntity) {
        binding.branchOfficeNameValue.setText(branchOffice.displayName)
        // Null and empty parts are both turned into "" so the joins below can test with isNotEmpty
        // alone.
        val street = if(branchOffice.street.isNullOrEmpty()) "" else branchOffice.street
        val city = if(branchOffice.city.isNullOrEmpty()) "" else branchOffice.city
        val zipCode = if(branchOffice.zipCode.isNullOrEmpty()) "" else branchOffice.zipCode
        var address = ""
        if(street.isNotEmpty()) {
            address += street
        }
        // Separators are added only when text already exists, so missing parts leave no stray
        // commas or spaces. For example, street S, zip Z and city C give "S, Z C"; city C alone
        // gives "C"; nothing at all shows "-".
        if(zipCode.isNotEmpty()) {
            if(address.isNotEmpty()) {
                address += ", "
            }
            address += zipCode
        }
        if(city.isNotEmpty()) {
            if(address.isNotEmpty()) {
                address += " "
            }
            address += city
        }
        binding.branchOfficeAddressValue.text = if(address.isEmpty()) "-" else address
        getBranchOfficeManagersDb(branchOffice.branchOfficeId)
        binding.editBranchOffice.setOnClickListener(this)
        binding.downloadPdf.setOnClickListener(this)
        binding.shareLink.setOnClickListener(this)
    }

    private fun getBranchOfficeManagersDb(branchOfficeId: String) = launch {
        // Detaches the earlier observer first; without this, each resume would add another
        // observer writing the same field.
        managersLiveData?.removeObservers(this@BranchOfficeDetailsFragment)
        val liveData = viewModel.getBranchOfficeManagersDb(branchOfficeId)
        managersLiveData = liveData
        liveData.observe(this@BranchOfficeDetailsFragment, androidx.lifecycle.Observer {
            setBranchOfficeManagers(it)
        })
    }

    private fun setBranchOfficeManagers(managers: List<UserEntity>) {
        var data = ""
        for(i in managers.indices){
            // Appends ", " unless the entry equals the list's last entry, so ["Ana Berg", "Tom
            // Lund"] becomes "Ana Berg, Tom Lund". An empty list leaves "", which is shown as "-".
            data += managers[i].firstname+" "+managers[i].lastname+ if(managers[i] != managers[managers.lastIndex]) ", " else ""
        }
        binding.branchOfficeLeadValue.setText(if(data == "") "-" else data)
    }

    private fun setQrCode(value: String){
        // The code is sized to half the screen width in pixels. The bitmap's colors are taken from
        // app color resources rather than plain black and white.
        val qrgEncoder = QRGEncoder(
            value,
            null,
            QRGContents.Type.TEXT,
            resources.displayMetrics.widthPixels / 2
        )
        qrgEncoder.colorWhite = ContextCompat.getColor(requireContext(), R.color.defaultBackground)
        qrgEncoder.colorBlack = ContextCompat.getColor(requireContext(), R.color.qrBlackColor)
        // If encoding throws WriterException, the stack trace is printed and the QR image is left
        // unchanged.
        try {
            val bitmap = qrgEncoder.bitmap
            binding.qrCode.setImageBitmap(bitmap)
        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passes the currently bound office, which after resume is the database copy rather
            // than the original argument.
            R.id.edit_branch_office -> findNavController().navigate(BranchOfficeDetailsFragmentDirections.actionBranchOfficeDetailsFragmentToAlterBranchOfficeFragment(binding.branchOffices!!))
            else -> System.out.println("no valid button")
        }
    }
}
