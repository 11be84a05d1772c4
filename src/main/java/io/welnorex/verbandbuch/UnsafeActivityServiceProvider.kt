/*
 * Builds an UnsafeActivityService for a Kodein no-argument binding, with the untagged Context from
 * the same container as its only dependency.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UnsafeActivityServiceProvider : (NoArgSimpleBindingKodein<*>) -> UnsafeActivityService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : UnsafeActivityService {
        // The Context lookup runs on each invoke through the DKodeinAware cast.
        return UnsafeActivityService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
