/*
 * Builds a NearAccidentDownloadService for a Kodein no-argument binding by resolving the untagged
 * Context from the same container and passing it to the constructor.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.NearAccidentDownloadService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object NearAccidentDownloadServiceProvider : (NoArgSimpleBindingKodein<*>) -> NearAccidentDownloadService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : NearAccidentDownloadService {
        // The binding context must be DKodeinAware for the cast and the Context lookup to succeed.
        return NearAccidentDownloadService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
