/*
 * Builds an AccidentBookDownloadService inside a Kodein no-argument binding by resolving the
 * untagged Context binding from the same container and handing it to the constructor.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.AccidentBookDownloadService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccidentBookDownloadServiceProvider : (NoArgSimpleBindingKodein<*>) -> AccidentBookDownloadService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>) : AccidentBookDownloadService {
        // The cast to DKodeinAware gives direct access to the container; a null tag selects the
        // untagged Context binding.
        return AccidentBookDownloadService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
