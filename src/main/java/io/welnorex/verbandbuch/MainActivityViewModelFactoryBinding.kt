/*
 * Builds MainActivityViewModelFactory from three container bindings, the company and user
 * repositories plus CompanyService, each fetched untagged whenever invoke runs.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.services.CompanyService
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.UserRepository

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

/**
 * Unlike the other factory bindings, this one also pulls a network service directly, alongside the
 * repositories.
 */
internal object MainActivityViewModelFactoryBinding :
    (NoArgBindingKodein<Any?>) -> MainActivityViewModelFactory {
    /**
     * Arguments follow the constructor order of company repository, user repository, then service.
     * A missing binding for any of the three stops construction.
     */
    override fun invoke(binding: NoArgBindingKodein<Any?>) =
        MainActivityViewModelFactory(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyRepository>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UserRepository>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<CompanyService>() {}
                ),
                null
            )
        )
}
