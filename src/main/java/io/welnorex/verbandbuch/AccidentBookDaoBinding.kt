/*
 * Supplies an AccidentBookDao by resolving the AccidentBookDatabase from the container behind the
 * binding and taking that DAO from it.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object AccidentBookDaoBinding : (NoArgSimpleBindingKodein<*>) -> AccidentBookDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): AccidentBookDao {
        // The null tag matches only the untagged database binding.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).accidentBookDao()
    }

}
