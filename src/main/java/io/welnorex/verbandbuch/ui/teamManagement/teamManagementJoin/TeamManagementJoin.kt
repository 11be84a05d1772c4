package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoin

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.gson.Gson
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.databinding.TeamManagementJoinFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import io.welnorex.verbandbuch.ui.login.LoginViewModel
import io.welnorex.verbandbuch.ui.teamManagement.TeamManagementFragmentDirections
import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.Frame
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.view.CameraView

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import ly.count.android.sdk.Countly

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * Class, which will handle all processes regarding joining a company
 * @param [branchOfficeId] The id of the branchOffice to which should joined
 */
class TeamManagementJoin(private val branchOfficeId: String? = null) : ScopedFragment(), View.OnClickListener,
    KodeinAware {

    override val kodein: Kodein by closestKodein()
    private val viewModelFactory by instance<TeamManagementJoinViewModelFactory>()

    internal val model: TeamManagementJoinViewModel by viewModels()

    internal val constants: Constants = Constants()
    internal val helper: Helper = Helper()

    private var alreadyNavigated = false

    private lateinit var branchOfficeDetails: LiveData<Resource<Any>>
    internal lateinit var progressBar: ProgressBar

    private lateinit var barcodeScanner: BarcodeScanner

    private lateinit var cameraView: CameraView
    private var barcodeScanned: Boolean = false

    /**
     * Runs for each preview frame while Fotoapparat is started. It relies on barcodeScanner, which
     * initBarcodeScanner sets before the camera can be started.
     */
    private val myFrameProcessor: FrameProcessor = FrameProcessor {
        scanImageForBarcode(it)
    }

    private lateinit var viewModel: TeamManagementJoinViewModel
    private lateinit var binding: TeamManagementJoinFragmentBinding

    private lateinit var root: View
    private lateinit var scanQrCodeButton: RelativeLayout
    private lateinit var fotoapparat: Fotoapparat
    private lateinit var scrollView: ScrollView


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.team_management_join_fragment,
            container,
            false
        )

        viewModel = ViewModelProvider(this, viewModelFactory).get(TeamManagementJoinViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        root = binding.root
        cameraView = binding.cameraView
        scrollView = binding.scrollView

        // Must run after cameraView is assigned, because the Fotoapparat builder draws its preview
        // into that lateinit view.
        initBarcodeScanner()
        // A user already stored locally hides the login option, and the local company data is
        // removed with the flag set to false.
        checkIfUserExists()

        val nextButton = root.findViewById<Button>(R.id.next_button)
        nextButton.setOnClickListener(this)

        scanQrCodeButton = root.findViewById(R.id.qr_code)
        scanQrCodeButton.setOnClickListener(this)

        root.findViewById<TextView>(R.id.join_by_code).setOnClickListener(this)

        binding.loginButton.setOnClickListener(this)

        progressBar = root.findViewById(R.id.progressBar)

        return root


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only an id passed to the constructor triggers an immediate lookup. A null or empty id
        // leaves the form for manual or QR entry.
        if (!branchOfficeId.isNullOrEmpty()) {
            model.branchOfficeId.postValue(branchOfficeId)
            getBranchOfficeDetails(branchOfficeId)
        }
    }

    /**
     * Function, which will delete the data
     * @param [userEntity] The userEntity, which will be used to delete the data
     */
    private fun removeLocalCompanyData(userEntity: UserEntity) = launch {
        viewModel.removeLocalData(userEntity, false)
    }

    /**
     * Function, which will check if a user exists in local storage.
     */
    private fun checkIfUserExists() = launch {
        val localUserData = viewModel.getLocalUser()

        localUserData.observeOnce(this@TeamManagementJoin) {
            if (it != null) {
                binding.alreadyRegisteredTextView.visibility = View.GONE
                binding.loginButton.visibility = View.GONE
                removeLocalCompanyData(it)
            }
        }
    }


    /**
     * Method, which will init all components for the Barcode scanner
     */
    private fun initBarcodeScanner() {
        fotoapparat = Fotoapparat.with(requireContext())
            .into(cameraView)           // view which will draw the camera preview
            .previewScaleType(ScaleType.CenterCrop)  // we want the preview to fill the view
            .frameProcessor(myFrameProcessor)
            .build()

        val options = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                Barcode.FORMAT_ALL_FORMATS)
            .build()
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
        barcodeScanner = BarcodeScanning.getClient(options)
    }

    /**
     * Methode, which will cancel the qr codes scan
     */
    override fun onStop() {
        super.onStop()
        // Leaving the screen stops the camera and restores the form, so returning to it never
        // shows a frozen preview.
        toggleCameraView(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::barcodeScanner.isInitialized) barcodeScanner.close()
    }

    /**
     * Method, which will scan the frame, which we get from the hardware camera for barcodes
     * @param [picture] The picture from the hardware camera
     */
    internal fun scanImageForBarcode(picture: Frame) {
        // Fotoapparat preview frames are passed on as NV21 bytes. Their size and rotation let ML
        // Kit orient the image before searching it.
        val image = InputImage.fromByteArray(
            picture.image,
            /* image width */picture.size.width,
            /* image height */picture.size.height,
            picture.rotation,
            InputImage.IMAGE_FORMAT_NV21
        )

        barcodeScanner.process(image)
            .addOnSuccessListener { barcodes ->
                for (barcode in barcodes) {

                    // Acts on a barcode only while no lookup is running. getBranchOfficeDetails
                    // sets the flag, and its SUCCESS (with data) and ERROR branches clear it.
                    // Other barcodes in the same batch, and later frames, are skipped meanwhile.
                    if (!barcodeScanned) {
                        val branchOfficeIdFromQrCode = barcode.rawValue
                        branchOfficeIdFromQrCode?.let {
                            val uri = helper.parseDeepLinkURI(it)
                            // A deep link carrying a "branchOfficeID" query parameter yields that
                            // value. Any other content, such as a bare id, is used as the whole
                            // string.
                            val decodedBranchOfficeId = uri.getQueryParameter("branchOfficeID") ?: uri.toString()

                            // Only a value of exactly constants.branchOfficeIdLength characters is
                            // looked up. Anything else rebuilds the scanner and shows the
                            // no-branch-office message.
                            if (decodedBranchOfficeId.length == constants.branchOfficeIdLength) {
                                getBranchOfficeDetails(decodedBranchOfficeId)
                            } else {
                                toggleCameraView(false)
                                initBarcodeScanner()
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.errorMessageNoBranchOffice),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                        // Runs even when rawValue is null or the value was rejected, so the first
                        // barcode found always closes the camera and brings back the form.
                        toggleCameraView(false)
                    }

                }
            }
            .addOnFailureListener {
                // Task failed with an exception
                println("ERROR An Exception occurred")
            }
    }

    /**
     * Method, which will get the details of a branchOffice, based on a branchOfficeId
     * @param [id] The branchOfficeId for which we wants details
     */
    private fun getBranchOfficeDetails(id: String) = launch {
        // Set before the request starts, so frames that arrive during the lookup cannot start a
        // second one.
        barcodeScanned = true

        branchOfficeDetails = viewModel.getBranchOfficeDetails(id)

        // Observers left from an earlier lookup, for example after tapping the next button twice,
        // are dropped so one result cannot run the handler several times.
        if (branchOfficeDetails.hasActiveObservers()) {
            branchOfficeDetails.removeObservers(viewLifecycleOwner)
        }

        if (!branchOfficeDetails.hasActiveObservers()) {
            //this allows to navigate only once to the destination after the observer was set up again
            branchOfficeDetails.observe(viewLifecycleOwner, Observer { data ->
                if (data == null) return@Observer
                when (data.status) {
                    Status.SUCCESS -> {
                        // The Fotoapparat instance and ML Kit client are rebuilt after every
                        // finished lookup, on both SUCCESS and ERROR, before the next scan.
                        initBarcodeScanner()
                        progressBar.visibility = View.GONE
                        data.data?.let {
                            // Detached on the first result that carries data, so later emissions
                            // of the same LiveData do not navigate again.
                            branchOfficeDetails.removeObservers(viewLifecycleOwner)
                            // The shown code only ever sets alreadyNavigated to true, so each
                            // fragment instance navigates to the next step at most once.
                            if (!alreadyNavigated) {
                                // The payload is typed Any?, so it is round-tripped through Gson
                                // into a BranchOfficeEntity. asJsonObject throws if the payload
                                // does not serialize to a JSON object.
                                val result = Gson().toJsonTree(data.data).asJsonObject
                                val branchOffice: BranchOfficeEntity = Gson().fromJson(result, BranchOfficeEntity::class.java)
                                val action = TeamManagementFragmentDirections.actionGlobalTeamManagementJoinTwo(
                                    id,
                                    branchOffice.displayName,
                                    branchOffice.companyKey
                                )
                                findNavController().navigate(action)

                                alreadyNavigated = true
                            }
                            // Only reached when data is non-null. A SUCCESS without data leaves
                            // scanning blocked until another lookup ends.
                            barcodeScanned = false
                        }
                    }
                    Status.ERROR -> {
                        Log.e("Error", "${data.data}")
                        Toast.makeText(requireContext(), getString(R.string.errorMessageNoBranchOffice), Toast.LENGTH_SHORT).show()
                        progressBar.visibility = View.GONE
                        initBarcodeScanner()
                        barcodeScanned = false
                    }
                    Status.LOADING -> {
                        progressBar.visibility = View.VISIBLE
                    }
                }
            })
        }


    }

    /**
     * Implemented functio to triger specific funktions based on a click
     * @param [v] The view which has been clicked
     */
    override fun onClick(v: View?) {
        // A null view falls through to the else branch.
        when (v?.id) {
            R.id.next_button -> {

                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyStartJoiningViaManuelCode)

                // Without an entered id nothing happens. An empty string is still passed to the
                // lookup.
                model.branchOfficeId.value?.let {
                    getBranchOfficeDetails(it)
                }
            }

            R.id.qr_code -> {
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyStartJoiningViaScanningQR)

                // Without the permission the camera is started only from
                // onRequestPermissionsResult once the user grants it.
                if (isCameraPermissionGranted()) {
                    toggleCameraView(true)
                } else {
                    requestCameraPermission()
                }
            }

            R.id.login_button -> {
                val action = TeamManagementFragmentDirections.actionNavTeamToLoginFragment(LoginViewModel())
                this.findNavController().navigate(action)
            }

            else -> System.out.println("no valid button")
        }
    }

    /**
     * Method, which will be executed when the fragment is started
     */
    override fun onStart() {
        super.onStart()
    }


    /**
     * Implemented funktion, which will handle the result from the permission request
     * @param [requestCode] An uniq code for the request
     * @param [permissions] The permission, which we requested
     * @param [grantResults] The result of the permission request
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            // Must match the request code used in requestCameraPermission.
            42 -> {
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty()
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                ) {
                    // permission was granted
                    toggleCameraView(true)
                } else {
                    // permission denied
                    Toast.makeText(
                        context, getString(R.string.camera_permission_required),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Method, which will check if the camera permission is granted
     */
    private fun isCameraPermissionGranted() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    /**
     * Method, which will request the camera permissions, if not granted already
     */
    private fun requestCameraPermission() = requestPermissions(arrayOf(Manifest.permission.CAMERA), 42)

    /**
     * Method, which will be triggert when the qr code must be scanned and the camera view
     * should be displayed instead of the layout
     * @param [toggleOn] The state of the cameraView
     */
    private fun toggleCameraView(toggleOn: Boolean) {
        when (toggleOn) {
            true -> {
                cameraView.visibility = View.VISIBLE
                scrollView.visibility = View.GONE
                // Callers reach this only after the camera permission has been confirmed or just
                // granted.
                fotoapparat.start()
            }
            else -> {
                cameraView.visibility = View.GONE
                scrollView.visibility = View.VISIBLE
                fotoapparat.stop()
            }
        }
    }
}
