/*
 * Supplies a NearAccidentExtraFieldsDao from the resolved AccidentBookDatabase.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object NearAccidentExtraFieldsDaoBinding : (NoArgSimpleBindingKodein<*>) -> NearAccidentExtraFieldsDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): NearAccidentExtraFieldsDao {
        // The database accessor called here is named nearAccidentExtraFieldDao, without the plural
        // used in the DAO type name, so renames must keep both sides in step.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).nearAccidentExtraFieldDao()
    }

}
