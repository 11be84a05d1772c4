package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.ui.teamManagement.UserRole

/**
 * Single-choice list of roles; the current choice lives in checkedItem and is compared by
 * identity, so entries in items must be the same instances.
 */
class RoleRecyclerViewAdapter(private val context: Context) : RecyclerView.Adapter<RoleRecyclerViewAdapter.MyViewHolder>() {

    private var items = arrayListOf<UserRole>()
    /**
     * Selected role until setListData supplies another one.
     */
    private var checkedItem = UserRole.ROLE_EMPLOYEE

    /**
     * No change notification is sent here, so the list only reflects new data on the next bind.
     */
    fun setListData(data: ArrayList<UserRole>, checkedItem: UserRole) {
        items = data
        this.checkedItem = checkedItem
    }

    fun getCheckedRoleItem() = checkedItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.role_item, parent, false)
        val holder = MyViewHolder(view, context)
        // Set the checked item in the list of the available roles to the new checked item
        holder.itemView.setOnClickListener {
            // adapterPosition is -1 while the holder has no position; tapping the role already
            // chosen does nothing.
            if (holder.adapterPosition != -1 && items[holder.adapterPosition] !== checkedItem) {
                (holder.itemView.findViewById<View>(R.id.role_icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(parent.context, R.drawable.ic_baseline_check_circle_24)
                )
                // The previous choice's row is changed only while it is shown; a role that is not
                // in the list has no row.
                (parent as RecyclerView).findViewHolderForAdapterPosition(items.indexOf(checkedItem))?.itemView?.findViewById<ImageView>(R.id.role_icon)?.setImageDrawable(
                    ContextCompat.getDrawable(parent.context, R.drawable.ic_baseline_panorama_fish_eye_24)
                )
                // Updated only after the icons are swapped, because the previous selection's row
                // is found through checkedItem.
                checkedItem = items[holder.adapterPosition]
            }
        }
        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // checkedItem is passed so bind can mark the chosen role.
        holder.bind(items[position], checkedItem)
    }

    class MyViewHolder(private val view: View, private val context: Context) :
        RecyclerView.ViewHolder(view) {

        val title: TextView = view.findViewById(R.id.role_name)

        fun bind(role: UserRole, checkedItem: UserRole) {
            // Set the name of the current role item to show
            title.text = context.getString(role.userRoleName)
            // Set the icon for the checked item in the list of the available roles
            if (role === checkedItem) {
                (view.findViewById<View>(R.id.role_icon) as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(view.context, R.drawable.ic_baseline_check_circle_24))
            }
        }
    }
}
