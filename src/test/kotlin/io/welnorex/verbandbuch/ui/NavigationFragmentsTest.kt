/*
 * Reads every fragment destination from the navigation graph and checks that each class can be
 * instantiated the way the navigation host does. The names that fail are collected, so that one
 * assertion at the end lists them all. Two screens that need no injected view models are also
 * attached to a plain AppCompat activity to check that they produce a view.
 */
package io.welnorex.verbandbuch.ui

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import io.welnorex.verbandbuch.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.xmlpull.v1.XmlPullParser

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationFragmentsTest {

    private fun destinations(): List<String> {
        val parser = RuntimeEnvironment.getApplication().resources.getXml(R.navigation.mobile_navigation)
        val names = mutableListOf<String>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "fragment")
                // The android:name attribute holds the fragment's class name.
                names += parser.getAttributeValue("http://schemas.android.com/apk/res/android", "name")
        }
        return names
    }

    @Test
    fun everyFragmentOfTheNavigationGraphCanBeCreated() {
        val names = destinations()
        // Keeps the test from passing when the graph is read badly and yields few or no
        // destinations.
        assertTrue(names.size > 40)
        // The same factory NavHostFragment uses: a public no-argument constructor is required.
        val failed = names.filter { runCatching { FragmentFactory().instantiate(javaClass.classLoader!!, it) }.isFailure }
        // The screens that need neither the injected view models nor MainActivity are also shown.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup runs onCreate, so the AppCompat views are inflated with an
        // AppCompat theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        for (name in names.filter { it.endsWith("DeepLinkedReportIncidentFragment") || it.endsWith("DarkModeSettingsFragment") }) {
            val fragment: Fragment = FragmentFactory().instantiate(javaClass.classLoader!!, name)
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            assertNotNull(name, fragment.view)
        }
        assertEquals(emptyList<String>(), failed)
    }
}
