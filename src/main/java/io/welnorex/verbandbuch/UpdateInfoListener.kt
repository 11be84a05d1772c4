/*
 * Receives Play Core AppUpdateInfo and may start an immediate update flow from the given
 * MainActivity. It starts the flow only when an update is available and immediate updates are
 * allowed. Otherwise it does nothing.
 */
package io.welnorex.verbandbuch

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class UpdateInfoListener(
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) : (AppUpdateInfo) -> Unit {
    override fun invoke(
        info: AppUpdateInfo
    ) {
        // A developer-triggered update that is already in progress also qualifies, so the
        // immediate flow is started again for it.
        val isUpdateAvailable =
            info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE.toInt() ||
                    info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS.toInt()
        val isUpdateAllowed = info.isUpdateTypeAllowed(
            AppUpdateType.IMMEDIATE
        )
        if (isUpdateAvailable && isUpdateAllowed) {
            // The Play Core API takes 42 as the request code, and the outcome comes back to the
            // activity as an activity result with that code.
            appUpdateManager.startUpdateFlowForResult(
                info,
                AppUpdateType.IMMEDIATE,
                activity,
                42
            )
        }
    }
}
