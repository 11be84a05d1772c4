/*
 * Shows near-accident entries as cards and opens an entry's overview screen when its card is
 * tapped. The adapter keeps the list given to setListData and hands the entry at each position to
 * its holder's bind. The holder fills in the card's texts, then decides whether the action row is
 * shown and whether it reads as done, due or overdue. Overdue also changes the card background. A
 * tap passes a freshly built NearAccidentViewModel as the navigation argument.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause

import java.util.Date

class NearAccidentRecyclerViewAdapter(
    private val navController: NavController,
    private val context: Context,
    private val type: Int,
    private val accidentCauses: List<AccidentCause>
) : RecyclerView.Adapter<NearAccidentRecyclerViewAdapter.MyViewHolder>() {

    var items = ArrayList<NearAccidentImagesEntity>()


    /**
     * Takes the adapter's navigation controller, context, type and cause list at creation, so a
     * tap can build the overview argument on its own.
     */
    class MyViewHolder(
        private val view: View,
        private val navController: NavController,
        private val context: Context,
        private val type: Int,
        private val accidentCauses: List<AccidentCause>
        ) : RecyclerView.ViewHolder(view) {

        val constants = Constants()
        val helper = Helper()
        // Read once from the newly inflated card, before any bind can put the overdue drawable
        // there, so it keeps the layout's own background.
        private val defaultBackground = view.findViewById<ConstraintLayout>(R.id.item_container).background



        fun bind(nearAccidentImagesEntity: NearAccidentImagesEntity) {
            view.findViewById<TextView>(R.id.count_images_textView).text = nearAccidentImagesEntity.imagesCount?.toString() ?: "0"
            view.findViewById<TextView>(R.id.accident_location_textview).text = nearAccidentImagesEntity.accidentLocation
            view.findViewById<TextView>(R.id.near_accident_description).text = nearAccidentImagesEntity.accidentDescription
            view.findViewById<TextView>(R.id.accident_date_time_textview).text = constants.sdfLong.format(nearAccidentImagesEntity.accidentDatetime)

            val actionDeadlineTextView = view.findViewById<TextView>(R.id.action_deadline)
            // Holders are reused for other entries, so the background is reset first. Without
            // this, a card that once showed an overdue entry would keep that background for the
            // next entry.
            view.findViewById<ConstraintLayout>(R.id.item_container).background = defaultBackground
            // The action row is hidden only when there is neither activity text nor a deadline.
            // Either one alone shows it.
            if (nearAccidentImagesEntity.action.activity.isNullOrEmpty() && nearAccidentImagesEntity.action.deadline == null) {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.GONE
                actionDeadlineTextView.visibility = View.GONE

            } else {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.VISIBLE
                actionDeadlineTextView.visibility = View.VISIBLE

                // An action counts as done when immediate == 1 or done_at is set. A done action
                // never reaches the overdue check.
                if (nearAccidentImagesEntity.action.immediate == 1 || nearAccidentImagesEntity.action.done_at != null) {
                    actionDeadlineTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_24,0,0,0)
                    actionDeadlineTextView.compoundDrawables[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.primaryColor), PorterDuff.Mode.SRC_IN)
                    // With immediate == 1 and no done_at, the date shown is the current date.
                    actionDeadlineTextView.text = context.getString(R.string.done_at, constants.sdfShort.format(nearAccidentImagesEntity.action.done_at ?: Date()))

                } else {
                    actionDeadlineTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_decagram_outline,0,0,0)
                    actionDeadlineTextView.compoundDrawables[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context, R.color.secondaryColor), PorterDuff.Mode.SRC_IN)
                    // A missing deadline (activity text only) is checked and shown as the current
                    // date. When constants.dateBeforeToday returns true, the card gets the
                    // over_due text and the overdue background; otherwise it gets the due_at text.
                    if (constants.dateBeforeToday(nearAccidentImagesEntity.action.deadline ?: Date())) {
                        actionDeadlineTextView.text = context.getString(R.string.over_due, constants.sdfShort.format(nearAccidentImagesEntity.action.deadline ?: Date()))
                        view.findViewById<ConstraintLayout>(R.id.item_container).background = ContextCompat.getDrawable(context, R.drawable.accident_book_cards_background_overdue)
                    } else {
                        actionDeadlineTextView.text = context.getString(R.string.due_at, constants.sdfShort.format(nearAccidentImagesEntity.action.deadline ?: Date()))
                    }
                }
            }



            // Set again on every bind, so the listener captures the entry now shown and not the
            // holder's previous one.
            view.setOnClickListener {
                // A new view model is built on every tap with this entry, the adapter's type and
                // the matching cause. The cause stays null when firstOrNull finds no match.
                val viewModel = NearAccidentViewModel()
               viewModel.setEntity(nearAccidentImagesEntity)
                viewModel.type = type
                // A cause id of -1 means the cause is identified by its key instead of its id
                viewModel.accidentCause.value = accidentCauses.firstOrNull { accidentCause ->
                    if (nearAccidentImagesEntity.accidentCause == -1) {
                        accidentCause.key == nearAccidentImagesEntity.accidentCauseKey
                    } else {
                        accidentCause.id == nearAccidentImagesEntity.accidentCause
                    }
                }
                navController.navigate(NearAccidentFragmentDirections.actionNearAccidentFragmentToNearAccidentOverview(viewModel))
            }
        }
    }

    /**
     * Stores the caller's list object itself, not a copy, so later changes to it are what
     * getItemCount and onBindViewHolder read.
     */
    fun setListData(data: ArrayList<NearAccidentImagesEntity>) {
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.near_accident_entry_card, parent, false)
        return MyViewHolder(itemView, navController, context, type, accidentCauses)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val current = items[position]
        holder.bind(current)
    }

}
