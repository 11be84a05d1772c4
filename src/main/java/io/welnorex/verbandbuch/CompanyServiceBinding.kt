/*
 * Creates a CompanyService from the Context the container resolves.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.CompanyService
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CompanyServiceBinding : (NoArgSimpleBindingKodein<*>) -> CompanyService {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): CompanyService {
        // A Context binding with no tag must be registered, or this lookup fails when this
        // function runs.
        return CompanyService(binding.dkodein.Instance(TT(object : TypeReference<Context>() {}), null))
    }

}
