/*
 * Produces an AccidentBookService for a Kodein no-argument binding, with the untagged Context
 * resolved from the same container as its only dependency.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object AccidentBookServiceProvider : (NoArgSimpleBindingKodein<*>) -> AccidentBookService {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>): AccidentBookService {
        // The binding context is cast to DKodeinAware so the Context can be resolved directly by
        // type.
        return AccidentBookService(
            (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<Context>() {}), null),
        )
    }
}
