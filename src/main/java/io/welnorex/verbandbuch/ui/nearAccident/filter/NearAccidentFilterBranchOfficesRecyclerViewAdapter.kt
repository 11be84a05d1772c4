/*
 * Lists branch offices as single-choice filter rows, each drawn with a filled circle if it is in
 * checkedItems and an empty one otherwise. Callers supply the rows with setListData and the
 * starting choice with setCheckListData, and read the result with returnCheckedItems. A tap makes
 * the tapped row the only checked item, reports it to the OnItemClickListener and redraws all
 * rows.
 */
package io.welnorex.verbandbuch.ui.nearAccident.filter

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

class NearAccidentFilterBranchOfficesRecyclerViewAdapter(
    private val context: Context,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<NearAccidentFilterBranchOfficesRecyclerViewAdapter.MyViewHolder>() {

    var items = ArrayList<BranchOfficeEntity>()
    var checkedItems = ArrayList<BranchOfficeEntity>()

    class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view){

        fun bind(
            branchOfficeEntity: BranchOfficeEntity,
            checkedItems: ArrayList<BranchOfficeEntity>,
            context: Context
        ) {
            view.findViewById<TextView>(R.id.checkbox_text).text = branchOfficeEntity.displayName
            // Membership is tested with contains, so it depends on BranchOfficeEntity equality. If
            // setCheckListData passed several entries, several rows show filled.
            if (checkedItems.contains(branchOfficeEntity)) {
                itemView.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_brightness_1_24))
            } else {
                itemView.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_panorama_fish_eye_24))
            }
        }
    }


    fun setListData(data: ArrayList<BranchOfficeEntity>) {
        this.items = data
    }

    /**
     * Keeps the caller's list object itself, so the clear and add done on a tap change that same
     * list.
     */
    fun setCheckListData(data: ArrayList<BranchOfficeEntity>) {
        this.checkedItems = data
    }

    /**
     * Returns the live list, not a copy.
     */
    fun returnCheckedItems(): ArrayList<BranchOfficeEntity> {
        return this.checkedItems
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_checkbox_item, parent, false)

        val holder = MyViewHolder(itemView)
        // Single selection: a click replaces the previously checked item
        holder.itemView.setOnClickListener {
            // adapterPosition is NO_POSITION while the row is not bound to a position. The guard
            // keeps items from being read with it.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // The list is cleared before onItemClick runs, so during the callback
                // returnCheckedItems yields an empty list. The tapped item is added only
                // afterwards.
                checkedItems.clear()
                clickListener.onItemClick(items[position])
                checkedItems.add(items[position])
            }
            // Redraws every row so the previously filled circle turns empty. This also runs when
            // the position check failed.
            notifyDataSetChanged()
        }
        return holder
    }

    interface OnItemClickListener {
        fun onItemClick(checkedItem: BranchOfficeEntity)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: NearAccidentFilterBranchOfficesRecyclerViewAdapter.MyViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current, checkedItems, context)
    }
}
