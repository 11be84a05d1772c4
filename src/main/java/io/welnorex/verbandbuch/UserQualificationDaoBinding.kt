/*
 * Supplies the UserQualificationDao from the resolved AccidentBookDatabase; it is a different DAO
 * type from the one QualificationDaoBinding returns, though both come from the qualification
 * package.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

internal object UserQualificationDaoBinding : (NoArgSimpleBindingKodein<*>) -> UserQualificationDao {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): UserQualificationDao {
        // The database accessor userQualificationDao is the only source of this DAO here.
        return binding.dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null).userQualificationDao()
    }

}
