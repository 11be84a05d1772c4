package io.welnorex.verbandbuch

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import org.robolectric.RuntimeEnvironment
import io.welnorex.verbandbuch.helper.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppResourcesTest {
    private val context: Application = RuntimeEnvironment.getApplication()

    /** The texts take the argument types the code passes (a %d given a String would throw). */
    @Test
    fun formatStringsTakeTheArgumentsTheCodePasses() {
        val minutes = 125L / 60
        val seconds = 125L % 60
        assertTrue(context.getString(R.string.remaining_time, minutes, seconds).contains("2:05"))
        val tries: Int? = 2
        assertTrue(context.getString(R.string.wrong_credentials, tries, 3).contains("2"))
        // TeamManagementPayment formats the result a second time.
        val memberCount: Int? = 25
        assertTrue(context.resources.getString(R.string.payment_member_count, memberCount).format().contains("25"))
        assertTrue(context.getString(R.string.countEmployeeWithValue, "3 (max. 5)").contains("3 (max. 5)"))
        assertTrue(context.getString(R.string.chosen_department, "Lager", 4.toString()).contains("Lager"))
        val one = context.resources.getQuantityString(R.plurals.accident_book_entries_count, 1, 1)
        val two = context.resources.getQuantityString(R.plurals.accident_book_entries_count, 2, 2)
        assertTrue(one.contains("1") && two.contains("2"))
        assertNotEquals(one.removePrefix("1"), two.removePrefix("2"))
    }

    /** A branch office's invite link (QR code) opens MainActivity. */
    @Test
    fun deepLinkHostsOpenMainActivity() {
        for (host in listOf(Constants().deepLinkUrl, Constants().deepLinkUrlOld)) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("$host/#/select?branchOfficeID=AB12CD34"))
                .addCategory(Intent.CATEGORY_BROWSABLE)
            val info = context.packageManager.resolveActivity(intent, 0)
            assertEquals("io.welnorex.verbandbuch.MainActivity", info?.activityInfo?.name)
        }
    }

    /** PdfHelper shares the export from filesDir/documents through the FileProvider. */
    @Test
    fun fileProviderServesExportsAndCameraFiles() {
        val pdf = File(File(context.filesDir, "documents"), "Verbandbuch.pdf")
        assertEquals(Constants().fileProvider, FileProvider.getUriForFile(context, Constants().fileProvider, pdf).authority)
        val photo = File(context.cacheDir, "tmp1.jpg")
        assertEquals(Constants().fileProvider, FileProvider.getUriForFile(context, Constants().fileProvider, photo).authority)
    }
}
