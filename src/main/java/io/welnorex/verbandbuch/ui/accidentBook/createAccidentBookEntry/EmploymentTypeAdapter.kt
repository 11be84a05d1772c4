/*
 * Feeds a fixed array of EmploymentType values to a spinner-style AdapterView. Each row's label
 * comes from a string resource looked up through the stored context. getView inflates spinner_item
 * for every position and fills its TextView.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.accidentBook.EmploymentType

class EmploymentTypeAdapter(
  context: Context,
  var employmentTypes: Array<EmploymentType>
) : BaseAdapter() {

  var context: Context? = context

  override fun getCount(): Int {
    return employmentTypes.size
  }

  override fun getItem(position: Int): EmploymentType {
    return employmentTypes[position]
  }

  override fun getItemId(position: Int): Long {
    // Each row returns id 0, so the chosen type is identified by position through getItem.
    return 0
  }

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    val employmentType: EmploymentType = getItem(position)
    val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

    val textView = view?.findViewById<View>(R.id.spinner_item) as TextView
    // displayName is passed to getString, so it holds a resource id. If context is null, the text
    // is set to null and the row shows empty.
    textView.text = context?.getString(employmentType.displayName)

    return view
  }
}
