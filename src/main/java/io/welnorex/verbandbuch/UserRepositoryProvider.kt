/*
 * Builds a UserRepositoryImpl for a Kodein no-argument binding from five dependencies resolved by
 * type from the same container: the user, user-department-role, qualification and
 * user-qualification DAOs and the user-creation network data source.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSource
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import org.kodein.di.DKodeinAware
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

object UserRepositoryProvider : (NoArgSimpleBindingKodein<*>) -> UserRepositoryImpl {
    override fun invoke(noArgBindingKodein: NoArgSimpleBindingKodein<*>): UserRepositoryImpl {
        // The context is cast once and the result is reused for all five lookups.
        val aware = noArgBindingKodein as DKodeinAware
        // The arguments are positional and must follow the constructor's parameter order.
        // CreateUserNetworkDataSource is requested by its interface type, so a binding under the
        // implementation type alone would not match this lookup.
        return UserRepositoryImpl(
            aware.dkodein.Instance(TT(object : TypeReference<UserDao>() {}), null),
            aware.dkodein.Instance(TT(object : TypeReference<UserDepartmentRoleDao>() {}), null),
            aware.dkodein.Instance(TT(object : TypeReference<CreateUserNetworkDataSource>() {}), null),
            aware.dkodein.Instance(TT(object : TypeReference<QualificationDao>() {}), null),
            aware.dkodein.Instance(TT(object : TypeReference<UserQualificationDao>() {}), null)
        )
    }
}
