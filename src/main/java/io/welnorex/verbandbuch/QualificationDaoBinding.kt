/*
 * Supplies the QualificationDao exposed by the resolved AccidentBookDatabase, relying on the same
 * database binding as the other DAO bindings in this package.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object QualificationDaoBinding : (NoArgSimpleBindingKodein<*>) -> QualificationDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): QualificationDao {
        // Resolution happens on each invoke, with the null tag selecting the untagged binding.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).qualificationDao()
    }

}
