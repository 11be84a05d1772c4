/*
 * Supplies a CreateUserNetworkDataSourceImpl to a Kodein no-argument binding, with its ApiService
 * dependency resolved by type, untagged, from the same container.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSourceImpl
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CreateUserNetworkDataSourceProvider : (NoArgSimpleBindingKodein<*>) -> CreateUserNetworkDataSourceImpl {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : CreateUserNetworkDataSourceImpl {
        // The return type is the implementation class, so a lookup by the interface type matches
        // only if a binding is declared under that interface.
        return CreateUserNetworkDataSourceImpl(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<ApiService>() {}), null),
        )
    }
}
