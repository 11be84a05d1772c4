package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.google.android.material.navigation.NavigationView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.mlkit.common.sdkinternal.MlKitContext
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.stubs.server.BackendStub
import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Shared steps of the job tests: one stand-in backend per test JVM (surefire forks one per class), the app started
 * as the manifest names it, the main looper idled while coroutines and server threads work, views found and used.
 */
object AppDriver {
    val server: BackendStub = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

    val app: android.app.Application get() = RuntimeEnvironment.getApplication()
    val kodein get() = (app as KodeinAware).kodein.direct
    val database get() = kodein.instance<AccidentBookDatabase>()

    /** The app's database is one instance per JVM (AccidentBookDatabase.instance); each test starts with a new one, as an app on a new device does. */
    fun newDatabase() = AccidentBookDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

    fun idle(rounds: Int = 20) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    /** Starts MainActivity; past the onboarding unless [onboardingDone] is false. */
    fun start(intent: Intent? = null, onboardingDone: Boolean = true): MainActivity {
        // Android starts ML Kit's MlKitInitProvider (named in the manifest) before the app; Robolectric starts no providers
        MlKitContext.initializeIfNeeded(app)
        if (onboardingDone) app.getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(40) }
    }

    fun MainActivity.nav() = findNavController(R.id.nav_host_fragment)
    fun MainActivity.screen(): String = resources.getResourceEntryName(nav().currentDestination!!.id)
    fun MainActivity.go(id: Int, args: android.os.Bundle? = null): View { nav().navigate(id, args); idle(); return findViewById(R.id.nav_host_fragment) }

    /** The visible drawer items, by their ids' names. */
    fun MainActivity.drawer(): List<String> {
        val menu = findViewById<NavigationView>(R.id.nav_view).menu
        return (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { resources.getResourceEntryName(it.itemId) }
    }

    inline fun <reified F : Fragment> MainActivity.fragment(): F = allFragments(supportFragmentManager.fragments).filterIsInstance<F>().first()
    fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    fun View.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); idle(2) }
    fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }
    fun MainActivity.type(id: Int, text: String) = findViewById<View>(R.id.nav_host_fragment).type(id, text)
    fun MainActivity.click(id: Int) = findViewById<View>(R.id.nav_host_fragment).click(id)

    /** First column of each row of a query on the app's database. */
    fun rows(sql: String): List<String?> = database.openHelper.readableDatabase.query(sql).use { c ->
        generateSequence { if (c.moveToNext()) listOf(c.getString(0)) else null }.map { it[0] }.toList()
    }

    /** Gives a company these extra fields, as the web app does; the stand-in server has no route for that. */
    fun extraFields(company: String, vararg fields: String) {
        @Suppress("UNCHECKED_CAST")
        val companies = BackendStub::class.java.getDeclaredField("companies").apply { isAccessible = true }.get(server) as Map<String, BackendStub.Company>
        companies.getValue(company).extraFields += fields
    }

    /** A call to the stand-in backend as another device (or the web app) would make it. */
    fun call(method: String, path: String, body: Map<String, Any?> = emptyMap(), headers: Map<String, String> = emptyMap()): JsonElement {
        val c = URL(server.url + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Content-Type", "application/json")
        headers.forEach { (k, v) -> c.setRequestProperty(k, v) }
        if (body.isNotEmpty()) { c.doOutput = true; c.outputStream.use { it.write(Gson().toJson(body).toByteArray()) } }
        return JsonParser.parseString(c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) })
    }
}
