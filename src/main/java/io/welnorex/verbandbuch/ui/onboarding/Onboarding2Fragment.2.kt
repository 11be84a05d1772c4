package io.welnorex.verbandbuch.ui.onboarding

/**
 * Identifies log output from the second onboarding screen.
 */
private const val TAG = "Onboarding2Fragment"
