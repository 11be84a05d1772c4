package io.welnorex.verbandbuch.jobs

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.stubs.server.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.OutputStream
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Date
import java.util.concurrent.TimeUnit

/** Robolectric has no natives behind PdfDocument: this stands in for them, writing the PDF's header only. */
@Implements(PdfDocument::class)
class ShadowPdfNatives {
    @Implementation protected fun nativeCreateDocument(): Long = 1
    @Implementation protected fun nativeFinishPage(document: Long) {}
    @Implementation protected fun nativeClose(document: Long) {}
    @Implementation protected fun nativeWriteTo(document: Long, out: OutputStream, chunk: ByteArray) = out.write("%PDF-1.4".toByteArray())
    companion object { @JvmStatic @Implementation protected fun nativeStartPage(d: Long, w: Int, h: Int, l: Int, t: Int, r: Int, b: Int): Long = 1 }
}

/** Jobs of the accident book (JOBS.md B) for a user without a company, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowPdfNatives::class])
class AccidentBookJobsTest {
    companion object {
        private val server = BackendStub().start().also { System.setProperty("verbandbuch.backendUrl", it.url) }

        @AfterClass @JvmStatic fun stop() = server.stop()
    }

    private fun app() = RuntimeEnvironment.getApplication()

    private fun idle(times: Int = 20) = repeat(times) { shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS); Thread.sleep(25) }

    private fun start(): MainActivity {
        app().getSharedPreferences(Constants().prefsFilename, Context.MODE_PRIVATE).edit()
            .putBoolean(Constants().sharedPref.onboardingDone, true).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle(40) }
    }

    private fun MainActivity.go(destination: Int): View {
        findNavController(R.id.nav_host_fragment).navigate(destination); idle()
        return findViewById(R.id.nav_host_fragment)
    }

    private fun localEntry(name: String, at: Date) = AccidentBookEntity(0, name, at, "Lager", "Schnitt", "Finger", "", at, "Pflaster",
        "Erna", 1, null, null, 0, 1, null, 0, 1, 0, null, null, null, null, at, at)

    @Test
    fun aUserWithoutCompanyBrowsesTheLocalBookAndExportsItAsPdf() {
        val activity = start()
        var screen = activity.go(R.id.nav_home)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.accident_book_empty_screen).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.join_company_button).visibility)

        runBlocking { AccidentBookDatabase(app()).accidentBookDao().insert(localEntry("Max Muster", Date())) }
        screen = activity.go(R.id.nav_home)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.accident_book_empty_screen).visibility)
        assertTrue(screen.findViewById<TextView>(R.id.amount_entries_textview).text.startsWith("1"))

        screen = activity.go(R.id.nav_export)
        screen.findViewById<TextView>(R.id.company_name).text = "Muster GmbH"
        screen.findViewById<View>(R.id.export_to_pdf).performClick()
        var opened: Intent? = null
        repeat(100) { if (opened == null) { idle(1); opened = shadowOf(activity).nextStartedActivity } }
        assertEquals(Intent.ACTION_CHOOSER, opened!!.action)
        val pdf = opened!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("io.welnorex.verbandbuch.fileprovider", pdf.data!!.authority)
        assertTrue(File(app().filesDir, "documents").listFiles()!!.single().readText().startsWith("%PDF"))
    }
}
