/*
 * Supplies an UnsafeActivitiesDownloadService to a Kodein no-argument binding by resolving the
 * untagged Context from the same container and passing it to the constructor.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.UnsafeActivitiesDownloadService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UnsafeActivitiesDownloadServiceProvider : (NoArgSimpleBindingKodein<*>) -> UnsafeActivitiesDownloadService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : UnsafeActivitiesDownloadService {
        // The binding context is cast to DKodeinAware so the Context can be fetched directly from
        // its container.
        return UnsafeActivitiesDownloadService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
