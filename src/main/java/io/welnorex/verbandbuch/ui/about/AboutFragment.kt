/*
 * Shows the about screen: the installed app version plus six tappable text views, all of which use
 * this fragment as their click listener. onClick routes each tap by view id. Most taps start an
 * outside activity: the licenses list, a browser link, or the share chooser. The dark mode entry
 * instead navigates inside the app. The view model factory comes from the nearest Kodein container
 * and is first read in onCreateView, so the fragment must be attached before its view is created.
 */
package io.welnorex.verbandbuch.ui.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.database.AccidentBookViewModel
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.Helper
import io.welnorex.verbandbuch.ui.accidentBook.AccidentBookViewModelFactory

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance

class AboutFragment : Fragment(), View.OnClickListener, KodeinAware {

    /**
     * Kodein container found from this fragment's surroundings; the factory below is delegated to
     * it and resolved on first access.
     */
    override val kodein by closestKodein()
    private val viewModelFactory: AccidentBookViewModelFactory by instance()

    /**
     * Set in onCreateView through a provider scoped to this fragment, so the same instance
     * outlives recreated views.
     */
    private var accidentBookViewModel: AccidentBookViewModel? = null
    private val constants = Constants()
    private val helper = Helper()

    /**
     * If the package info or its versionName is null, toString turns it into the text "null".
     */
    private var version: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
            // hide the keyboard
            helper.hideKeyboard(requireActivity())

            val view = inflater.inflate(R.layout.about_fragment, container, false)
            accidentBookViewModel =
                ViewModelProvider(this, viewModelFactory).get(AccidentBookViewModel::class.java)
            // Flags 0 asks for no extra data; only versionName is used.
            val packageInfo = context?.packageManager?.getPackageInfo(requireContext().packageName, 0)
            version = packageInfo?.versionName.toString()

            // No separator is added here, so with version "1.2.0" the text is
            // constants.versionName followed directly by "1.2.0".
            view.findViewById<TextView>(R.id.version_code).text = constants.versionName + version

            // All six views share one listener, so every id set here needs its own branch in
            // onClick.
            view.findViewById<TextView>(R.id.licenses_button).setOnClickListener(this)
            view.findViewById<TextView>(R.id.privacy_statement_button).setOnClickListener(this)
            view.findViewById<TextView>(R.id.legal_notice_button).setOnClickListener(this)
            view.findViewById<TextView>(R.id.dark_mode_settings).setOnClickListener(this)
            view.findViewById<TextView>(R.id.send_feedback).setOnClickListener(this)
            view.findViewById<TextView>(R.id.share_app).setOnClickListener(this)

            return view
    }

    /**
     * A null view gives a null id and falls into the else branch.
     */
    override fun onClick(v: View?) {
        // handles all the button clicks
        when (v?.id) {
            R.id.licenses_button -> {
                startActivity(Intent(context, OssLicensesMenuActivity::class.java))
            }
            R.id.privacy_statement_button -> {
                // ACTION_VIEW with a parsed URI lets the system choose the handling app for the
                // link.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(constants.privacyPolicyLink)))
            }
            R.id.legal_notice_button -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(constants.imprintLink)))
            }
            R.id.dark_mode_settings -> {
                // This action id is also wrapped by
                // AboutFragmentDirections.actionNavAboutToDarkModeSettingsFragment.
                findNavController().navigate(R.id.action_nav_about_to_darkModeSettingsFragment)
            }
            R.id.send_feedback -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(constants.cannyLink)))
            }
            R.id.share_app -> {
                // Share the app with other
                val shareIntent = Intent(Intent.ACTION_SEND)
                // A plain text MIME type lists every app that accepts shared text.
                shareIntent.type = "text/plain"
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                shareIntent.putExtra(Intent.EXTRA_TEXT, constants.shareURL)

                // createChooser shows the picker on every share, even if a default app is set; the
                // title is null if the context is gone.
                startActivity(Intent.createChooser(shareIntent, context?.getString(R.string.share_via)))
            }
            else -> {
                // Reached only for ids not listed above or for a null view.
                println("no valid button")
            }
        }
    }
}
