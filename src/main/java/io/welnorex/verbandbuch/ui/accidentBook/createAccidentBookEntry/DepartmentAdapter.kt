/*
 * Feeds a list of DepartmentEntity rows to a spinner-style AdapterView, showing each entry's
 * displayName. getCount and getItem read the employmentTypes list by position. getView inflates
 * spinner_item for each call and fills its TextView.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity

class DepartmentAdapter(
      context: Context,
      var employmentTypes: ArrayList<DepartmentEntity>
    ) : BaseAdapter() {

    var context: Context? = context

    override fun getCount(): Int {
      return employmentTypes.size
    }

    override fun getItem(position: Int): DepartmentEntity {
      return employmentTypes[position]
    }

    /**
     * All positions share id 0, so the selected department must be looked up by position with
     * getItem.
     */
    override fun getItemId(position: Int): Long {
      return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val employmentType: DepartmentEntity = getItem(position)
      // With attachToRoot false, the parent only supplies layout params, and the AdapterView
      // attaches the row itself.
      val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

      val textView = view?.findViewById<View>(R.id.spinner_item) as TextView
      textView.text = employmentType.displayName

      return view
    }
  }
