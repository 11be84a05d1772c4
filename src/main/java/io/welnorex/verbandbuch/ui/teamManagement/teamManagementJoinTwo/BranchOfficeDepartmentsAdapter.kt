/*
 * Feeds a list of department entities to a spinner-style view, showing each entry's display name
 * in a newly inflated spinner_item row.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity

class BranchOfficeDepartmentsAdapter(
    context: Context,
    var departments: ArrayList<DepartmentEntity>
) : BaseAdapter() {

    var context: Context? = context

    override fun getCount(): Int {
        return departments.size
    }

    /**
     * Indexes the backing list directly, so a position outside 0 until departments.size throws.
     */
    override fun getItem(position: Int): DepartmentEntity {
        return departments[position]
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val data = getItem(position)

        // A new row is inflated on each call and convertView is not reused.
        val newView = LayoutInflater.from(context).inflate(R.layout.spinner_item, parent, false)
        val textView = newView?.findViewById<View>(R.id.spinner_item) as TextView
        textView.text = data.displayName

        return newView
    }
}
