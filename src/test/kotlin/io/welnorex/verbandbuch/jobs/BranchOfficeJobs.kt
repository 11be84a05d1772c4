package io.welnorex.verbandbuch.jobs

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.jobs.AppDriver.call
import io.welnorex.verbandbuch.jobs.AppDriver.idle
import io.welnorex.verbandbuch.jobs.AppDriver.screen
import io.welnorex.verbandbuch.networking.Networking
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.generic.instance
import org.robolectric.shadows.ShadowDialog

/** Steps the company, team and branch-office job tests share beyond AppDriver's. */
object BranchOfficeJobs {
    val repository get() = AppDriver.kodein.instance<CompanyRepository>()

    /** A user made on the server (on this device too if [here]); without [department] it creates a company and is its admin. */
    fun user(name: String, here: Boolean = false, department: String? = null, role: Int = 0): String {
        val key = call("POST", "user/create", mapOf("email" to "$name.${System.nanoTime()}@example.org", "firstname" to name, "lastname" to "Muster")).asJsonObject["key"].asString
        call("POST", "user/device/add", mapOf("device_id" to "device-$key", "user_key" to key))
        if (here) call("POST", "user/device/add", mapOf("device_id" to Networking(AppDriver.app).getDeviceID(), "user_key" to key))
        if (department == null) call("POST", "company/create", mapOf("user_key" to key, "display_name" to "Muster GmbH"))
        else { call("PUT", "department/join", mapOf("department_key" to department, "user_key" to key)); call("PUT", "user/setRole", mapOf("user_key" to key, "role" to role)) }
        return key
    }

    /** Makes this device unknown to the server again (its id is the same in every test of a class). */
    fun newDevice() = call("DELETE", "user/device/remove", mapOf("device_id" to Networking(AppDriver.app).getDeviceID()))

    /** The server's view of a user: department key (or null) and role. */
    fun member(key: String, here: Boolean = false): JsonObject =
        call("GET", "user/details", headers = mapOf("X-User-Device-ID" to if (here) Networking(AppDriver.app).getDeviceID() else "device-$key")).asJsonObject
    fun departmentOf(key: String, here: Boolean = false): String = member(key, here)["department"].asJsonObject["key"].asString
    fun officeIdOf(key: String, here: Boolean = false): String = member(key, here)["department"].asJsonObject["branch_office_id"].asString

    fun companyKeyOf(user: String): String =
        call("GET", "branchOffice/details", headers = mapOf("X-BranchOffice-ID" to officeIdOf(user))).asJsonObject["company_key"].asString

    fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())
    /** The first text view on the screen whose text starts with [text]. */
    fun MainActivity.row(text: String): TextView = findViewById<View>(R.id.nav_host_fragment).all().filterIsInstance<TextView>().let { views ->
        views.firstOrNull { it.text.startsWith(text) } ?: error("no \"$text\" on ${screen()}: ${views.map { it.text }.filter { it.isNotEmpty() }}")
    }
    /** The ancestor (or this) that is a child of the view [id]; the list item of a RecyclerView. */
    fun View.up(id: Int): View = if ((parent as View).id == id) this else (parent as View).up(id)
    fun View.item(): View = if (parent is RecyclerView) this else (parent as View).item()

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog
    fun AlertDialog.message() = findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString()
    fun Dialog.press(which: Int = DialogInterface.BUTTON_POSITIVE) { (this as AlertDialog).getButton(which).performClick(); idle() }

    /** Runs a view model's call as the screen does and gives its final answer. */
    fun result(call: Deferred<LiveData<Resource<Any>>>): Resource<Any> {
        var data: LiveData<Resource<Any>>? = null
        GlobalScope.launch { data = call.await() } // the repository steps onto the main thread, so the test thread keeps idling it
        repeat(60) { if (data == null) idle(2) }
        idle()
        return data!!.value!!.also { check(it.status != Status.LOADING) }
    }

    /** The current value of a LiveData, as an observer of the screen would get it. */
    fun <T> LiveData<T>.get(): T? { val o = androidx.lifecycle.Observer<T> { }; observeForever(o); idle(); return value.also { removeObserver(o) } }
    fun offices() = AppDriver.database.branchOffice().getAllBranchOffices().get().orEmpty()
    fun departments() = AppDriver.database.departmentDao().getAllDepartments().get().orEmpty()

    fun json(resource: Resource<Any>): JsonObject = Gson().toJsonTree(resource.data).asJsonObject
}
