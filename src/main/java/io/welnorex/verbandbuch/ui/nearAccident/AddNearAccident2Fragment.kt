/*
 * Lets the user attach photos to a near-accident report, kept as a list of Bitmaps on the view
 * model passed in through navigation arguments. onCreateView builds one square slot per stored
 * image, plus empty placeholders up to constants.maxNearAccidentImages, and registers the gallery,
 * camera and permission launchers. Tapping a slot stores its index in clickedImage. An empty slot
 * goes through the camera permission check to a camera-or-gallery sheet, and a filled one offers
 * delete or swap. Each returned picture is center-cropped and scaled in handleUri, then stored in
 * the list and shown in a slot, while a delete rebuilds every slot from the list.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.databinding.DialogBottomSheetBinding
import io.welnorex.verbandbuch.databinding.FragmentAddNearAccident2Binding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.ui.base.ScopedFragment

import java.io.File
import java.io.IOException

import kotlin.math.min

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein

/**
 * This fragment is providing the option to add images to the report
 */
class AddNearAccident2Fragment : ScopedFragment(), View.OnClickListener,
    KodeinAware {
    override val kodein by closestKodein()
    private lateinit var binding: FragmentAddNearAccident2Binding
    private lateinit var root: View
    /**
     * The view model arrives through the navigation arguments and is bound to the layout, so
     * images added here travel with it to the next step.
     */
    private val nearAccidentArg: AddNearAccident2FragmentArgs by navArgs()

    /**
     * Width and height in pixels of every slot. getDimension is truncated by toInt, while the
     * margins below use getDimensionPixelSize.
     */
    private var imageViewSize = 0
    private var horizontalMarginLeft = 0
    private var horizontalMarginRight = 0
    private var verticalMargin = 0

    /**
     * Holds the slots in order, so the child index of each slot equals its image index and its
     * view id.
     */
    private lateinit var linearLayout: LinearLayout

    //photopicker
    private lateinit var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>
    /**
     * Index of the slot tapped last. handleUri and deleteImage read it after the picker, camera or
     * dialog returns.
     */
    private var clickedImage = 0
    private val constants: Constants = Constants()

    //camera
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * FileProvider URI for a fixed cache file named tmp.jpg. The camera writes into it, so every
     * capture reuses the same file.
     */
    private lateinit var imageUri: Uri
    private lateinit var takePicture: ActivityResultLauncher<Uri?>
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_add_near_accident2,
            container,
            false
        )
        binding.viewModel = nearAccidentArg.viewModel
        binding.lifecycleOwner = this

        root = binding.root

        imageViewSize = resources.getDimension(R.dimen.near_accident_height).toInt()
        horizontalMarginLeft = resources.getDimensionPixelSize(R.dimen.zero)
        horizontalMarginRight = resources.getDimensionPixelSize(R.dimen.padding_inner_small)
        verticalMargin = resources.getDimensionPixelSize(R.dimen.padding_inner_small)

        // The slots are built after the view model is bound, because resetImageViews reads its
        // image list.
        checkCompany()

        linearLayout = root.findViewById(R.id.new_near_accident_image_layout)
        resetImageViews()

        pickMedia = registerForActivityResult(
            ActivityResultContracts.PickVisualMedia()
        ) { uri: Uri? ->
            if (uri != null) {
                handleUri(uri)
            }
        }

