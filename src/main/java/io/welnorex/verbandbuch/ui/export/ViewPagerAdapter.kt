/*
 * Supplies the two pages of an export pager, both inflated from one form layout with company name,
 * company address and a start and end date. Creating a page fills name and address from shared
 * preferences when values are stored there and sets both dates to today. It also links each date
 * row to a picker that cannot go past today. Binding differs only by position: page 0 hides its
 * date rows and page 1 keeps them. The adapter holds no item data, so the page count is fixed.
 */
package io.welnorex.verbandbuch.ui.export

import android.app.DatePickerDialog
import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants

import java.util.Calendar
import java.util.Date

class ViewPagerAdapter :
    RecyclerView.Adapter<ViewPagerAdapter.ViewPagerViewHolder>() {

    /**
     * One Constants instance supplies the preferences file name, the preference keys and the short
     * date format used below.
     */
    private val constants = Constants()
    private val prefsFilename = constants.prefsFilename
    /**
     * Assigned again in every onCreateViewHolder from the parent's context, and null until the
     * first page is created.
     */
    private var prefs: SharedPreferences? = null
    /**
     * These fields hold the views of the most recently created page. Each page's date listeners
     * write to that page's own views.
     */
    private lateinit var datetimeStart: MaterialTextView
    private lateinit var datetimeStartData: TextView
    private lateinit var datetimeEnd: MaterialTextView
    private lateinit var datetimeEndData: TextView


    /**
     * Holds only the inflated page, and views are looked up through itemView where needed.
     */
    class ViewPagerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewPagerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.export_full, parent, false)
        /**
         * Label strings go through HtmlCompat.fromHtml, so markup in the resources is rendered
         * rather than shown as text.
         */
        view.findViewById<TextView>(R.id.company_name_label).text =
            HtmlCompat.fromHtml(
                parent.context.getString(R.string.company_name),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        view.findViewById<TextView>(R.id.company_address_label).text =
            HtmlCompat.fromHtml(
                parent.context.getString(R.string.company_address),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        prefs = parent.context.getSharedPreferences(prefsFilename, Context.MODE_PRIVATE)
        val name = view.findViewById<EditText>(R.id.company_name)
        val address = view.findViewById<EditText>(R.id.company_address)
        /**
         * A field is filled only when its stored value is non-empty, and a missing key reads as
         * the empty default and is skipped, so the field keeps its layout text.
         */
        if (prefs?.getString(constants.sharedPref.companyName, "")?.isNotEmpty()!!) {
            name.setText(prefs?.getString(constants.sharedPref.companyName, ""))
        }
        if (prefs?.getString(constants.sharedPref.companyAddress, "")?.isNotEmpty()!!) {
            address.setText(prefs?.getString(constants.sharedPref.companyAddress, ""))
        }
        /**
         * Both rows start at today's date in the short format, so start and end show the same day
         * until a picker changes one.
         */
        datetimeStartData = view.findViewById(R.id.date_start_data)
        datetimeStart = view.findViewById(R.id.date_start)
        datetimeStartData.text = constants.sdfShort.format(Date())
        datetimeStart.text = constants.sdfShort.format(Date())
        datetimeEndData = view.findViewById(R.id.date_end_data)
        datetimeEnd = view.findViewById(R.id.date_end)
        datetimeEndData.text = constants.sdfShort.format(Date())
        datetimeEnd.text = constants.sdfShort.format(Date())

        /**
         * The picker's month is zero-based like Calendar.MONTH, so it is set directly, and the
         * time of day in calStart stays at the moment of selection.
         */
        val dateStartOnSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val calStart = Calendar.getInstance()
                calStart.set(Calendar.YEAR, year)
                calStart.set(Calendar.MONTH, month)
                calStart.set(Calendar.DAY_OF_MONTH, dayOfMonth)

                view.findViewById<MaterialTextView>(R.id.date_start).text =
                    constants.sdfShort.format(calStart.time)
                view.findViewById<TextView>(R.id.date_start_data).text =
                    constants.sdfShort.format(calStart.time)
            }
        view.findViewById<RelativeLayout>(R.id.date_start_container)
            .setOnClickListener {
                // Each click opens a new dialog preset to today, not to the date the row already
                // shows.
                val cal = Calendar.getInstance()
                val dialog = DatePickerDialog(
                    parent.context, dateStartOnSetListener,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                )
                // Capping at the click-time instant blocks future dates, and the end picker below
                // uses the same cap.
                dialog.datePicker.maxDate = cal.timeInMillis
                dialog.show()
            }
        /**
         * Works like the start listener but writes to the end row's two views.
         */
        val dateEndOnSetListener =
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val calEnd = Calendar.getInstance()
                calEnd.set(Calendar.YEAR, year)
                calEnd.set(Calendar.MONTH, month)
                calEnd.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                view.findViewById<MaterialTextView>(R.id.date_end).text =
                    constants.sdfShort.format(calEnd.time)
                view.findViewById<TextView>(R.id.date_end_data).text =
                    constants.sdfShort.format(calEnd.time)
            }
        view.findViewById<RelativeLayout>(R.id.date_end_container)
            .setOnClickListener {
                val cal = Calendar.getInstance()
                val dialog = DatePickerDialog(
                    parent.context, dateEndOnSetListener,
                    cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)
                )
                dialog.datePicker.maxDate = cal.timeInMillis
                dialog.show()
            }

        return ViewPagerViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewPagerViewHolder, position: Int) {
        // Only the first page hides its date rows, so page 0 shows just the company fields while
        // page 1 also offers both pickers.
        if (position == 0) {
            holder.itemView.findViewById<LinearLayout>(R.id.date_label_layout).visibility = View.GONE
            holder.itemView.findViewById<LinearLayout>(R.id.date_layout).visibility = View.GONE
        }
    }

    /**
     * Fixed at two pages, whatever data exists.
     */
    override fun getItemCount(): Int = 2
}
