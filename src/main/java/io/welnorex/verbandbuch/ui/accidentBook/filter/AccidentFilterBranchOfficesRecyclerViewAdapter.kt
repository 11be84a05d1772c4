/*
 * Shows branch offices as a single-choice list, marking the selected rows with a filled circle and
 * the others with an empty one. items holds the rows and checkedItems holds the selection. A tap
 * clears the selection, reports the tapped office to the listener, stores it as the only checked
 * entry and redraws every row. Both setters replace a list by reference and do not redraw, so
 * callers refresh the adapter themselves.
 */
package io.welnorex.verbandbuch.ui.accidentBook.filter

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
import java.util.ArrayList

class AccidentFilterBranchOfficesRecyclerViewAdapter(
    private val context: Context,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<AccidentFilterBranchOfficesRecyclerViewAdapter.MyViewHolder>() {

    /**
     * Row positions index straight into this list, so it must not change without a refresh.
     */
    var items = ArrayList<BranchOfficeEntity>()
    /**
     * This is the very list given to setCheckListData, so the clear() in the click handler also
     * empties the caller's list; returnCheckedItems hands out this same object.
     */
    private var checkedItems = ArrayList<BranchOfficeEntity>()

    fun setListData(data: ArrayList<BranchOfficeEntity>) {
        items = data
    }

    fun setCheckListData(data: ArrayList<BranchOfficeEntity>) {
        checkedItems = data
    }

    fun returnCheckedItems(): ArrayList<BranchOfficeEntity> {
        return checkedItems
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AccidentFilterBranchOfficesRecyclerViewAdapter.MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.filter_checkbox_item, parent, false)
        val holder = MyViewHolder(view)

        holder.itemView.setOnClickListener {
            // NO_POSITION means the row is no longer tied to an item; such taps leave the
            // selection alone but still trigger the redraw below.
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                checkedItems.clear()
                // The listener runs after the clear and before the add, so returnCheckedItems is
                // empty while the callback runs.
                clickListener.onItemClick(items[holder.adapterPosition])
                checkedItems.add(items[holder.adapterPosition])
            }
            // Every row is redrawn because the row that was checked before may be anywhere in the
            // list and has to switch to the empty icon.
            this@AccidentFilterBranchOfficesRecyclerViewAdapter.notifyDataSetChanged()
        }

        return holder
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position], checkedItems, context)
    }

    class MyViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

        fun bind(
            branchOfficeEntity: BranchOfficeEntity,
            checkedItems: ArrayList<BranchOfficeEntity>,
            context: Context
        ) {
            view.findViewById<TextView>(R.id.checkbox_text).text = branchOfficeEntity.displayName

            // Membership is tested with BranchOfficeEntity's equals, so a checked entry matches a
            // row only when equals says they are the same.
            if (checkedItems.contains(branchOfficeEntity)) {
                view.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_brightness_1_24
                    )
                )
            } else {
                view.findViewById<ImageView>(R.id.checkbox_image).setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_baseline_panorama_fish_eye_24
                    )
                )
            }
        }
    }

    /**
     * Gets the office tapped in a row, before it is stored as the checked item.
     */
    interface OnItemClickListener {
        fun onItemClick(checkedItem: BranchOfficeEntity)
    }

}
