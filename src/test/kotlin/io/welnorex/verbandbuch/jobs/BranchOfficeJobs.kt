package io.welnorex.verbandbuch.jobs

import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.stubs.server.BackendStub
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/** Shared steps of the branch-office and department job tests (issue 16). */
object BranchOfficeJobs {
    val server: BackendStub = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

    private val kodein get() = (RuntimeEnvironment.getApplication() as KodeinAware).kodein.direct
    val repository get() = kodein.instance<CompanyRepository>()
    val database get() = kodein.instance<AccidentBookDatabase>()

    /** An admin with a company, made on the server as the registration would: returns the company key. */
    fun company(): String {
        val user = post("user/create", """{"email":"a${System.nanoTime()}@x.de","firstname":"A","lastname":"B"}""")
        return post("company/create", """{"user_key":"${user["key"].asString}","display_name":"Firma"}""")["key"].asString
    }

    private fun post(path: String, body: String): JsonObject {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true; c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return Gson().fromJson(c.inputStream.reader().readText(), JsonObject::class.java)
    }

    fun idle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS); Thread.sleep(20) }

    /** Runs a view model's call as the screen does and gives its final answer. */
    fun result(call: Deferred<LiveData<Resource<Any>>>): Resource<Any> {
        var data: LiveData<Resource<Any>>? = null
        GlobalScope.launch { data = call.await() } // the repository steps onto the main thread, so the test thread keeps idling it
        repeat(60) { if (data == null) idle() }
        idle()
        return data!!.value!!.also { check(it.status != Status.LOADING) }
    }

    fun json(resource: Resource<Any>): JsonObject = Gson().toJsonTree(resource.data).asJsonObject

    /** The current value of a LiveData, as an observer of the screen would get it. */
    fun <T> LiveData<T>.get(): T? { val o = androidx.lifecycle.Observer<T> { }; observeForever(o); idle(); return value.also { removeObserver(o) } }

    fun offices() = database.branchOffice().getAllBranchOffices().get().orEmpty()
    fun departments() = database.departmentDao().getAllDepartments().get().orEmpty()
}
