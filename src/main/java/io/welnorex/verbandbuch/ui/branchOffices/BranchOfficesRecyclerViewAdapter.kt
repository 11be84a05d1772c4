/*
 * Shows one card per branch office in a RecyclerView, filling in its name, employee count,
 * department count and leader names. Each card also wires two buttons that navigate to the members
 * screen and to the details screen. The adapter reads only the list held in items: setListData
 * swaps that reference, and onBindViewHolder hands the entry at each position to
 * MyViewHolder.bind. The NavController and Context given to the adapter are passed unchanged to
 * every view holder, which uses the Context for formatted strings and the NavController for both
 * click actions.
 */
package io.welnorex.verbandbuch.ui.branchOffices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.BranchOfficeDepartmentLeaderList
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentListResponse
import io.welnorex.verbandbuch.data.retrofitModels.company.UserListResponse
import io.welnorex.verbandbuch.database.user.UserEntity

import java.util.ArrayList

class BranchOfficesRecyclerViewAdapter(
    private val navController: NavController,
    private val context: Context
) : RecyclerView.Adapter<BranchOfficesRecyclerViewAdapter.MyViewHolder>() {

    /**
     * The list read by getItemCount and onBindViewHolder; adapter positions index straight into
     * it.
     */
    var items = ArrayList<BranchOfficeDepartmentLeaderList>()

    /**
     * Replaces the list reference without copying, so the adapter then reads the caller's list
     * object directly.
     */
    fun setListData(data: ArrayList<BranchOfficeDepartmentLeaderList>) {
        items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // still passed so the row root gets layout params from it.
        val view = inflater.inflate(R.layout.team_label_layout_branch_office, parent, false)
        return MyViewHolder(view, navController, context)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class MyViewHolder(
        private val view: View,
        private val navController: NavController,
        private val context: Context
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Runs again each time a holder is reused, so every text and both click listeners are
         * overwritten on each bind, and each listener captures the entry currently bound.
         */
        fun bind(branchOfficeDepartmentLeaderList: BranchOfficeDepartmentLeaderList) {
            view.findViewById<TextView>(R.id.branch_office_title).text = branchOfficeDepartmentLeaderList.branchOffice.displayName

            // The format strings amount_employees and amount_departments receive the branch
            // office's employee count and the size of its departments list.
            view.findViewById<TextView>(R.id.teamview_members_count).text = context.getString(
                R.string.amount_employees, branchOfficeDepartmentLeaderList.branchOffice.employeeCount
            )
            view.findViewById<TextView>(R.id.teamview_branch_offices_count).text = context.getString(
                R.string.amount_departments, branchOfficeDepartmentLeaderList.departments.size
            )

            view.findViewById<Button>(R.id.view_members).setOnClickListener {
                // The members screen gets the bound branch office together with a new
                // DepartmentListResponse and a UserEntity built here.
                val action =
                    BranchOfficesFragmentDirections.actionBranchOfficesFragmentToTeamManagementMembers(
                        DepartmentListResponse(),
                        branchOfficeDepartmentLeaderList.branchOffice,
                        UserEntity(email = "", firstname = "", key = "", lastname = "")
                    )
                navController.navigate(action)
            }

            view.findViewById<Button>(R.id.show_details).setOnClickListener {
                val action =
                    BranchOfficesFragmentDirections.actionBranchOfficesFragmentToBranchOfficeDetailsFragment(
                        branchOfficeDepartmentLeaderList.branchOffice, DepartmentListResponse(),
                        UserListResponse()
                    )
                navController.navigate(action)
            }

            // Builds "first last" for each leader and appends ", " unless the entry equals the
            // list's last element, so two leaders give "F1 L1, F2 L2".
            var leaders: String = ""
            for (i in 0 until branchOfficeDepartmentLeaderList.branchOfficeLeaders.size) {
                leaders += "${branchOfficeDepartmentLeaderList.branchOfficeLeaders[i].firstname} ${branchOfficeDepartmentLeaderList.branchOfficeLeaders[i].lastname}" + (if (branchOfficeDepartmentLeaderList.branchOfficeLeaders[i] != branchOfficeDepartmentLeaderList.branchOfficeLeaders.last()) ", " else "")
            }

            // When the leader list is empty, "-" is shown instead of the empty joined string.
            itemView.findViewById<TextView>(R.id.teamview_branch_office_leader_name).text =
                context.getString(
                        R.string.branchOfficeManagementWithValue,
                        if (branchOfficeDepartmentLeaderList.branchOfficeLeaders.isEmpty()) "-" else leaders
                    )
        }
    }
}
