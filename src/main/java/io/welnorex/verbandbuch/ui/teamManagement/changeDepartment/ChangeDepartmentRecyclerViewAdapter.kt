/*
 * Shows a list of departments as single-choice rows and keeps track of the one that is picked.
 * setListData supplies the list and the preselected department, and getCheckedRoleItem returns the
 * current pick; it throws if setListData has never run. A tap marks that row as selected among the
 * rows currently on screen and stores its department. onBindViewHolder then selects any row whose
 * department equals the stored one, which also covers rows that scroll into view later.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeDepartment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.department.DepartmentEntity

class ChangeDepartmentRecyclerViewAdapter :
    RecyclerView.Adapter<ChangeDepartmentRecyclerViewAdapter.MyViewHolder>() {
    private var items = ArrayList<DepartmentEntity>()
    /**
     * This is null until setListData runs; after that it is only ever replaced with an element of
     * items or with the caller's non-null choice.
     */
    private var checkedItem: DepartmentEntity? = null

    fun setListData(data: ArrayList<DepartmentEntity>, checkedItem: DepartmentEntity) {
        // The passed list itself is kept, not a copy, so later changes the caller makes to it show
        // up in getItemCount and in binding.
        this.items = data
        this.checkedItem = checkedItem
    }

    fun getCheckedRoleItem(): DepartmentEntity = checkedItem!!

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.change_department_item, parent, false)
        val myViewHolder = MyViewHolder(view)
        myViewHolder.itemView.setOnClickListener {
            // adapterPosition is NO_POSITION while a row is being removed or before layout; a tap
            // at that moment is ignored instead of indexing items with -1.
            if (myViewHolder.adapterPosition != RecyclerView.NO_POSITION) {
                toggleSelection(myViewHolder.adapterPosition, parent)
            }
        }
        return myViewHolder
    }

    private fun toggleSelection(selected: Int, parent: ViewGroup) {
        // Only the currently attached child views can be updated here
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Example: tapping position 3 while children for positions 2 to 6 are attached selects
            // only the child at position 3 and clears the rest; if parent is not a RecyclerView,
            // every child gets false.
            child.isSelected = (parent as? RecyclerView)?.getChildAdapterPosition(child) == selected
        }
        // Storing the department is what lets onBindViewHolder restore the highlight when rows are
        // rebound.
        checkedItem = items[selected]
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, checkedItem)
    }

    class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(
        view
    ) {
        val title: TextView = view.findViewById(R.id.change_department_name) as TextView

        fun bind(department: DepartmentEntity, checkedItem: DepartmentEntity?) {
            title.text = department.displayName
            // The comparison uses == on DepartmentEntity, so the highlight follows its equals, and
            // a null checkedItem selects no row.
            view.isSelected = department == checkedItem
        }
    }
}
