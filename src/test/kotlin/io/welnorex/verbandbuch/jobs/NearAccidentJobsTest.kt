package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.navigation.findNavController
import androidx.fragment.app.Fragment
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.NearAccidentViewModel
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.filter.FilterActionStatus
import io.welnorex.verbandbuch.helper.filter.FilterTimeareaStatus
import io.welnorex.verbandbuch.stubs.server.BackendStub
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentFragment
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModelFactory2
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit
import io.welnorex.verbandbuch.ui.nearAccident.NearAccidentViewModel as Form

/** Jobs C: near accidents (type 1) and unsafe activities (type 2) of a user without account, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class NearAccidentJobsTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun idle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    private fun start(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        app.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(); idle() }
    }

    private fun MainActivity.open(id: Int): Fragment {
        findNavController(R.id.nav_host_fragment).navigate(id); idle()
        return supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments[0]
    }

    /** The database view model as the screens get it: the factory bound in ApplicationClass. */
    private fun viewModel(): NearAccidentViewModel {
        val factory = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<NearAccidentViewModelFactory2>()
        return factory.create(NearAccidentViewModel::class.java)
    }

    /** A filled-in form as the wizard leaves it, with its photos as the gallery picker gives them. */
    private fun form(type: Int, location: String, at: Date, done: Boolean, photos: Int = 0) = Form().apply {
        this.type = type
        accidentDatetime.value = Constants().sdfLong.format(at)
        accidentLocation.value = location; accidentDescription.value = "Kiste fiel"; witnesses.value = "Max"
        actionRequired.value = true; actionActivity.value = "Regal sichern"; actionImmediate.value = done
        repeat(photos) { nearAccidents.add(android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)) }
    }

    /** Saves a form the way NearAccidentOverview saves it without a company. */
    private fun NearAccidentViewModel.save(form: Form) {
        if (form.type == 1) insert(form.getEntity()) else insertUnsafeActivity(form.getUnsafeActivityEntity())
        if (form.nearAccidents.size != 0) insertImages(form.getImagesList())
        idle()
    }

    private fun db() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct.instance<AccidentBookDatabase>()

    private fun <T> offMain(block: () -> T): T { var r: T? = null; Thread { r = block() }.apply { start(); join() }; return r!! }

    /** The near accidents the list screen would show, after a filter change as the filter screen applies it. */
    private fun NearAccidentViewModel.shown(): List<String> {
        filterDepartmentsNearAccident(); idle()
        return filteredListNearAccident.value!!.map { it.accidentLocation }.sorted()
    }

    @Test
    fun filterByMeasureStatusAndTimeRangeThenReset() {
        start()
        val vm = viewModel()
        vm.save(form(1, "alt", Date(System.currentTimeMillis() - 40L * 86400000), done = true))
        vm.save(form(1, "neu", Date(), done = false))
        vm.save(form(2, "andere Liste", Date(), done = false))
        assertEquals(true, vm.shown().containsAll(listOf("alt", "neu")))
        vm.actionStatusNearAccident.value = FilterActionStatus.DONE
        assertEquals(listOf("alt"), vm.shown())
        vm.actionStatusNearAccident.value = FilterActionStatus.OPEN
        assertEquals(listOf("neu"), vm.shown())
        vm.actionStatusNearAccident.value = FilterActionStatus.ALL
        vm.timeareaCheckedItemNearAccident.value = FilterTimeareaStatus.INDIVIDUAL
        vm.startDateNearAccident.value = Date(System.currentTimeMillis() - 7L * 86400000)
        vm.endDateNearAccident.value = Date(System.currentTimeMillis() + 60000)
        assertEquals(listOf("neu"), vm.shown())
        vm.timeareaCheckedItemNearAccident.value = FilterTimeareaStatus.ALL
        assertEquals(listOf("alt", "neu"), vm.shown())
    }

    @Test
    fun measuresDoneAndCommentedThenTheLocalEntryIsDeleted() {
        start()
        val vm = viewModel()
        vm.save(form(1, "Halle 3", Date(), done = false, photos = 1))
        val entry = vm.shown().let { vm.filteredListNearAccident.value!!.single { it.accidentLocation == "Halle 3" } }
        runBlocking {
            vm.doActionLocalNearAccident(Date(), "Ich", entry.nearAccidentId)
            vm.commentActionLocalNearAccident("erledigt", "Ich", entry.nearAccidentId)
        }
        idle()
        val action = vm.filteredListNearAccident.value!!.single { it.accidentLocation == "Halle 3" }.action
        assertEquals(listOf("Ich", "erledigt", "Ich"), listOf(action.done_by, action.comment, action.commented_by))
        runBlocking { vm.deleteNearAccidentEntryLocal(entry.nearAccidentId, entry.key!!, entry.extraFieldId!!) }
        assertEquals(false, "Halle 3" in vm.shown())
        assertEquals(0, offMain { db().imagesDao().getByBackendKey(entry.key!!, 0).size })
    }

    @Test
    fun reportLocallyThenBrowseEachListWithItsOwnEntries() {
        val activity = start()
        val list = activity.open(R.id.nearAccidentFragment) as NearAccidentFragment
        val vm = viewModel()
        val reported = form(1, "Halle 1", Date(), done = true, photos = 2)
        vm.save(reported)
        vm.save(form(2, "Halle 2", Date(), done = false))
        idle()
        assertEquals(View.VISIBLE, list.entryContainer.visibility)
        assertEquals(vm.shown().size.toString(), list.nearAccidentAmountTextView.text.toString().filter { it.isDigit() })
        assertEquals(true, "Halle 1" in vm.shown())
        assertEquals(listOf(1, 1), offMain { (0..1).map { db().imagesDao().getByBackendKey(reported.uuid, it).size } })
        vm.filterDepartmentsUnsafeActivities(); idle()
        assertEquals(true, vm.filteredListUnsafeActivities.value!!.any { it.accidentLocation == "Halle 2" })
        assertEquals(false, vm.filteredListNearAccident.value!!.any { it.accidentLocation == "Halle 2" })
    }
}
