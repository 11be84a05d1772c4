/*
 * Creates a ConnectivityInterceptorImpl from the resolved Context; the result is typed as the
 * implementation class, while ApiServiceBinding resolves the ConnectivityInterceptor type.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptorImpl
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ConnectivityInterceptorImplBinding : (NoArgSimpleBindingKodein<*>) -> ConnectivityInterceptorImpl {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): ConnectivityInterceptorImpl {
        // Each call constructs a new interceptor.
        return ConnectivityInterceptorImpl(binding.dkodein.Instance(TT(object : TypeReference<Context>() {}), null))
    }
}
