/*
 * Groups four string constants for company, onboarding and dark-mode entries.
 */
package io.welnorex.verbandbuch.helper

class SharedPref {
    val companyName = "company_name"
    val companyAddress = "company_address"
    val onboardingDone = "onboardingDone"
    val darkModeSettings = "dark_mode_settings"
}
