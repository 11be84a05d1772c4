/*
 * Builds a CompanyNetworkDataSourceImpl for a Kodein no-argument binding by fetching the untagged
 * ApiService from the same container and passing it to the constructor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.ApiService
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSourceImpl
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object CompanyNetworkDataSourceProvider : (NoArgSimpleBindingKodein<*>) -> CompanyNetworkDataSourceImpl {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : CompanyNetworkDataSourceImpl {
        // The lookup runs when this function is invoked, so ApiService must already be bound in
        // that container.
        return CompanyNetworkDataSourceImpl(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<ApiService>() {}), null),
        )
    }
}
