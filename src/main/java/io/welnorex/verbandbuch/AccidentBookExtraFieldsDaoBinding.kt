/*
 * Supplies the AccidentBookExtraFieldsDao that the resolved AccidentBookDatabase exposes, so it
 * depends on the database binding rather than building anything itself.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccidentBookExtraFieldsDaoBinding : (NoArgSimpleBindingKodein<*>) -> AccidentBookExtraFieldsDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): AccidentBookExtraFieldsDao {
        // Whether repeated calls share one database depends on how the database is bound.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).accidentBookExtraFieldsDao()
    }

}
