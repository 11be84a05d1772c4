/*
 * Builds a CompanyRepositoryImpl by pulling its seventeen dependencies out of a Kodein container.
 * invoke takes the binding context and asks its dkodein for one instance per type reference. It
 * casts each result and passes them in order to the constructor. The reference classes in this
 * package keep their generic type at runtime, so each lookup key is the DAO or data source type
 * being requested. Each call to invoke constructs a new repository object.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * As an object implementing a function type over the no-arg binding context, one stateless
 * instance can serve as the creator for a parameterless Kodein binding.
 */
object CompanyRepositoryBinding : (NoArgSimpleBindingKodein<*>) -> CompanyRepositoryImpl {
    /**
     * All dependencies are resolved within this call, so each must already be bound; a missing
     * binding makes the lookup fail before the constructor runs.
     */
    override fun invoke(singleton: NoArgSimpleBindingKodein<*>): CompanyRepositoryImpl {
        // Arguments are positional, so their order must follow the constructor's parameter list.
        // The null tag matches only untagged bindings, and each `as` cast throws
        // ClassCastException if a different type comes back.
        return CompanyRepositoryImpl(
                singleton.dkodein.Instance(TT(CompanyDaoTypeReference()), null) as CompanyDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryAccidentCauseDaoRef()), null) as AccidentCauseDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryBranchOfficeDaoRef()), null) as BranchOfficeDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryDepartmentDaoRef()), null) as DepartmentDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryUserDaoRef()), null) as UserDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryUserDepartmentRoleDaoRef()), null) as UserDepartmentRoleDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryAccidentBookDaoRef()), null) as AccidentBookDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryImagesDaoRef()), null) as ImagesDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryNearAccidentDaoRef()), null) as NearAccidentDao,
                singleton.dkodein.Instance(TT(UnsafeActivityDaoTypeReference()), null) as UnsafeActivityDao,
                singleton.dkodein.Instance(TT(ExtraFieldsDaoTypeReference()), null) as ExtraFieldsDao,
                singleton.dkodein.Instance(TT(AccidentBookExtraFieldsDaoTypeReference()), null) as AccidentBookExtraFieldsDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryNearAccidentExtraFieldsDaoRef()), null) as NearAccidentExtraFieldsDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryUnsafeActivityExtraFieldsDaoRef()), null) as UnsafeActivityExtraFieldsDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryCompanyNetworkDataSourceRef()), null) as CompanyNetworkDataSource,
                singleton.dkodein.Instance(TT(CompanyRepositoryQualificationDaoRef()), null) as QualificationDao,
                singleton.dkodein.Instance(TT(CompanyRepositoryUserQualificationDaoRef()), null) as UserQualificationDao)
    }
}
