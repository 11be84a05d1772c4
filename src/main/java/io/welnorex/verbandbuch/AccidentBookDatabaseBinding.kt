/*
 * Builds a new AccidentBookDatabase from the Context that the container resolves, so a Context
 * binding must already be registered.
 */
package io.welnorex.verbandbuch

import android.content.Context
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccidentBookDatabaseBinding : (NoArgSimpleBindingKodein<*>) -> AccidentBookDatabase {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): AccidentBookDatabase {
        // The anonymous TypeReference subclass keeps the Context type available at runtime.
        return AccidentBookDatabase(binding.dkodein.Instance(TT(object : TypeReference<Context>() {}), null))
    }

}
