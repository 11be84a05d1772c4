/*
 * Shows unsafe-activity records as cards in a RecyclerView and opens an overview screen for a
 * tapped card. The adapter holds the current list and hands the navigation controller, context,
 * type code and cause list to every holder it creates, and each holder fills one card from one
 * entity in bind. The follow-up action decides the status line: it is hidden when there is no
 * action, shows a tinted check when done, or shows a due date that switches the card to the
 * overdue background once passed. A tap wraps the entity in a new NearAccidentViewModel and passes
 * it as the navigation argument.
 */
package io.welnorex.verbandbuch.ui.unsafeActivities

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
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel
import java.util.Date

class UnsafeActivityRecyclerViewAdapter(
    private val navController: NavController,
    private val context: Context,
    private val type: Int,
    private val accidentCauses: List<AccidentCause>
) : RecyclerView.Adapter<UnsafeActivityRecyclerViewAdapter.MyViewHolder>(){

    var items = ArrayList<UnsafeActivityImagesEntity>()

    /**
     * Swaps the list reference only; the cards change once the RecyclerView rebinds its rows.
     */
    fun setListData(data: ArrayList<UnsafeActivityImagesEntity>) {
        items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.near_accident_entry_card, parent, false)
        return MyViewHolder(view, navController, context, type, accidentCauses)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(items[position])
    }

    class MyViewHolder(view: View, private val navController: NavController, private val context: Context, private val type: Int, private val accidentCauses: List<AccidentCause>): RecyclerView.ViewHolder(view) {

        private val view = view
        val constants = Constants()
        val helper = Helper()
        /**
         * Captured once per holder so that bind can undo the overdue background, which would
         * otherwise stay on a recycled card that now shows a record that is not overdue.
         */
        private val defaultBackground = view.findViewById<ConstraintLayout>(R.id.item_container).background

        fun bind(nearAccidentImagesEntity: UnsafeActivityImagesEntity) {

            // A null image count shows as "0".
            view.findViewById<TextView>(R.id.count_images_textView).text = nearAccidentImagesEntity.imagesCount?.toString() ?: "0"
            view.findViewById<TextView>(R.id.accident_location_textview).text = nearAccidentImagesEntity.accidentLocation
            view.findViewById<TextView>(R.id.near_accident_description).text = nearAccidentImagesEntity.accidentDescription
            view.findViewById<TextView>(R.id.accident_date_time_textview).text = constants.sdfLong.format(nearAccidentImagesEntity.accidentDatetime)
            val actionDeadline = view.findViewById<TextView>(R.id.action_deadline)
            view.findViewById<ConstraintLayout>(R.id.item_container).background = defaultBackground
            // With no activity text and no deadline, the label and the deadline line are both
            // hidden; either one being present shows both.
            if(nearAccidentImagesEntity.action.activity.isNullOrEmpty() && nearAccidentImagesEntity.action.deadline == null) {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.GONE
                actionDeadline.visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.VISIBLE
                actionDeadline.visibility = View.VISIBLE
                // immediate == 1 counts as done even when done_at is null, and in that case the
                // current date is printed in its place.
                if(nearAccidentImagesEntity.action.immediate == 1 || nearAccidentImagesEntity.action.done_at != null) {
                    actionDeadline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_check_24, 0, 0, 0)
                    // Index 0 is the left drawable set just above; the filter tints it in the
                    // theme colour.
                    actionDeadline.compoundDrawables[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context,
                        R.color.primaryColor), PorterDuff.Mode.SRC_IN)
                    actionDeadline.text = context.getString(R.string.done_at, constants.sdfShort.format(nearAccidentImagesEntity.action.done_at ?: Date()))
                } else {
                    actionDeadline.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_alert_decagram_outline, 0, 0, 0)
                    actionDeadline.compoundDrawables[0].colorFilter = PorterDuffColorFilter(ContextCompat.getColor(context,
                        R.color.secondaryColor), PorterDuff.Mode.SRC_IN)
                    // A missing deadline is replaced by the current date, both for the overdue
                    // check and for the printed text.
                    if(constants.dateBeforeToday(nearAccidentImagesEntity.action.deadline ?: Date())) {
                        actionDeadline.text = context.getString(R.string.over_due, constants.sdfShort.format(nearAccidentImagesEntity.action.deadline ?: Date()))
                        // Only this branch changes the background, and the reset at the top of
                        // bind restores it on the next bind.
                        view.findViewById<ConstraintLayout>(R.id.item_container).background = ContextCompat.getDrawable(context, R.drawable.accident_book_cards_background_overdue)
                    } else {
                        actionDeadline.text = context.getString(R.string.due_at, constants.sdfShort.format(nearAccidentImagesEntity.action.deadline ?: Date()))
                    }
                }
            }
            this.view.setOnClickListener {
                val model = NearAccidentViewModel()
                model.setEntityUnsafeActivity(nearAccidentImagesEntity)
                model.type = type
                // A cause id of -1 means the cause is identified by its key instead
                model.accidentCause.value = accidentCauses.firstOrNull {
                    if(nearAccidentImagesEntity.accidentCause == -1) {
                        it.key == nearAccidentImagesEntity.accidentCauseKey
                    } else {
                        nearAccidentImagesEntity.accidentCause == it.id
                    }

                }
                navController.navigate(UnsafeActivitiesFragmentDirections.actionUnsafeActivitiesFragmentToNearAccidentOverview(model))
            }
        }
    }
}
