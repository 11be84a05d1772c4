/*
 * Lets the user pick one of three night modes and keeps that choice across launches. onCreateView
 * shows the version, opens the private preference file and reads the stored mode. It then checks
 * the matching radio button and only afterwards attaches the listener. onCheckedChanged applies
 * the chosen mode to the whole app through AppCompatDelegate and writes the applied mode back
 * under the same key. prefs is set only in onCreateView, so the listener depends on that having
 * run first.
 */
package io.welnorex.verbandbuch.ui.about

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.fragment.app.Fragment

import io.welnorex.verbandbuch.R
import io.welnorex.verbandbuch.helper.Constants

class DarkModeSettingsFragment : Fragment(), RadioGroup.OnCheckedChangeListener {

/**
 * Null until onCreateView; the listener is attached after this is set, so it is non-null whenever
 * onCheckedChanged runs.
 */
private var prefs: SharedPreferences? = null
    private val constants = Constants()
    /**
     * Read once when the fragment is constructed.
     */
    private val prefsFilename = constants.prefsFilename

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
        ): View {
            val view = inflater.inflate(R.layout.dark_mode_settings_fragment, container, false)
            val packageInfo = context?.packageManager?.getPackageInfo(requireContext().packageName, 0)
            val version = packageInfo?.versionName.toString()

            view.findViewById<TextView>(R.id.version_code).text = constants.versionName + version

            prefs = this.requireContext().getSharedPreferences(prefsFilename, AppCompatActivity.MODE_PRIVATE)

            // When the key is missing it defaults to 0, which is neither MODE_NIGHT_NO nor
            // MODE_NIGHT_YES, so a first launch checks follow system.
            val isNightMode = prefs?.getInt(constants.sharedPref.darkModeSettings, 0)

            val radioGroup = view.findViewById<RadioGroup>(R.id.radio_group)
        // Any stored value other than NO or YES, including follow system, checks the follow system
        // button.
        when (isNightMode) {
            MODE_NIGHT_NO -> {
                radioGroup.check(R.id.radio_dark_mode_always_off)
            }
            MODE_NIGHT_YES -> {
                radioGroup.check(R.id.radio_dark_mode_always_on)
            }
            else -> {
                radioGroup.check(R.id.radio_dark_mode_follow_system)
            }
        }
        // Attached after the initial check, so restoring the saved choice does not call
        // onCheckedChanged and save it again.
        radioGroup.setOnCheckedChangeListener(this)
        return view
    }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        try {
            when (checkedId) {
                R.id.radio_dark_mode_always_off -> {
                    // setDefaultNightMode applies to the whole app, and started activities are
                    // recreated to show the new mode.
                    AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_NO)
                }
                R.id.radio_dark_mode_always_on -> {
                    AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_YES)
                }
                R.id.radio_dark_mode_follow_system -> {
                    AppCompatDelegate.setDefaultNightMode(MODE_NIGHT_FOLLOW_SYSTEM)
                }
                else -> {
                    // An unknown id leaves the mode unchanged, but the current default is still
                    // saved below.
                    println("no valid id")
                }
            }
            val editor = prefs!!.edit()
            // The value comes from getDefaultNightMode rather than from checkedId, so the stored
            // value always matches the applied mode; after "always on" it stores MODE_NIGHT_YES,
            // which onCreateView maps back to that button.
            editor.putInt(constants.sharedPref.darkModeSettings, AppCompatDelegate.getDefaultNightMode())
            // apply writes to disk in the background and does not report failures.
            editor.apply()
        } catch (e: Exception) {
            // Any exception, a null prefs included, is printed and skips the save, so the choice
            // may not persist.
            println(e)
        }
    }
}
