/*
 * Supplies the ExtraFieldsDao by resolving the untagged AccidentBookDatabase and calling its
 * extraFieldsDao accessor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object ExtraFieldsDaoBinding : (NoArgSimpleBindingKodein<*>) -> ExtraFieldsDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): ExtraFieldsDao {
        // Nothing is built here, so changes to how the DAO is created belong in
        // AccidentBookDatabase.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).extraFieldsDao()
    }

}
