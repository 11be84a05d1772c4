package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants
import com.google.mlkit.common.sdkinternal.MlKitContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** Shared steps of the company and team job tests (issue 15): start the app past onboarding, wait, find, type. */
object CompanyTeamJobs {
    fun idle(rounds: Int = 40) = repeat(rounds) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    fun start(): MainActivity {
        // Android starts ML Kit's MlKitInitProvider (named in the manifest) before the app; Robolectric starts no providers
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication())
        RuntimeEnvironment.getApplication().getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    fun MainActivity.screen() = resources.getResourceEntryName(findNavController(R.id.nav_host_fragment).currentDestination!!.id)
    fun MainActivity.go(id: Int) { findNavController(R.id.nav_host_fragment).navigate(id); idle() }

    inline fun <reified F : Fragment> MainActivity.fragment(): F = allFragments(supportFragmentManager.fragments).filterIsInstance<F>().first()
    fun allFragments(list: List<Fragment>): List<Fragment> = list.flatMap { listOf(it) + allFragments(it.childFragmentManager.fragments) }

    fun View.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    fun View.click(id: Int) { findViewById<View>(id).performClick(); idle() }
}