//        camera handling
        val photoFile = File(requireActivity().cacheDir, "tmp.jpg")
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            "io.welnorex.verbandbuch.fileprovider",
            photoFile
        )
        takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
            // The callback's Boolean is true only if the camera saved a picture to imageUri; a
            // cancelled capture adds nothing.
            if (it)
                handleUri(imageUri)
            photoFile.delete()
        }
        requestPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
                if (isGranted) {
                    // If the permission is refused, nothing opens, so the gallery is also
                    // unreachable from an empty slot until the camera permission is granted.
                    openImagePicker()
                }
            }

        binding.nextButton.setOnClickListener(this)

        return root
    }

    private fun handleUri(uri: Uri) {
        // A decode failure or running out of memory ends the method quietly, leaving the list and
        // slots unchanged.
        val croppedImage = try {
            getCroppedImage(
                ImageDecoder.decodeBitmap(
                    ImageDecoder.createSource(
                        requireContext().contentResolver,
                        uri
                    )
                )
            )
        } catch (e: IOException) {
            return
        } catch (e: OutOfMemoryError) {
            return
        }

        if (clickedImage < constants.maxNearAccidentImages) {
            // A tap on an empty slot appends to the list and fills the first free slot, not the
            // tapped one. With one image stored, tapping slot 2 puts the picture in slot 1. A tap
            // on a filled slot, which comes from swap, replaces that entry.
            if (clickedImage >= binding.viewModel?.nearAccidents?.size ?: 0) {
                setImage(binding.viewModel?.nearAccidents?.size ?: 0, croppedImage)
                binding.viewModel?.nearAccidents?.add(croppedImage)
            } else {
                binding.viewModel?.nearAccidents?.set(clickedImage,
                    croppedImage
                )
                setImage(clickedImage, croppedImage)
            }
        }
    }

    /**
     * Takes the largest centered square and scales it to 1024 by 1024 with filtering off.
     */
    private fun getCroppedImage(originalImage: Bitmap): Bitmap {
        // Get the width and height of the original image
        val width = originalImage.width
        val height = originalImage.height

        // Calculate the cropping coordinates
        val x: Int
        val y: Int
        if (width >= height) {
            // For 4000 by 3000, x is (4000 - 3000) / 2 = 500 and y is 0, so a 3000 by 3000 square
            // is cut from the middle.
            x = (width - height) / 2
            y = 0
        } else {
            x = 0
            y = (height - width) / 2
        }

        // Crop the image
        val croppedBitmap = Bitmap.createBitmap(originalImage, x, y, min(width, height), min(width, height))

        // Every stored image is therefore exactly 1024 by 1024, whatever the source size.
        return Bitmap.createScaledBitmap(croppedBitmap, 1024, 1024, false)
    }

    private fun resetImageViews() {
        // Removing all children first keeps child indices in step with list indices for the views
        // added below.
        linearLayout.removeAllViews()
        binding.viewModel?.nearAccidents?.apply {
            createImageViews(this)

            // Filled slots come first, then placeholders up to the maximum. For example, two
            // images and a maximum of three give one placeholder with id 2.
            for (i in this.size until constants.maxNearAccidentImages) {
                addEmptyImageHolder(i)
            }
        }
    }

    private fun addEmptyImageHolder(idx: Int) {
        // adding a placeholder image to start a new image
        val imageHolder = View.inflate(context, R.layout.new_near_accident_add_image_view, null) as ConstraintLayout
        val layoutParamsHolder = ConstraintLayout.LayoutParams(
            imageViewSize,
            imageViewSize
        )
        layoutParamsHolder.setMargins(
            horizontalMarginLeft,
            verticalMargin,
            horizontalMarginRight,
            verticalMargin
        )

        imageHolder.layoutParams = layoutParamsHolder
        linearLayout.addView(imageHolder)

        // idx must be the index this holder just received, which holds because slots are added in
        // ascending order after removeAllViews.
        linearLayout[idx].id = idx
        linearLayout[idx].setOnClickListener(this)
    }

    private fun checkCompany() {
        // show a sign that the reporter is logged in as company and should add additional data
        if (binding.viewModel?.isCompany == true && binding.viewModel?.hasExtraData == true) {
            // Shown only when the view model reports both isCompany and hasExtraData.
            binding.iconNav2Near.indicator5.visibility = View.VISIBLE
        }
    }

    /**
     * This function is responsible to display already existing images
     */
    private fun createImageViews(images: ArrayList<Bitmap>) {
        for (image in images.indices) {
            val imageHolder = View.inflate(context, R.layout.new_near_accident_add_image_view, null) as ConstraintLayout
            val layoutParamsHolder = ConstraintLayout.LayoutParams(
                imageViewSize,
                imageViewSize
            )
            layoutParamsHolder.setMargins(
                horizontalMarginLeft,
                verticalMargin,
                horizontalMarginRight,
                verticalMargin
            )

            imageHolder.layoutParams = layoutParamsHolder

            val imageView = ImageView(context)
            val layoutParams = RelativeLayout.LayoutParams(
                imageViewSize,
                imageViewSize
            )
            layoutParams.setMargins(
                horizontalMarginLeft,
                verticalMargin,
                horizontalMarginRight,
                verticalMargin
            )
            imageView.layoutParams = layoutParams
            imageView.setImageBitmap(images[image])

            imageHolder.removeAllViews()
            imageHolder.addView(imageView)
            linearLayout.addView(imageHolder)

            linearLayout[image].id = image
            linearLayout[image].setOnClickListener(this)
        }
    }

    // set bitmap of the desired view and display it
    private fun setImage(id: Int, image: Bitmap) {
        val imageView = ImageView(context)
        val layoutParams = ConstraintLayout.LayoutParams(
            imageViewSize,
            imageViewSize
        )
        layoutParams.setMargins(
            horizontalMarginLeft,
            verticalMargin,
            horizontalMarginRight,
            verticalMargin
        )
        imageView.layoutParams = layoutParams
        imageView.setImageBitmap(image)

        val container = linearLayout[id] as ConstraintLayout
        container.removeAllViews()
        container.addView(imageView)

        // After any image is set, the button shows the R.string.next label.
        root.findViewById<Button>(R.id.next_button).text = getString(R.string.next)
    }

    override fun onClick(p0: View?) {
        // The next button is checked first; any other view is treated as a slot by its index id.
        if ((p0 ?: return).id == R.id.next_button) {
            val action =
                AddNearAccident2FragmentDirections.actionAddNearAccident2FragmentToAddNearAccident3Fragment(
                    binding.viewModel!!
                )
            findNavController().navigate(action)
        } else {
            // Only ids 0, 1 and 2 act as slots; other views are ignored.
            if (p0.id == 0 || p0.id == 1 || p0.id == 2) {
                clickedImage = p0.id

                // check whether the clicked slot already holds an image
                if (clickedImage + 1 <= binding.viewModel?.getImagesList()?.size ?: 0) {
                    openDialogDelete()
                } else {
                    checkCameraPermission()
                }
            }
        }
    }

    private fun checkCameraPermission() {
        // The bottom sheet opens at once if the permission is already held. Otherwise it opens
        // from the permission callback, and only if the user grants it.
        when {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED -> {
                // ask for the camera permission first
                requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {
                openImagePicker()
            }
        }
    }

    private fun openImagePicker() {
        // Offers camera or gallery; both buttons dismiss the sheet before launching, and handleUri
        // receives the result.
        val dialog = BottomSheetDialog(requireContext())
        val binding = DialogBottomSheetBinding.inflate(
            layoutInflater
        )
        dialog.setContentView(binding.root)

        binding.btnCamera.setOnClickListener {
            dialog.dismiss()
            takePicture.launch(imageUri)
        }

        binding.btnGallery.setOnClickListener {
            dialog.dismiss()
            // Launch the photo picker and let the user choose only images.
            pickMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        }

        dialog.show()
    }

    /**
     * Dialog to ask the user if image should be deleted or swapped
     */
    private fun openDialogDelete() {
        val builder = AlertDialog.Builder(requireContext())

        // Delete removes the entry at clickedImage. Swap opens the picker directly, skipping the
        // permission check, and handleUri then replaces that entry.
        builder.setPositiveButton(getString(R.string.delete_image)) { di, _ ->
            deleteImage()
            di.dismiss()
        }
        builder.setNegativeButton(getString(R.string.swap_image)) { di, _ -> openImagePicker()
            di.dismiss()
        }

        builder.setMessage(getString(R.string.swap_or_delete_image))
            .setTitle(getString(R.string.swap_or_delete_title))

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    private fun deleteImage() {
        // Removing by index shifts later images down. With three images, deleting slot 0 moves
        // images 1 and 2 into slots 0 and 1. The full rebuild then redraws every slot and leaves
        // slot 2 empty.
        binding.viewModel?.nearAccidents?.removeAt(clickedImage)
        resetImageViews()
    }
}
