package io.welnorex.verbandbuch

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * the dependency provider for the branch office dao
 * used in the kodein singleton
 */
internal val BranchOfficeDaoProvider = { singleton: NoArgSimpleBindingKodein<*> ->
    singleton.dkodein.Instance(tag = null, type = TT(AccidentBookDatabaseTypeReference()))
        .branchOffice()
}
