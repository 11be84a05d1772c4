/*
 * Checks Helper: an invite link built from a branch-office id and a token parses back to a URI
 * carrying both as query parameters, and email validation accepts a full address but rejects a
 * partial one or null.
 */
package io.welnorex.verbandbuch.helper

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the manifest's application class, so the app's own one is not
 * instantiated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelperTest {
    private val helper = Helper()

    @Test
    fun inviteLinkCarriesBranchOfficeAndTokenThroughTheHashRoute() {
        val uri = helper.parseDeepLinkURI(helper.getDeepLinkUrl("AB12CD34", "tok-1"))
        assertEquals("AB12CD34", uri.getQueryParameter("branchOfficeID"))
        assertEquals("tok-1", uri.getQueryParameter("authToken"))
    }

    @Test
    fun emailValidation() {
        assertTrue(helper.isValidEmail("anna@example.org"))
        assertFalse(helper.isValidEmail("anna@"))
        assertFalse(helper.isValidEmail(null))
    }
}
