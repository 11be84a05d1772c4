/*
 * Shows each department as an expandable card that lists its members and each member's
 * qualifications, inside a RecyclerView. The data comes from two separate setters: one for
 * department member lists and one flat list of qualifications, which is matched to members by user
 * key while binding. Each card builds its member rows by hand on every bind. Taps on a department
 * header or on a member row lead to other screens through the NavController. Taps on a row's trash
 * area are passed to the supplied OnItemClickListener.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementMembers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.company.DepartmentMemberList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetailsResponse
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.Qualification
import io.welnorex.verbandbuch.data.retrofitModels.user.qualification.QualificationUserKey
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

/**
 * currentUser decides which rows show a trash area, and it is also handed on when navigating to
 * the member editing screen.
 */
class DepartmentMemberRecyclerViewAdapter(
    private val navController: NavController,
    private val currentUser: UserDetails,
    private val clickListener: OnItemClickListener,
    private val context: Context) : RecyclerView.Adapter<DepartmentMemberRecyclerViewAdapter.MyViewHolder>() {


    /**
     * Called when a member row's trash area is tapped, with both the member and the department
     * card it was shown in.
     */
    interface OnItemClickListener {
        fun onItemClick(item: UserDetails, departmentMemberList: DepartmentMemberList)
    }

     var items: ArrayList<DepartmentMemberList> = ArrayList()
     /**
      * All members' qualifications share this one list, and it is passed unchanged into every bind
      * call.
      */
     private var qualifications: ArrayList<QualificationUserKey> = ArrayList()

        /**
         * Only the list reference is replaced here; the rows stay the same until the adapter is
         * told that its data changed.
         */
        fun setListData(data: ArrayList<DepartmentMemberList>){
            this.items = data
        }

    fun setQualificationListData(data: ArrayList<QualificationUserKey>){
        this.qualifications = data
    }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {  //creates elemets by inflating couple of layouts
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.department_member_list_item, parent, false)

            return MyViewHolder(view, navController, currentUser, context)
        }

        override fun getItemCount() = items.size // returns size of the list

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // The listener and the qualifications go to the holder on each bind, not in its
            // constructor, so a recycled holder always uses the adapter's current lists.
            holder.bind(items[position], clickListener, qualifications)
        }

        class MyViewHolder(
            private val view: View, private val navController: NavController, private val currentUser: UserDetails
            , private val context: Context) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.department_name)
            private val departmentLeads: TextView = view.findViewById(R.id.department_lead)
            private val itemsContainer: LinearLayout = view.findViewById(R.id.member_list_item_container)
            private val constants = Constants()

            // set all attributes
            fun bind(departmentMemberList: DepartmentMemberList, clickListener: OnItemClickListener, qualificationsList: ArrayList<QualificationUserKey>) {
                // The count in the title is employeeCount from the department entity, not the
                // number of entries in members.
                title.text = context.getString(R.string.chosen_department, departmentMemberList.departmentEntity.displayName, departmentMemberList.departmentEntity.employeeCount.toString())

                val departmentLeadsList: List<UserDetails> = departmentMemberList.members.filter { it.role == UserRole.ROLE_DEPARTMENT_LEAD.userRole }

                var departmentManagersData = ""

                for (i in departmentLeadsList.indices) {
                    // A comma is added after every lead that is not equal to the last one, so
                    // leads Anna Berg and Carl Dorn give "Anna Berg, Carl Dorn".
                    departmentManagersData += "${departmentLeadsList[i].firstname} ${departmentLeadsList[i].lastname}" + if (departmentLeadsList[i] != departmentLeadsList[departmentLeadsList.lastIndex]) ", " else ""
                }
                departmentLeads.text = context.getString(R.string.departmentManagementWithValue, if (departmentManagersData.isNotEmpty()) departmentManagersData else "-")

                // Holders are recycled, so without clearing this container the rows from a
                // department bound earlier would pile up under this one.
                this.itemsContainer.removeAllViews()

                view.setOnClickListener {
                    // The raw joined lead names are passed on, so the string is empty when there
                    // are no leads, unlike the "-" shown on the card.
                    navController.navigate(TeamManagementMembersDirections.actionTeamManagementMembersToAlterDepartmentFragment(departmentMemberList.departmentEntity, departmentManagersData))
                }

                if (departmentMemberList.members.isEmpty()) {
                    // itemView is given as the parent only so the layout params resolve;
                    // attachToRoot is false, and the view is added to the container instead.
                    this.itemsContainer.addView(LayoutInflater.from(view.context).inflate(R.layout.employee_placeholder, this.itemView as ViewGroup, false))
                } else {
                    // Members are sorted by first name, with last name breaking ties, so Anna Zorn
                    // comes before Anna Berg's neighbour Ben Adams, and two Annas are ordered by
                    // last name.
                    val sortedList = departmentMemberList.members.sortedWith(compareBy({ it.firstname }, { it.lastname }))

                    for (i in sortedList.indices) {
                        val inflatedView = LayoutInflater.from(view.context).inflate(R.layout.department_member_item, this.itemView as ViewGroup, false)
                        inflatedView.findViewById<TextView>(R.id.employee_name).text = context.getString(R.string.concatenate_name, sortedList[i].firstname, sortedList[i].lastname)

                        // This scans the whole qualification list once for each member and keeps
                        // the entries whose userKey matches that member's key.
                        val qualificationListObject : List<QualificationUserKey> = qualificationsList.filter { it.userKey ==  sortedList[i].key}
                        val qualificationList: ArrayList<Qualification> = ArrayList()

                        if(qualificationListObject.isNotEmpty()) {
                            inflatedView.findViewById<LinearLayout>(R.id.qualification_list).visibility = View.VISIBLE

                            qualificationListObject.forEach { item ->
                                qualificationList.add(Qualification(item.displayName, item.isValid, item.key, item.lastRefresh, item.duration))
                                val qualificationView = LayoutInflater.from(view.context).inflate(R.layout.qualification_item, this.itemView as ViewGroup, false)
                                // The label shows the name followed by lastRefresh formatted
                                // through constants.sdfShort in parentheses.
                                val qualificationData = "${item.displayName} (${constants.sdfShort.format(item.lastRefresh)})"
                                (qualificationView as TextView).text = qualificationData

                                // Only invalid qualifications are recoloured; valid ones keep the
                                // layout's default text colour.
                                if(!item.isValid) {
                                    qualificationView.setTextColor(ContextCompat.getColor(context, R.color.secondaryColor))
                                }

                                inflatedView.findViewById<LinearLayout>(R.id.qualification_list).addView(qualificationView)
                            }
                        }

                        inflatedView.setOnClickListener {
                            // A null phone number becomes an empty string, and the two positional
                            // nulls leave those fields of the response unset.
                            val resultUser = UserDetailsResponse(departmentMemberList.departmentEntity, sortedList[i].email, sortedList[i].firstname, sortedList[i].key, sortedList[i].lastname, sortedList[i].phoneNumber ?: "", sortedList[i].role, null, null, qualificationList)
                            navController.navigate(TeamManagementMembersDirections.actionTeamManagementMembersToTeamManagementAlterMember(resultUser, currentUser))
                        }

                        val trashContainer = inflatedView.findViewById<RelativeLayout>(R.id.remove_employee_container)

                        // The trash area is hidden for the signed-in user's own row and for
                        // members whose role compares greater than the current user's. INVISIBLE
                        // keeps its space in the row, so row layouts still line up.
                        if(currentUser.key == sortedList[i].key || currentUser.role < sortedList[i].role) {
                            trashContainer.visibility = View.INVISIBLE
                            trashContainer.isEnabled = false
                        }

                        // The listener is still attached to hidden trash areas, but they are
                        // disabled and invisible.
                        trashContainer.setOnClickListener {
                            clickListener.onItemClick(sortedList[i], departmentMemberList)
                        }


                        this.itemsContainer.addView(inflatedView)
                    }
                }
                // This is the same container as itemsContainer, looked up again by id.
                val employeeContainerLayout: LinearLayout = view.findViewById(R.id.member_list_item_container)
                val collapseIconImageView: ImageView = view.findViewById(R.id.collapse_icon)

                // Only the first department is forced open here; every other position is reset
                // to collapsed during binding.
                if(adapterPosition == 0) {
                    employeeContainerLayout.visibility = View.VISIBLE
                    collapseIconImageView.setImageDrawable(ContextCompat.getDrawable(
                        this.itemView.context,
                        R.drawable.ic_baseline_keyboard_arrow_down_24
                    ))
                } else {
                    employeeContainerLayout.visibility = View.GONE
                    collapseIconImageView.setImageDrawable(ContextCompat.getDrawable(
                        this.itemView.context,
                        R.drawable.ic_baseline_keyboard_arrow_right_24
                    ))
                }

                // The toggle changes only the views. The open or closed state is not stored
                // anywhere, so rebinding the holder resets it by the position rule above.
                collapseIconImageView.setOnClickListener {
                    if(employeeContainerLayout.visibility == View.VISIBLE) {
                        collapseIconImageView.setImageDrawable(ContextCompat.getDrawable(
                            this.itemView.context,
                            R.drawable.ic_baseline_keyboard_arrow_right_24
                        ))
                        employeeContainerLayout.visibility = View.GONE

                    } else {
                        collapseIconImageView.setImageDrawable(ContextCompat.getDrawable(
                            this.itemView.context,
                            R.drawable.ic_baseline_keyboard_arrow_down_24
                        ))
                        employeeContainerLayout.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
