/*
 * Supplies CompanyDao for a simple no-argument Kodein binding. It resolves the
 * AccidentBookDatabase from the container and calls its companyDao accessor, so the DAO comes from
 * the database object the container holds.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.company.CompanyDao
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object CompanyDaoProvider :
    (NoArgSimpleBindingKodein<Any?>) -> CompanyDao {
    override fun invoke(it: NoArgSimpleBindingKodein<Any?>): CompanyDao {
        // The cast throws ClassCastException if the context is not DKodeinAware, before companyDao
        // runs.
        return ((it as DKodeinAware).dkodein.Instance(
            TT(object : TypeReference<AccidentBookDatabase>() {}),
            null
        ) as AccidentBookDatabase).companyDao()
    }
}
