/*
 * Captures the full generic type of DashboardViewModelFactory for Kodein lookups.
 */
package io.welnorex.verbandbuch.ui.dashboard

import org.kodein.di.TypeReference

class DashboardViewModelFactoryTypeRef: TypeReference<DashboardViewModelFactory>()
