/*
 * Feeds a fixed array of IncidentActivityType values to a spinner-style AdapterView. getCount and
 * getItem use the incidentActivityType array by position. getView inflates spinner_item per call
 * and resolves each label from a string resource.
 */
package io.welnorex.verbandbuch.ui.accidentBook.createAccidentBookEntry

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.accidentBook.IncidentActivityType

class IncidentActivityTypeAdapter(
      context: Context,
      var incidentActivityType: Array<IncidentActivityType>
    ) : BaseAdapter() {

    var context: Context? = context

    override fun getCount(): Int {
      return incidentActivityType.size
    }

    override fun getItem(position: Int): IncidentActivityType {
      return incidentActivityType[position]
    }

    override fun getItemId(position: Int): Long {
      // Every position yields id 0, so the selected activity type must be taken from
      // getItem(position).
      return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
      val type: IncidentActivityType = getItem(position)
      val view = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)

      val textView = view?.findViewById<View>(R.id.spinner_item) as TextView
      // type.displayName is treated as a string resource id and resolved through the context. A
      // null context leaves the row text empty.
      textView.text = context?.getString(type.displayName)

      return view
    }
  }
