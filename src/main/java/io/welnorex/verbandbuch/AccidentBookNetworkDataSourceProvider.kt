/*
 * Creates an AccidentBookNetworkDataSourceImpl for a Kodein no-argument binding by looking up the
 * untagged ApiService binding in the same container and passing it as the only constructor
 * argument.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSourceImpl
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccidentBookNetworkDataSourceProvider : (NoArgSimpleBindingKodein<*>) -> AccidentBookNetworkDataSourceImpl {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>): AccidentBookNetworkDataSourceImpl {
        // Resolution happens on each invoke, so the ApiService binding must be registered before
        // this binding is first used.
        return AccidentBookNetworkDataSourceImpl(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<ApiService>() {}), null)
        )
    }
}
