package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.ui.onboarding.OnboardingViewModelFactory
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * the dependency provider for the onboarding view model factory
 * used in the kodein provider binding
 */
internal val OnboardingViewModelFactoryProvider = { provider: NoArgBindingKodein<Any?> ->
    OnboardingViewModelFactory(provider.dkodein.Instance(TT(CompanyRepositoryTypeReference())))
}
