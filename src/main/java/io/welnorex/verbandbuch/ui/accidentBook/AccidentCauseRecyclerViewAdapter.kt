/*
 * Lists accident causes as rows of title and icon. The row whose id matches the chosen cause gets
 * a check icon and the rest get an empty circle. Tapping a row checks its icon and passes its
 * cause to the listener.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause

class AccidentCauseRecyclerViewAdapter(private val clickListener: OnItemClickListener) :
  RecyclerView.Adapter<AccidentCauseRecyclerViewAdapter.MyViewHolder>() {

  /**
   * Must be set through setListData before any row is bound, since onBindViewHolder reads it and
   * an unset lateinit throws.
   */
  private lateinit var checkedItem: AccidentCause
  private var items: ArrayList<AccidentCause> = ArrayList()

  /**
   * Replaces the list reference and selection without notifying the adapter, so callers must
   * trigger a refresh for rows to update.
   */
  fun setListData(data: ArrayList<AccidentCause>, checkedItem: AccidentCause) {
    this.items = data
    this.checkedItem = checkedItem
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): MyViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.role_item, parent, false)
    return MyViewHolder(view, parent.context)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
    val accidentCause = items[position]
    holder.bind(accidentCause, checkedItem, clickListener)
  }

  class MyViewHolder(private val view: View, val context: Context) :
    RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.role_name)
    val icon: ImageView = view.findViewById(R.id.role_icon)

    fun bind(
      accidentCause: AccidentCause,
      checkedItem: AccidentCause,
      clickListener: OnItemClickListener
    ) {
      // A displayNameId of -1 means there is no string resource, so the plain displayName is shown
      // instead.
      title.text =
        if (accidentCause.displayNameId != -1) context.getString(accidentCause.displayNameId) else accidentCause.displayName

      // Selection is matched by id, not by object identity.
      if (accidentCause.id == checkedItem.id) {
        icon.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_baseline_check_circle_24))
      } else {
        icon.setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_baseline_panorama_fish_eye_24))
      }

      view.setOnClickListener {
        // Only the tapped row's icon changes; the previously checked row keeps its check until the
        // list is rebound.
        icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_baseline_check_circle_24))
        clickListener.onItemClick(accidentCause)
      }
    }
  }

  /**
   * Callback for item selection.
   */
  interface OnItemClickListener {
    /**
     * Called when an accident cause item is clicked.
     */
    fun onItemClick(checkedItem: AccidentCause)
  }
}
