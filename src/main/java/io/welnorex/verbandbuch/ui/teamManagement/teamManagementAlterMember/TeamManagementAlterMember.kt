package io.welnorex.verbandbuch.ui.teamManagement.teamManagementAlterMember

/**
 * File-private log tag, so log output from this screen stays filterable.
 */
private const val TAG = "TeamManagementAlterMember"
