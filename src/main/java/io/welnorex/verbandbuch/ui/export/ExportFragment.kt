/*
 * Shows an export screen that builds a PDF of accident book entries, or, when the view model
 * reports a company, hides the export controls and offers a link to a web app instead.
 * onCreateView inflates the layout, creates the view model and starts checkCompany, whose observer
 * picks the mode, sets up the two-tab pager and caches all local accident books. An export click
 * reads the first pager child, stores the company fields in shared preferences, resolves a date
 * range and generates the PDF on the IO dispatcher. onResume undoes the button disabling and
 * progress display that a click leaves behind.
 */
package io.welnorex.verbandbuch.ui.export

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.get
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookViewModel
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.databinding.ExportFragmentBinding
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.PdfHelper
import io.welnorex.verbandbuch.networking.CountlyEvents
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModelFactory
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ly.count.android.sdk.Countly
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import java.util.Date
import java.util.Locale

class ExportFragment : ScopedFragment(), KodeinAware, View.OnClickListener {

    override val kodein by closestKodein()
    private val viewModelFactory: AccidentBookViewModelFactory by instance()
    private var prefs: SharedPreferences? = null
    private val pdfHelper = PdfHelper()
    private val helper = Helper()
    internal val constants = Constants()
    /**
     * Property initializers run in declaration order, so constants must stay declared above this
     * line or it would be read before assignment.
     */
    private val prefsFilename = constants.prefsFilename
    /**
     * Both dates are overwritten by checkInputs on every export, so their initial values are never
     * used for a PDF.
     */
    var minDate = Date()
    var maxDate = Date()
    lateinit var binding: ExportFragmentBinding
    lateinit var viewPager: ViewPager2
    lateinit var accidentBookViewModel: AccidentBookViewModel
    lateinit var allLocalAccidentBooks: List<AccidentBookEntity>
    lateinit var root: View
    private lateinit var exportButton: Button
    private lateinit var progressBar: ProgressBar


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        helper.hideKeyboard(requireActivity())

        binding = ExportFragmentBinding.inflate(inflater, container, false)
        root = binding.root
        exportButton = root.findViewById(R.id.export_to_pdf)

        // Mode 0 is Context.MODE_PRIVATE; prefs stays null if the fragment has no context here,
        // and checkInputs dereferences it with !!.
        prefs = context?.getSharedPreferences(prefsFilename, 0)

        accidentBookViewModel = ViewModelProvider(this, viewModelFactory)
                .get(AccidentBookViewModel::class.java)

        checkCompany()

        progressBar = root.findViewById(R.id.progressBar)
        progressBar.visibility = View.GONE

        exportButton.setOnClickListener(this)

