/*
 * Shows accident-book entries as cards in a RecyclerView and opens the overview screen for a
 * tapped entry. The adapter owns the entry list and hands each entry to a holder. The holder fills
 * in the injured person, the description and the accident time. It also sets a status line for the
 * follow-up action that reads done, due or overdue, and overdue entries get a highlighted card. A
 * tap builds an AccidentBookViewModel from the entry, resolves its accident cause from the list
 * passed in, and navigates with the shared NavController.
 */
package io.welnorex.verbandbuch.ui.accidentBook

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
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause
import java.util.Date

class AccidentBookRecyclerViewAdapter(
    private val navController: NavController,
    private val context: Context,
    private val accidentCauses: List<AccidentCause>,
) :
    RecyclerView.Adapter<AccidentBookRecyclerViewAdapter.MyViewHolder>() {
    var items: ArrayList<AccidentBookEntity> = arrayListOf()

    /**
     * Only the reference is swapped and nothing is notified here, so the rows on screen change
     * only after a notify call on the adapter.
     */
    fun setListData(data: ArrayList<AccidentBookEntity>) {
        this.items = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.accident_book_entry_card, parent, false)
        return MyViewHolder(view, navController, context, accidentCauses)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val currentItem = items[position]

        holder.bind(currentItem)
    }

    class MyViewHolder(
        private val view: View,
        private val navController: NavController,
        private val context: Context,
        private val accidentCauses: List<AccidentCause>,
    ) :
        RecyclerView.ViewHolder(view) {

        /**
         * Each holder gets its own Constants, which supplies the long and short date formats and
         * the dateBeforeToday check.
         */
        val constants: Constants = Constants()

        /**
         * Captured once, before any bind can replace it with the overdue drawable, so later binds
         * can restore the card's normal look.
         */
        private val defaultBackground =
            view.findViewById<ConstraintLayout>(R.id.item_container_accident_book).background

        fun bind(accidentBookEntity: AccidentBookEntity) {
            val actionDeadlineTextView = view.findViewById<TextView>(R.id.action_deadline)
            // Holders are recycled, so a card that last showed an overdue entry must get its
            // normal background back before the checks below.
            view.findViewById<ConstraintLayout>(R.id.item_container_accident_book).background =
                defaultBackground

            view.findViewById<TextView>(R.id.injured_textview).text =
                accidentBookEntity.insuredName
            view.findViewById<TextView>(R.id.injury_description_textview).text =
                accidentBookEntity.accidentDescription
            view.findViewById<TextView>(R.id.date_time_textview).text =
                constants.sdfLong.format(accidentBookEntity.accidentDatetime)
            // A null action makes both checks true, so the label and status line are hidden
            // whenever there is no action, or when the action has neither activity text nor a
            // deadline.
            if (accidentBookEntity.action?.activity.isNullOrEmpty() && accidentBookEntity.action?.deadline == null) {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.GONE
                actionDeadlineTextView.visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.action_activity_label).visibility = View.VISIBLE
                actionDeadlineTextView.visibility = View.VISIBLE

                // Only a value of exactly 1 counts as immediate; any other value or a missing
                // action does not.
                val immediate = accidentBookEntity.action?.immediate == 1
                // The action counts as done when it is immediate or has a done_at date, even if it
                // also carries a deadline.
                if (immediate || accidentBookEntity.action?.done_at != null) {
                    actionDeadlineTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_baseline_check_24,
                        0,
                        0,
                        0
                    )

                    // Index 0 is the start drawable set on the line above, so the tint affects
                    // only the check icon.
                    actionDeadlineTextView.compoundDrawables[0].colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.primaryColor),
                            PorterDuff.Mode.SRC_IN
                        )
                    // The action is non-null here, because both conditions that lead to this
                    // branch need it. An immediate action without done_at shows the current date
                    // as its completion date.
                    actionDeadlineTextView.text = context.getString(
                        R.string.done_at,
                        constants.sdfShort.format(
                            accidentBookEntity.action!!.done_at ?: Date()
                        )
                    )
                } else {
                    actionDeadlineTextView.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_alert_decagram_outline,
                        0,
                        0,
                        0
                    )

                    actionDeadlineTextView.compoundDrawables[0].colorFilter =
                        PorterDuffColorFilter(
                            ContextCompat.getColor(context, R.color.secondaryColor),
                            PorterDuff.Mode.SRC_IN
                        )

                    // A missing deadline falls back to the current time, both for this check and
                    // for the displayed date. For example, a deadline of yesterday gives the
                    // over_due text and the overdue background.
                    if (constants.dateBeforeToday(
                            accidentBookEntity.action?.deadline ?: Date()
                        )
                    ) {
                        actionDeadlineTextView.text = context.getString(
                            R.string.over_due,
                            constants.sdfShort.format(
                                accidentBookEntity.action?.deadline ?: Date()
                            )
                        )

                        // This is the only place the background leaves the default captured in
                        // defaultBackground.
                        view.findViewById<ConstraintLayout>(R.id.item_container_accident_book).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.accident_book_cards_background_overdue
                            )
                    } else {
                        actionDeadlineTextView.text = context.getString(
                            R.string.due_at,
                            constants.sdfShort.format(
                                accidentBookEntity.action?.deadline ?: Date()
                            )
                        )
                    }
                }
            }

            // The listener is replaced on each bind, so it always captures the entry currently
            // shown rather than a recycled one.
            view.setOnClickListener {
                val vm = AccidentBookViewModel().apply {
                    setEntity(accidentBookEntity)
                    // An accidentCause of -1 switches the lookup to accidentCauseKey. Otherwise
                    // the id must match, so a stored cause of 3 picks the first cause whose id is
                    // 3. If nothing matches, the value is null.
                    accidentCause.value = accidentCauses.firstOrNull {
                        if (accidentBookEntity.accidentCause == -1) {
                            it.key == accidentBookEntity.accidentCauseKey
                        } else {
                            it.id == accidentBookEntity.accidentCause
                        }
                    }
                }

                // The request is built from AccidentBookFragmentDirections, so the NavController
                // must currently be on the destination that owns that action.
                val action =
                    AccidentBookFragmentDirections.actionNavHomeToAccidentBookOverviewFragment(vm)

                navController.navigate(action)
            }
        }
    }
}
