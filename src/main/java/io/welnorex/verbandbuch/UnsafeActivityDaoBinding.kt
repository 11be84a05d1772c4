/*
 * Supplies the UnsafeActivityDao by resolving the AccidentBookDatabase through the binding's
 * dkodein and calling its unsafeActivityDao accessor.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UnsafeActivityDaoBinding : (NoArgSimpleBindingKodein<*>) -> UnsafeActivityDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): UnsafeActivityDao {
        // If no database binding exists, this lookup fails and no DAO is returned.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).unsafeActivityDao()
    }

}
