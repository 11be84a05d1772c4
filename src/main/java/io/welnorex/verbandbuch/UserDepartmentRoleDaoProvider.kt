package io.welnorex.verbandbuch

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * the dependency provider for the user department role dao
 * used in the kodein singleton
 */
internal val UserDepartmentRoleDaoProvider = { singleton: NoArgSimpleBindingKodein<*> ->
    singleton.dkodein.Instance(tag = null, type = TT(AccidentBookDatabaseTypeReference()))
        .userDepartmentRoleDao()
}
