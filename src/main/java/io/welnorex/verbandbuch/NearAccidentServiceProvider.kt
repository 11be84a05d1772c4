/*
 * Creates a NearAccidentService for a Kodein no-argument binding, with the untagged Context taken
 * from the same container as its only constructor argument.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NearAccidentServiceProvider : (NoArgSimpleBindingKodein<*>) -> NearAccidentService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : NearAccidentService {
        // The Context is looked up by its exact type with a null tag.
        return NearAccidentService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
