/*
 * Resolves the AccidentBookDatabase binding from the Kodein container and returns its userDao().
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.AccidentBookDatabase
import io.welnorex.verbandbuch.database.user.UserDao
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserDaoProvider : (NoArgSimpleBindingKodein<*>) -> UserDao {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>): UserDao {
        // The DAO is not built here: it comes from whichever database instance the
        // AccidentBookDatabase binding supplies, so that binding must exist first.
        return (noArgBindingKodein as DKodeinAware).dkodein.Instance(TT(object : TypeReference<AccidentBookDatabase>() {}), null)
            .userDao()
    }
}
