package io.welnorex.verbandbuch.ui.profile

/**
 * Tag for log output written from this file.
 */
private const val TAG = "ProfileFragment"
