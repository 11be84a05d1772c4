/*
 * Lets a plain lambda act as AppBarConfiguration's navigate-up listener, returning whatever the
 * lambda returns.
 */
package io.welnorex.verbandbuch

import androidx.navigation.ui.AppBarConfiguration

class NavigateUpListener(private val function: () -> Boolean) :
    AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp() = function()
}
