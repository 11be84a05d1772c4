/*
 * Small UI helpers for feedback mail, Play in-app review, the soft keyboard, email syntax,
 * connectivity and web deep links. Mail address, subject and link base come from one Constants
 * instance held per helper; a missing mail app or a failed review request just ends the call.
 */
package io.welnorex.verbandbuch.helper

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import androidx.core.content.ContextCompat
import com.google.android.play.core.review.ReviewManagerFactory
import android.view.inputmethod.InputMethodManager

class Helper {

    private val constants = Constants()

    fun composeEmail(context: Context, content: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // A mailto: URI with ACTION_SENDTO limits handlers to email apps; recipient, subject and
        // body travel as extras.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(constants.contactMailAdress))
        intent.putExtra(Intent.EXTRA_SUBJECT, constants.feedbackSubject)
        intent.putExtra(Intent.EXTRA_TEXT, content)
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    fun startInAppReview(context: Context, activity: Activity){
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        // The review sheet launches only after the request task succeeds, since its result is
        // needed to start the flow.
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(activity, reviewInfo)
                flow.addOnCompleteListener { _ ->
                }
            }
        }
    }

    fun hideKeyboard(activity: Activity) {
        val imm: InputMethodManager =
                activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        val view = activity.currentFocus
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    fun isValidEmail(target: CharSequence?): Boolean {
        // Null or empty input returns false before the pattern runs; the ?: fallback only
        // satisfies the non-null matcher argument.
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target ?: "")
            .matches()
    }

    /**
     * Drops every "/#" so hash-routed web links parse as plain paths, e.g. host/#/select?a=1
     * becomes host/select?a=1.
     */
    fun parseDeepLinkURI(uri: String) : Uri = Uri.parse(uri.replace("/#", ""))
    fun parseDeepLinkURI(uri: Uri) : Uri = parseDeepLinkURI(uri.toString())

    /**
     * Both values are appended as given, without URL encoding.
     */
    fun getDeepLinkUrl(branchOfficeID: String, authToken: String) : String =
            constants.deepLinkUrl + "/#/select?branchOfficeID=" + branchOfficeID + "&authToken=" + authToken

    fun isNetworkConnected(context: Context?): Boolean {
        if (context == null) return false
        context.getSystemService(Context.CONNECTIVITY_SERVICE).apply {
            when (this) {
                is ConnectivityManager -> {
                    // No active network gives false; a service of another type also falls through
                    // to false.
                    return this.activeNetworkInfo?.isConnected ?: false
                }
            }
        }
        return false
    }
}
