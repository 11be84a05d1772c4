/*
 * Supplies the UnsafeActivityExtraFieldsDao obtained from the resolved AccidentBookDatabase.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UnsafeActivityExtraFieldsDaoBinding : (NoArgSimpleBindingKodein<*>) -> UnsafeActivityExtraFieldsDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): UnsafeActivityExtraFieldsDao {
        // As in the near-accident binding, the accessor name is singular,
        // unsafeActivityExtraFieldDao, while the returned type is UnsafeActivityExtraFieldsDao.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).unsafeActivityExtraFieldDao()
    }

}
