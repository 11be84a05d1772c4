/*
 * Supplies the ImagesDao taken from the AccidentBookDatabase that the container resolves.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.images.ImagesDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ImagesDaoBinding : (NoArgSimpleBindingKodein<*>) -> ImagesDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): ImagesDao {
        // The database must be registered under the AccidentBookDatabase type with no tag for this
        // lookup to succeed.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).imagesDao()
    }

}
