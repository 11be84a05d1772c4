/*
 * Shows a list of branch offices, each with a collapsible list of its departments, and reports a
 * tapped department through OnItemClickListener. The adapter holds the list and the selected
 * department; setCurrentDepartment must run before the RecyclerView creates or binds any holder,
 * because both read the lateinit field. onCreateViewHolder wires the header tap that toggles a
 * row's department container, and onBindViewHolder hands each item and the selected department to
 * MyViewHolder.bind. bind rebuilds the department rows, expands the row whose branch office
 * matches the selected department and marks that department selected.
 */
package io.welnorex.verbandbuch.ui.teamManagement.changeBranchOffice

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficeDepartments
import io.welnorex.verbandbuch.database.department.DepartmentEntity

class ChangeBranchOfficeRecyclerViewAdapter(
    private val clickListener: OnItemClickListener,
    private val context: Context
) :
        RecyclerView.Adapter<ChangeBranchOfficeRecyclerViewAdapter.MyViewHolder>() {
    /**
     * Reading this before setCurrentDepartment throws UninitializedPropertyAccessException.
     */
    private lateinit var currentDepartment: DepartmentEntity
    var items = ArrayList<BranchOfficeDepartments>()

    /**
     * Replaces the list reference only; getItemCount and onBindViewHolder read whatever list is
     * held when the RecyclerView next queries them.
     */
    fun setListData(data: ArrayList<BranchOfficeDepartments>) {
        this.items = data
    }

    fun setCurrentDepartment(departmentEntity: DepartmentEntity) {
        currentDepartment = departmentEntity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context).inflate(
                R.layout.change_branch_office_list_item,
                parent, false
        )
        // The holder keeps the department that is current when it is created; bind receives the
        // adapter's department again on each call.
        val holder = MyViewHolder(layoutInflater, currentDepartment)
        // Toggles the department list of the tapped branch office
        holder.itemView.findViewById<ConstraintLayout>(R.id.branch_office_label)
                .setOnClickListener {
                    // Ignores taps on a holder that currently has no adapter position.
                    if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                        val currentItem = holder.itemView
                        currentItem.apply {
                            // Expanded or collapsed state lives only in the view's visibility, so
                            // the next bind resets it according to the selected department.
                            if (findViewById<LinearLayout>(R.id.department_list_container)
                                            .visibility == View
                                            .GONE) {
                                findViewById<ImageView>(R.id.collapse_icon).setImageDrawable(
                                        ContextCompat.getDrawable(
                                                this@ChangeBranchOfficeRecyclerViewAdapter.context,
                                                R.drawable.ic_baseline_keyboard_arrow_down_24
                                        )
                                )
                                findViewById<LinearLayout>(R.id.department_list_container)
                                        .visibility = View
                                        .VISIBLE
                            } else {
                                findViewById<ImageView>(R.id.collapse_icon).setImageDrawable(
                                        ContextCompat.getDrawable(
                                                this@ChangeBranchOfficeRecyclerViewAdapter.context,
                                                R.drawable.ic_baseline_keyboard_arrow_right_24
                                        )
                                )
                                findViewById<LinearLayout>(R.id.department_list_container)
                                        .visibility = View
                                        .GONE
                            }
                        }
                    }
                }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // position comes from the RecyclerView and stays within 0 until items.size.
        val currentItem = items[position]
        holder.bind(currentItem, clickListener, currentDepartment)
    }

    /**
     * currentDepartment is the only field written both by construction and by a department click;
     * when it is null, bind leaves the department container empty.
     */
    class MyViewHolder(private val view: View, private var currentDepartment: DepartmentEntity?) :
            RecyclerView.ViewHolder(view) {
        /**
         * Set on each bind from the adapter's current department, so every holder highlights
         * the same department.
         */
        private var chosenDepartment: DepartmentEntity? = null
        /**
         * Ensures at most one department row per bind is marked selected.
         */
        private var isChosen = false
        val title: TextView = view.findViewById(R.id.branch_office_name)
        private val itemsContainer: LinearLayout = view.findViewById(R.id.department_list_container)

        fun bind(
            branchOfficeDepartments: BranchOfficeDepartments,
            clickListener: OnItemClickListener,
            selectedDepartment: DepartmentEntity
        ) {
            title.text = branchOfficeDepartments.branchOfficeEntity.displayName
            // Recycled holders still contain rows from a previously bound branch office, so they
            // are cleared before new ones are added.
            itemsContainer.removeAllViews()
            // Reset on each bind so the single-selection rule starts fresh for every branch
            // office.
            isChosen = false
            chosenDepartment = selectedDepartment
            // An empty department list shows one placeholder row instead of department rows.
            if (branchOfficeDepartments.departmentList.size == 0) {
                // The parent is passed only for layout parameters; attachToRoot is false because
                // the view is added to the container explicitly.
                val noDepartment = LayoutInflater.from(view.context).inflate(
                        R.layout.branch_office_placeholder, itemView
                        as ViewGroup, false
                )
                itemsContainer.addView(noDepartment)
            } else {
                if (currentDepartment != null) {
                    // sortedBy returns a new list, so the item's own departmentList keeps its
                    // order; for example, names "Sales" and "Admin" are shown as Admin, then
                    // Sales.
                    branchOfficeDepartments.departmentList.sortedBy {
                        it.displayName
                    }.also { departmentItems ->
                        if (chosenDepartment?.branchOfficeId == departmentItems[0]
                                        .branchOfficeId) {
                            // Only the first sorted department is compared: if the selected
                            // department has branchOfficeId "B1" and this row's first department
                            // also has "B1", the row opens with a down arrow; otherwise it closes
                            // with a right arrow.
                            view.findViewById<ImageView>(R.id.collapse_icon).setImageDrawable(
                                    ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.ic_baseline_keyboard_arrow_down_24
                                    )
                            )
                            view.findViewById<LinearLayout>(R.id.department_list_container)
                                    .visibility = View
                                    .VISIBLE
                        } else {
                            view.findViewById<ImageView>(R.id.collapse_icon).setImageDrawable(
                                    ContextCompat.getDrawable(
                                            itemView.context,
                                            R.drawable.ic_baseline_keyboard_arrow_right_24
                                    )
                            )
                            view.findViewById<LinearLayout>(R.id.department_list_container)
                                    .visibility = View
                                    .GONE
                        }
                        // Each department gets its own inflated row view, added in sorted order.
                        for (item in departmentItems) {
                            val departments = LayoutInflater.from(view.context).inflate(
                                    R.layout.change_department_item,
                                    itemView as ViewGroup,
                                    false
                            )

                            departments.apply {
                                findViewById<TextView>(R.id.change_department_name).text = item
                                        .displayName
                                // Only the first department matching the chosen one is marked selected
                                isSelected = (item
                                        .departmentKey == chosenDepartment?.departmentKey) && !isChosen
                                // The flag is set after isSelected has been computed, so the
                                // matching row itself stays selected and any later row with the
                                // same key is not.
                                if ((item.departmentKey == chosenDepartment?.departmentKey) && !isChosen)
                                    isChosen = true
                                // The click updates this holder's fields and notifies the
                                // listener, but leaves the isSelected state of rows already shown
                                // unchanged; the next bind overwrites chosenDepartment with the
                                // department the adapter passes in.
                                setOnClickListener {
                                    isChosen = false
                                    chosenDepartment = item
                                    currentDepartment = item
                                    clickListener.onItemClick(
                                            item,
                                            branchOfficeDepartments
                                    )
                                }
                            }
                            itemsContainer.addView(departments)
                        }
                    }
                }
            }
        }
    }

    /**
     * Receives the tapped department together with the branch office entry whose row contains it.
     */
    interface OnItemClickListener {
        fun onItemClick(
            departmentEntity: DepartmentEntity,
            branchOfficeDepartments: BranchOfficeDepartments
        )
    }
}
