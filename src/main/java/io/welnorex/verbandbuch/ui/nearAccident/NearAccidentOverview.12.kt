package io.welnorex.verbandbuch.ui.nearAccident

/**
 * File-private, so other files in this package can declare their own TAG.
 */
private const val TAG = "NearAccidentOverview"
