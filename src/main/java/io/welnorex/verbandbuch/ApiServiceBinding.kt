/*
 * Creates an ApiService around the ConnectivityInterceptor resolved from the container, so that
 * type needs its own binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptor
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ApiServiceBinding : (NoArgSimpleBindingKodein<*>) -> ApiService {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): ApiService {
        // The lookup is by the ConnectivityInterceptor type, not by an implementation class.
        return ApiService(binding.dkodein.Instance(TT(object : TypeReference<ConnectivityInterceptor>() {}), null))
    }
}
