/*
 * Shows three dashboard cards (accident book entries, near accidents and unsafe actions), each
 * with a count for one period. For the week, month and year it also shows the percentage change
 * against the period before. When the view is created it looks up the current user: with a user it
 * asks the view model for server statistics, without one it sets statisticDataRemote to null. A
 * single observer on statisticDataRemote renders any non-null value; on null it subscribes to
 * three local count sources, whose emissions build a UserAccidentStatistics from local counts and
 * post it back into the same LiveData to be rendered. Each card also offers navigation to an
 * overview screen and to a new-entry form.
 */
package io.welnorex.verbandbuch.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.retrofitModels.user.UserAccidentStatistics
import io.welnorex.verbandbuch.databinding.DashboardItemBinding
import io.welnorex.verbandbuch.databinding.FragmentDashboardItemsBinding
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.internal.observeOnce
import io.welnorex.verbandbuch.ui.base.ScopedFragment
import java.util.Calendar
import kotlin.math.round
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

/**
 * The no-argument constructor is the one the framework calls when it recreates the fragment, so
 * the period must come back from the arguments bundle and not from a plain field.
 */
class DashboardItemsFragment() : ScopedFragment(), KodeinAware {
    /**
     * The Kodein container is found by walking up to the nearest enclosing fragment, activity or
     * application; the factory below is resolved from it lazily, on first access in onCreateView.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: DashboardViewModelFactory by instance()

    private lateinit var root: View
    private lateinit var binding: FragmentDashboardItemsBinding
    lateinit var dashboardViewModel: DashboardViewModel
    /**
     * The three included card bindings from the fragment layout; all are assigned in onCreateView,
     * so touching them before the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var accidentBookItem: DashboardItemBinding
    private lateinit var nearAccidentItem: DashboardItemBinding
    private lateinit var unsafeActivityItem: DashboardItemBinding

    // 0 = this week, 1 = this month, 2 = this year, 3 = all time. Kept in the arguments, so a
    // fragment that is rebuilt after the activity is recreated shows its own period again.
    private var sortTyp: Int
        get() = arguments?.getInt("sortTyp") ?: 0
        set(value) { arguments = Bundle().apply { putInt("sortTyp", value) } }

    /**
     * The sortTyp setter replaces the whole arguments bundle with one holding only that key, so it
     * runs here while the fragment is constructed, before it is added; a value outside 0..3 makes
     * observeStatistics render no counters.
     */
    constructor(sortTypParam: Int) : this() {
        this.sortTyp = sortTypParam
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the container adds the returned view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dashboard_items,
            container,
            false
        )

        root = binding.root
        accidentBookItem = binding.accidentBookItem
        nearAccidentItem = binding.nearAccidentItem
        unsafeActivityItem = binding.unsafeActivityItem

        // Scoped to this fragment, so each instance has its own view model and its own
        // statisticDataRemote and sends its own requests.
        dashboardViewModel =
            ViewModelProvider(this, viewModelFactory)
                .get(DashboardViewModel::class.java)