        return root
    }

    /**
     * Runs in the fragment's coroutine scope; the observer can fire again whenever the company
     * LiveData changes, re-applying one mode or the other.
     */
    private fun checkCompany() = launch {
        val getCompany = accidentBookViewModel.getCompany()
        getCompany.observe(viewLifecycleOwner, Observer { comp ->
            if (comp != null) {
                binding.periodTextview.visibility = View.GONE
                binding.exportToPdf.visibility = View.GONE
                binding.companyExportPlaceholder.visibility = View.VISIBLE
                binding.navigateToWebapp.setOnClickListener(this@ExportFragment)
            } else {
                // viewPager is assigned only in this branch, so the export click handler, which
                // reads viewPager, depends on the no-company mode having been shown.
                val sectionsPagerAdapter = ViewPagerAdapter()
                viewPager = root.findViewById(R.id.pager)
                viewPager.adapter = sectionsPagerAdapter
                val tabs: TabLayout = root.findViewById(R.id.tab_layout)
                // Tab 0 gets the lowercased all-time label and every other position the individual
                // label; attach links the tabs to the pager pages.
                TabLayoutMediator(tabs, viewPager) { tab, position ->
                    tab.text = if (position == 0) {
                        getText(R.string.timearea_all).toString().lowercase(Locale.ROOT)

                    } else {
                        getText(R.string.Individual).toString().lowercase(Locale.ROOT)
                    }
                }.attach()

                // get all accident books
                val accidentBooks = accidentBookViewModel.allLocalAccidentBooks
                accidentBooks.observe(viewLifecycleOwner, Observer { abl ->
                    abl?.let {
                        // Only non-null lists replace the cache, so checkInputs reads the last
                        // list delivered, and the lateinit property stays unset until the first
                        // one arrives.
                        allLocalAccidentBooks = it
                    }
                })

            }
        })
    }


    private fun checkInputs(view: View) = launch {

        // The company name and address are saved on each export before the dates are resolved.
        val editor = prefs!!.edit()

        // company name and address
        val companyName = view.findViewById<TextView>(R.id.company_name).text
        val companyAddress = view.findViewById<TextView>(R.id.company_address).text
        editor.putString(constants.sharedPref.companyName, companyName.toString())
        editor.putString(constants.sharedPref.companyAddress, companyAddress.toString())
        editor.apply()

        // check min max date
        minDate =
                if (view.findViewById<LinearLayout>(R.id.date_layout).visibility == View.GONE &&
                        allLocalAccidentBooks.isNotEmpty()
                ) {
                    allLocalAccidentBooks[allLocalAccidentBooks.size - 1].accidentDatetime
                } else {
                    constants.sdfShort.parse(view.findViewById<TextView>(R.id.date_start_data).text as String)!!
                }
        maxDate =
                if (view.findViewById<LinearLayout>(R.id.date_layout).visibility == View.GONE &&
                        allLocalAccidentBooks.isNotEmpty()
                ) {
                    allLocalAccidentBooks[0].accidentDatetime
                } else {
                    constants.sdfShort.parse(view.findViewById<TextView>(R.id.date_end_data).text as String)!!
                }

        // The range query and the PDF generation both run off the main thread; the formatted dates
        // passed on are the same sdfShort strings used for parsing.
        withContext(Dispatchers.IO) {
            val accidentBooks: List<AccidentBookEntity> =
                    accidentBookViewModel.accidentBooksBetween(1, minDate, maxDate)

            val minDateS = constants.sdfShort.format(minDate)
            val maxDateS = constants.sdfShort.format(maxDate)

            exportPdf(
                    accidentBooks,
                    minDateS,
                    maxDateS,
                    companyName.toString(),
                    companyAddress.toString()
            )
        }

    }


    /**
     * Delegates to PdfHelper with the fragment's context; requireContext throws if the fragment is
     * detached while the IO work is still running.
     */
    fun exportPdf(
            accidentBookForExport: List<AccidentBookEntity>,
            startDate: String,
            endDate: String,
            companyName: String,
            address: String
    ) {
        pdfHelper.generateAccidentBookPdf(
                requireContext(),
                accidentBookForExport,
                startDate,
                endDate,
                companyName,
                address
        )
    }

    override fun onResume() {
        super.onResume()
        exportButton.isEnabled = true
        progressBar.visibility = View.GONE
    }

    /**
     * For the export button, the analytics event is chosen by whether the first pager child hides
     * its date layout (global export) or shows it (custom range). The button is then disabled
     * until onResume to block repeated exports while one is in progress.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.export_to_pdf -> {
                if (viewPager[0].findViewById<LinearLayout>(R.id.date_layout).visibility == View.GONE) {
                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyExportGlobal)
                } else {
                    Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyExportCustom)
                }
                progressBar.visibility = View.VISIBLE
                checkInputs(viewPager[0])
                exportButton.isEnabled = false
            }
            R.id.navigate_to_webapp -> {
                Countly.sharedInstance().events().recordEvent(CountlyEvents().countlyExportWebApp)
                val browserIntent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(constants.exportWebAppLink)
                )
                // Restricts the intent to that browser package instead of letting the system
                // choose a handler for the link.
                browserIntent.setPackage("com.android.chrome")
                startActivity(browserIntent)
            }
        }
    }
}
