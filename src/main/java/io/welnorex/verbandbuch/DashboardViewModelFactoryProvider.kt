package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.dashboard.DashboardViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the dashboard view model factory
 * used in the kodein provider binding
 */
internal val DashboardViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    DashboardViewModelFactory(
        provider.dkodein.Instance(TT(CompanyRepositoryTypeReference())),
        provider.dkodein.Instance(TT(UserRepositoryTypeReference())),
        provider.dkodein.Instance(TT(AccidentBookRepositoryTypeReference()))
    )
}
