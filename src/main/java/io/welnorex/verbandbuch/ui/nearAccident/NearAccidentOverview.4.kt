package io.welnorex.verbandbuch.ui.nearAccident

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel as NearAccidentDatabaseViewModel
import io.welnorex.verbandbuch.databinding.FragmentNearAccidentOverviewBinding
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware

class NearAccidentOverview : ScopedFragment(), KodeinAware, View.OnClickListener {
    private var imageViewSize: Int = 0
    private var horizontalMarginLeft = 0
    private var horizontalMarginRight = 0
    private var verticalMargin = 0
    private lateinit var linearLayout: LinearLayout
    lateinit var nearAccidentViewModel: NearAccidentDatabaseViewModel
    lateinit var binding: FragmentNearAccidentOverviewBinding

    private fun getUser() = launch {
        val model = nearAccidentViewModel
        // A missing user key is looked up as an empty string.
        val it = model.getUser(binding.viewModel!!.userKey ?: "")
        it.observe(viewLifecycleOwner, Observer { user ->
            binding.viewModel!!.user = user
        })
    }

    private fun getCompany() {
        nearAccidentViewModel.getCompany()
        // Only the first emission is used. A null company keeps the view in non-company mode and
        // hides the log button.
        observeOnce(nearAccidentViewModel.company) {
            if (it != null) {
                binding.viewModel!!.isCompany = true
                observeSyncStatus()
                getDepartment()
                getExtraData()
                getCreatedBy()
                getLog()
            } else {
                setCompanyComponents()
                (activity as AppCompatActivity).findViewById<RelativeLayout>(R.id.log_button).visibility =
                    View.GONE
            }
        }
    }

    private fun getExtraData() = launch {
        val model = nearAccidentViewModel
        nearAccidentViewModel.extraFields
            .observe(viewLifecycleOwner, Observer {
                // An empty emission keeps the fields already held, and the box is shown only when
                // both the fields and the extra data are non-empty.
                if (it.isNotEmpty()) {
                    binding.viewModel!!.additionalFields = it
                }
                if (binding.viewModel!!.additionalFields.isNotEmpty() && binding.viewModel!!.extraData.isNotEmpty()) {
                    setExtraDataBox()
                } else {
                    binding.additionalFields.visibility = View.GONE
                    binding.additionalFieldsContainer.visibility = View.GONE
                }
            })
        nearAccidentViewModel.costCenter
            .observe(viewLifecycleOwner, Observer {
                binding.viewModel!!.costCenter = it
            })
        nearAccidentViewModel.incidentActivity
            .observe(viewLifecycleOwner, Observer {
                binding.viewModel!!.incidentActivity = it
            })
        // The observers above are registered before this load is started.
        model.getExtraData(binding.viewModel!!.extraFieldID, binding.viewModel!!.type)
        getExtraFields()
    }

    private fun getCreatedBy() = launch {
        binding.nearAccidentCreatedByTextView.visibility = View.VISIBLE
        val model = nearAccidentViewModel
        val data = model.getUser(binding.viewModel!!.userKey ?: "")
        // Unlike getUser, createdBy takes only the first emitted user.
        observeOnce(data) { user ->
            binding.viewModel!!.createdBy = user
        }
    }

    private fun setCompanyComponents() {
        // This only hides views; nothing here makes them visible again.
        if (!binding.viewModel!!.isCompany) {
            binding.branchOfficeLabel.visibility = View.GONE
            binding.branchOfficeText.visibility = View.GONE
            binding.branchOfficeLeaderLabel.visibility = View.GONE
            binding.branchOfficeLeaderText.visibility = View.GONE
            binding.departmentLabel.visibility = View.GONE
            binding.departmentText.visibility = View.GONE
            binding.additionalFields.visibility = View.GONE
            binding.additionalFieldsContainer.visibility = View.GONE
        }
    }

    private fun createImageViews(images: ArrayList<Bitmap>) {
        // Clears earlier views so a repeated call replaces the thumbnails rather than appending a
        // second set.
        linearLayout.removeAllViews()
        for (i in images.indices) {
            val imageView = ImageView(context)
            val layoutParams = RelativeLayout.LayoutParams(imageViewSize, imageViewSize)
            layoutParams.setMargins(
                horizontalMarginLeft,
                verticalMargin,
                horizontalMarginRight,
                verticalMargin
            )
            imageView.layoutParams = layoutParams
            // If the fragment has no context, the background is left null.
            imageView.background =
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.accident_book_cards_background
                    )
                }
            // Clips the bitmap to the outline of the card background set above.
            imageView.clipToOutline = true
            imageView.setImageBitmap(images[i])
            // The view id is the bitmap's index in images, starting at 0 on each call, so the
            // clicked view tells which bitmap was tapped.
            imageView.id = i
            imageView.setOnClickListener(this)
            linearLayout.addView(imageView)
        }
    }
}