        // Only sets titles and click listeners; no data is requested until onViewCreated.
        initComponents()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getCurrentUser may set statisticDataRemote before the observer below is registered;
        // LiveData still hands its current value to a newly registered observer, so that first
        // value is not lost.
        getCurrentUser()
        observeStatistics()
    }

    /**
     * Titles come from string resources; on each card, toOverview opens a list screen and
     * newEntryButton opens an entry form.
     */
    private fun initComponents() {
        accidentBookItem.title.text = getString(R.string.accidentBooks)
        nearAccidentItem.title.text = getString(R.string.nearAccidents)
        unsafeActivityItem.title.text = getString(R.string.unsafeActions)

        accidentBookItem.toOverview.setOnClickListener {
            // These actions come from DashboardFragmentDirections, so they resolve against the
            // dashboard destination that hosts this fragment, whose controller findNavController
            // reaches through the parent fragments.
            val action =
                DashboardFragmentDirections.actionDashboardFragmentToNavHome()
            findNavController().navigate(action)
        }

        nearAccidentItem.toOverview.setOnClickListener {
            val action =
                DashboardFragmentDirections.actionDashboardFragmentToNearAccidentFragment()
            findNavController().navigate(action)
        }

        unsafeActivityItem.toOverview.setOnClickListener {
            val action =
                DashboardFragmentDirections.actionDashboardFragmentToUnsafeActivitiesFragment()
            findNavController().navigate(action)
        }

        accidentBookItem.newEntryButton.setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToAccidentBookFirstFragment()

            findNavController().navigate(action)
        }

        nearAccidentItem.newEntryButton.setOnClickListener {
            // Near accidents and unsafe actions open the same form destination, here with type 1
            // and below with type 2.
            val action = DashboardFragmentDirections.actionDashboardFragmentToAddNearAccident1Fragment(
                type = 1
            )

            findNavController().navigate(action)
        }

        unsafeActivityItem.newEntryButton.setOnClickListener {
            val action = DashboardFragmentDirections.actionDashboardFragmentToAddNearAccident1Fragment(
                type = 2
            )

            findNavController().navigate(action)
        }
    }

    private fun getCurrentUser() = launch {
        // The view model returns a LiveData of the stored user, which is observed only once below.
        val data = dashboardViewModel.getCurrentUser()

        // observeOnce means the statistics request is sent for the first user emitted only. With no
        // user stored (no account) Room emits null, which goes to the local fallback.
        data.observeOnce { user: UserDetails? ->
            if (user != null) getUserAccidentStatistics(user.key) else dashboardViewModel.statisticDataRemote.value = null
        }
    }

    /**
     * Only starts the view-model call; this fragment shows nothing from it directly and renders
     * only what appears in statisticDataRemote.
     */
    fun getUserAccidentStatistics(userKey: String) = launch {
        dashboardViewModel.getUserAccidentStatistics(userKey)
    }

    private fun observeStatistics() {
        // Bound to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // registered again with the next view.
        dashboardViewModel.statisticDataRemote.observe(viewLifecycleOwner, {statisticData ->
            if(statisticData != null) {
                // The period chooses which fields fill the counters; there is no else branch, so a
                // sortTyp outside 0..3 leaves the cards as laid out.
                when(sortTyp) {
                    0 -> {
                        accidentBookItem.counterValue.text = statisticData.accidentBooks.this_week.toString()
                        nearAccidentItem.counterValue.text = statisticData.nearAccidents.this_week.toString()
                        unsafeActivityItem.counterValue.text = statisticData.unsafeActions.this_week.toString()

                        // The change row appears only when all three previous-week values are
                        // present; one missing value hides it on all three cards.
                        if(statisticData.accidentBooks.last_week != null && statisticData.nearAccidents.last_week != null && statisticData.unsafeActions.last_week != null) {
                            accidentBookItem.changeContainer.visibility = View.VISIBLE
                            nearAccidentItem.changeContainer.visibility = View.VISIBLE
                            unsafeActivityItem.changeContainer.visibility = View.VISIBLE

                            val changeCountAcc = calculatePercentage(statisticData.accidentBooks.this_week, statisticData.accidentBooks.last_week)
                            val changeCountNear = calculatePercentage(statisticData.nearAccidents.this_week, statisticData.nearAccidents.last_week)
                            val changeCountSecond = calculatePercentage(statisticData.unsafeActions.this_week, statisticData.unsafeActions.last_week)

                            // A null percentage here means the previous count was 0 (for example
                            // this_week 3, last_week 0). The row stays visible and changeValue
                            // keeps whatever text it had before.
                            if(changeCountAcc != null)
                                accidentBookItem.changeValue.text = "${if(changeCountAcc > 0) "+" else ""}$changeCountAcc %"
                            if(changeCountNear != null)
                                nearAccidentItem.changeValue.text = "${if(changeCountNear > 0) "+" else ""}$changeCountNear %"
                            if(changeCountSecond != null)
                                unsafeActivityItem.changeValue.text = "${if(changeCountSecond > 0) "+" else ""}$changeCountSecond %"

                            // The elvis binds tighter than the comparison, so a null change counts
                            // as 0 and gets primaryColor. A rise is shown in secondaryColor and a
                            // fall in green.
                            accidentBookItem.changeValue.setTextColor(when {
                                changeCountAcc ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountAcc ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            nearAccidentItem.changeValue.setTextColor(when {
                                changeCountNear ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountNear ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            unsafeActivityItem.changeValue.setTextColor(when {
                                changeCountSecond ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountSecond ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })
                        } else {
                            accidentBookItem.changeContainer.visibility = View.GONE
                            nearAccidentItem.changeContainer.visibility = View.GONE
                            unsafeActivityItem.changeContainer.visibility = View.GONE
                        }
                    }
                    // Same steps as the weekly branch, comparing this_month with last_month.
                    1 -> {
                        accidentBookItem.counterValue.text = statisticData.accidentBooks.this_month.toString()
                        nearAccidentItem.counterValue.text = statisticData.nearAccidents.this_month.toString()
                        unsafeActivityItem.counterValue.text = statisticData.unsafeActions.this_month.toString()

                        if(statisticData.accidentBooks.last_month != null && statisticData.nearAccidents.last_month != null && statisticData.unsafeActions.last_month != null) {
                            accidentBookItem.changeContainer.visibility = View.VISIBLE
                            nearAccidentItem.changeContainer.visibility = View.VISIBLE
                            unsafeActivityItem.changeContainer.visibility = View.VISIBLE

                            val changeCountAcc = calculatePercentage(statisticData.accidentBooks.this_month, statisticData.accidentBooks.last_month)
                            val changeCountNear = calculatePercentage(statisticData.nearAccidents.this_month, statisticData.nearAccidents.last_month)
                            val changeCountSecond = calculatePercentage(statisticData.unsafeActions.this_month, statisticData.unsafeActions.last_month)

                            if(changeCountAcc != null)
                                accidentBookItem.changeValue.text = "${if(changeCountAcc > 0) "+" else ""}$changeCountAcc %"
                            if(changeCountNear != null)
                                nearAccidentItem.changeValue.text = "${if(changeCountNear > 0) "+" else ""}$changeCountNear %"
                            if(changeCountSecond != null)
                                unsafeActivityItem.changeValue.text = "${if(changeCountSecond > 0) "+" else ""}$changeCountSecond %"

                            accidentBookItem.changeValue.setTextColor(when {
                                changeCountAcc ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountAcc ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            nearAccidentItem.changeValue.setTextColor(when {
                                changeCountNear ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountNear ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            unsafeActivityItem.changeValue.setTextColor(when {
                                changeCountSecond ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountSecond ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })
                        } else {
                            accidentBookItem.changeContainer.visibility = View.GONE
                            nearAccidentItem.changeContainer.visibility = View.GONE
                            unsafeActivityItem.changeContainer.visibility = View.GONE
                        }
                    }
                    // Same steps again, comparing this_year with last_year.
                    2 -> {
                        accidentBookItem.counterValue.text = statisticData.accidentBooks.this_year.toString()
                        nearAccidentItem.counterValue.text = statisticData.nearAccidents.this_year.toString()
                        unsafeActivityItem.counterValue.text = statisticData.unsafeActions.this_year.toString()

                        if(statisticData.accidentBooks.last_year != null && statisticData.nearAccidents.last_year != null && statisticData.unsafeActions.last_year != null) {
                            accidentBookItem.changeContainer.visibility = View.VISIBLE
                            nearAccidentItem.changeContainer.visibility = View.VISIBLE
                            unsafeActivityItem.changeContainer.visibility = View.VISIBLE

                            val changeCountAcc = calculatePercentage(statisticData.accidentBooks.this_year, statisticData.accidentBooks.last_year)
                            val changeCountNear = calculatePercentage(statisticData.nearAccidents.this_year, statisticData.nearAccidents.last_year)
                            val changeCountSecond = calculatePercentage(statisticData.unsafeActions.this_year, statisticData.unsafeActions.last_year)

                            if(changeCountAcc != null)
                                accidentBookItem.changeValue.text = "${if(changeCountAcc > 0) "+" else ""}$changeCountAcc %"
                            if(changeCountNear != null)
                                nearAccidentItem.changeValue.text = "${if(changeCountNear > 0) "+" else ""}$changeCountNear %"
                            if(changeCountSecond != null)
                                unsafeActivityItem.changeValue.text = "${if(changeCountSecond > 0) "+" else ""}$changeCountSecond %"

                            accidentBookItem.changeValue.setTextColor(when {
                                changeCountAcc ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountAcc ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            nearAccidentItem.changeValue.setTextColor(when {
                                changeCountNear ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountNear ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })

                            unsafeActivityItem.changeValue.setTextColor(when {
                                changeCountSecond ?: 0 > 0 -> ContextCompat.getColor(requireContext(), R.color.secondaryColor)
                                changeCountSecond ?: 0 < 0 -> ContextCompat.getColor(requireContext(), R.color.green)
                                else -> ContextCompat.getColor(requireContext(), R.color.primaryColor)
                            })
                        } else {
                            accidentBookItem.changeContainer.visibility = View.GONE
                            nearAccidentItem.changeContainer.visibility = View.GONE
                            unsafeActivityItem.changeContainer.visibility = View.GONE
                        }
                    }
                    // A total has no earlier period to compare with, so the change row is always
                    // hidden here.
                    3 -> {
                        accidentBookItem.counterValue.text = statisticData.accidentBooks.total.toString()
                        nearAccidentItem.counterValue.text = statisticData.nearAccidents.total.toString()
                        unsafeActivityItem.counterValue.text = statisticData.unsafeActions.total.toString()

                        accidentBookItem.changeContainer.visibility = View.GONE
                        nearAccidentItem.changeContainer.visibility = View.GONE
                        unsafeActivityItem.changeContainer.visibility = View.GONE
                    }
                }
            } else {
                // Null means no server statistics. These three calls subscribe to the local
                // counts, and each emission leads to setAccidentBookData, which posts a non-null
                // value that is rendered by the branch above.
                setAccidentStatisticModel()
                setAccidentStatisticModelNearAccident()
                setAccidentStatisticModelUnsafeActions()
            }
        })
    }

    /**
     * Returns the rounded percentage change of current against last, or null when there is no base
     * to divide by. Example: current 5, last 8 gives (5 - 8) / 8 * 100 = -37.5, and
     * kotlin.math.round rounds halves to the even neighbour, giving -38. Current 6, last 4 gives
     * 50.
     */
    private fun calculatePercentage(current: Int, last: Int?): Int? {
        return if(last == null || last == 0) {
            null
        } else {
            round((current.toDouble() - last.toDouble()) / last.toDouble() * 100).toInt()
        }
    }

    private fun setAccidentStatisticModel() = launch {
        val data = dashboardViewModel.getCountAccidentBook()

        // The count LiveData serves only as a change signal: its value is ignored, and every
        // emission runs setAccidentBookData.
        data.observe(viewLifecycleOwner, { setAccidentBookData() })
    }

    private fun setAccidentStatisticModelNearAccident() = launch {
        val data = dashboardViewModel.getCountNearAccidentBook()

        // Same signal pattern, driven by the near accident count.
        data.observe(viewLifecycleOwner, { setAccidentBookData() })
    }

    private fun setAccidentStatisticModelUnsafeActions() = launch {
        val data = dashboardViewModel.getCountUnsafeActivities()

        // Same signal pattern, driven by the unsafe activity count.
        data.observe(viewLifecycleOwner, { setAccidentBookData() })
    }

    // Computes the local statistics only when no statistics are available yet
    fun setAccidentBookData() = launch {
        // If a value is already present, the block below is skipped and that same object is posted
        // again, so the observer runs once more with the numbers it already had.
        var statisticData = dashboardViewModel.statisticDataRemote.value

        if (statisticData == null) {
            // Starts from a default-constructed model; every field that observeStatistics reads is
            // filled below, including the last_* values that make the change row visible.
            statisticData = UserAccidentStatistics()

            statisticData.accidentBooks.total = dashboardViewModel.getCountAccidentBookData()
            statisticData.nearAccidents.total = dashboardViewModel.getCountNearAccidentBookData()
            statisticData.unsafeActions.total = dashboardViewModel.getCountUnsafeActivitiesData()

            val endCalendar = Calendar.getInstance()
            // Sets the date to today at 00:00:00; this set call resets hours, minutes and seconds
            // but leaves milliseconds as they were.
            endCalendar.set(endCalendar.get(Calendar.YEAR), endCalendar.get(Calendar.MONTH), endCalendar.get(Calendar.DATE), 0, 0, 0)

            val dateEnd = Calendar.getInstance()
            dateEnd.time = endCalendar.time
            // Upper bound for every current-period count: the midnight that starts tomorrow, so
            // all of today falls inside the range.
            dateEnd.add(Calendar.DAY_OF_MONTH, 1)
            val dateStart = Calendar.getInstance()
            dateStart.time = endCalendar.time
            // Moves back to this week's first day in the default locale. Example: on a Wednesday
            // with Monday as the first day, dateStart becomes Monday 00:00, so the current week
            // runs from Monday 00:00 to Thursday 00:00.
            dateStart.set(Calendar.DAY_OF_WEEK, endCalendar.firstDayOfWeek)
            statisticData.accidentBooks.this_week = dashboardViewModel.getCountAccidentBookBetween(dateStart.time, dateEnd.time)
            statisticData.nearAccidents.this_week = dashboardViewModel.getCountNearAccidentBetween(dateStart.time, dateEnd.time)
            statisticData.unsafeActions.this_week = dashboardViewModel.getCountUnsafeActivityBetween(dateStart.time, dateEnd.time)

            val previousStartDate = Calendar.getInstance()
            previousStartDate.time = dateStart.time
            // The previous week is the seven days just before this week's start, from
            // previousStartDate up to dateStart.
            previousStartDate.add(Calendar.DAY_OF_MONTH, -7)
            statisticData.accidentBooks.last_week = dashboardViewModel.getCountAccidentBookBetween(previousStartDate.time, dateStart.time)
            statisticData.nearAccidents.last_week = dashboardViewModel.getCountNearAccidentBetween(previousStartDate.time, dateStart.time)
            statisticData.unsafeActions.last_week = dashboardViewModel.getCountUnsafeActivityBetween(previousStartDate.time, dateStart.time)

            // dateStart is reset from endCalendar because the week step moved it; the month range
            // then starts on day 1 at midnight.
            dateStart.time = endCalendar.time
            dateStart.set(Calendar.DAY_OF_MONTH, 1)
            statisticData.accidentBooks.this_month = dashboardViewModel.getCountAccidentBookBetween(dateStart.time, dateEnd.time)
            statisticData.nearAccidents.this_month = dashboardViewModel.getCountNearAccidentBetween(dateStart.time, dateEnd.time)
            statisticData.unsafeActions.this_month = dashboardViewModel.getCountUnsafeActivityBetween(dateStart.time, dateEnd.time)

            previousStartDate.time = dateStart.time
            // The previous month runs from the first of last month up to the first of this month,
            // so its length follows the calendar, from 28 to 31 days.
            previousStartDate.add(Calendar.MONTH, -1)
            statisticData.accidentBooks.last_month = dashboardViewModel.getCountAccidentBookBetween(previousStartDate.time, dateStart.time)
            statisticData.nearAccidents.last_month = dashboardViewModel.getCountNearAccidentBetween(previousStartDate.time, dateStart.time)
            statisticData.unsafeActions.last_month = dashboardViewModel.getCountUnsafeActivityBetween(previousStartDate.time, dateStart.time)

            dateStart.time = endCalendar.time
            // Reset from endCalendar again, then moved to the first day of the year.
            dateStart.set(Calendar.DAY_OF_YEAR, 1)
            statisticData.accidentBooks.this_year = dashboardViewModel.getCountAccidentBookBetween(dateStart.time, dateEnd.time)
            statisticData.nearAccidents.this_year = dashboardViewModel.getCountNearAccidentBetween(dateStart.time, dateEnd.time)
            statisticData.unsafeActions.this_year = dashboardViewModel.getCountUnsafeActivityBetween(dateStart.time, dateEnd.time)

            previousStartDate.time = dateStart.time
            // The previous year runs from one year before this year's start up to that start.
            previousStartDate.add(Calendar.YEAR, -1)
            statisticData.accidentBooks.last_year = dashboardViewModel.getCountAccidentBookBetween(previousStartDate.time, dateStart.time)
            statisticData.nearAccidents.last_year = dashboardViewModel.getCountNearAccidentBetween(previousStartDate.time, dateStart.time)
            statisticData.unsafeActions.last_year = dashboardViewModel.getCountUnsafeActivityBetween(previousStartDate.time, dateStart.time)
        }

        // postValue may be called from any thread; the observer in observeStatistics then receives
        // this object on the main thread and renders it.
        dashboardViewModel.statisticDataRemote.postValue(statisticData)
    }
}
