/*
 * Lists branch offices as a single-choice filter, with a filled or empty circle beside each name.
 * A tap clears the checked list, reports the tapped office to the OnItemClickListener, adds that
 * office to the checked list and redraws every row, so after a tap exactly one office is checked.
 * setCheckListData and returnCheckedItems share the caller's list object, so the clear and add
 * also change the list the caller passed in.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity

class UnsafeActivitiesFilterBranchOfficesRecyclerViewAdapter(private val context: Context, private val clickListener: OnItemClickListener)
    : RecyclerView.Adapter<UnsafeActivitiesFilterBranchOfficesRecyclerViewAdapter.MyViewHolder>() {

    var items = ArrayList<BranchOfficeEntity>()
    var checkedItems = ArrayList<BranchOfficeEntity>()

    fun setListData(data: ArrayList<BranchOfficeEntity>) {
        items = data
    }

    fun setCheckListData(data: ArrayList<BranchOfficeEntity>) {
        checkedItems = data
    }

    fun returnCheckedItems(): ArrayList<BranchOfficeEntity> {
        return checkedItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_checkbox_item, parent, false)
        val holder =  MyViewHolder(view)
        holder.itemView.setOnClickListener {
            // A holder has NO_POSITION while its row is being removed or before layout. In that
            // case nothing is selected, but the rows are still redrawn.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                checkedItems.clear()
                // The listener runs after the clear and before the add, so the checked list is
                // empty during the callback.
                clickListener.onItemClick(items[holder.adapterPosition])
                checkedItems.add(items[holder.adapterPosition])
            }
            notifyDataSetChanged()
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position], checkedItems, context)
    }

    class MyViewHolder(private val view: View): RecyclerView.ViewHolder(view) {

        fun bind(branchOfficeEntity: BranchOfficeEntity, checkedItems: ArrayList<BranchOfficeEntity>, context: Context) {
            view.findViewById<TextView>(R.id.checkbox_text).text = branchOfficeEntity.displayName

            // contains relies on BranchOfficeEntity's equals, so a checked list supplied through
            // setCheckListData marks a row only if its entities compare equal to that row's
            // entity.
            if (checkedItems.contains(branchOfficeEntity)) {
                view.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_brightness_1_24))
            } else {
                itemView.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_panorama_fish_eye_24))
            }
        }

    }

    interface OnItemClickListener {
        fun onItemClick(checkedItem: BranchOfficeEntity)
    }

}
