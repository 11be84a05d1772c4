/*
 * Creates the accident book repository by asking the Kodein container for each of its sixteen
 * collaborators and passing them, in constructor order, straight into AccidentBookRepository.
 * Twelve of them are DAOs for accidents, users, departments, branch offices, user department
 * roles, near accidents, images, unsafe activities, the three extra-field tables and accident
 * causes. The other four are the network data source and the accident book, near-accident and
 * unsafe-activity services. Nothing is kept here: each invocation resolves all sixteen afresh, so
 * the scope the container gives those types decides whether instances are shared.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao

import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgSimpleBindingKodein

/**
 * Stateless object that implements the function type from Kodein's no-argument binding context to
 * the repository, so it can stand wherever such a creator lambda is accepted. As an object, one
 * instance serves every call, and its only input is the binding context passed to invoke.
 */
internal object AccidentBookRepositoryBinding :
    (NoArgSimpleBindingKodein<Any?>) -> AccidentBookRepository {
    /**
     * Each argument is fetched through binding.dkodein with a null tag, so only the untagged
     * binding of that type is matched. The anonymous TypeReference subclasses capture their type
     * argument in the superclass signature, which lets it survive erasure for the lookup. The
     * argument list has to follow the constructor's parameter order. If any of the sixteen types
     * has no binding, the whole construction fails.
     */
    override fun invoke(binding: NoArgSimpleBindingKodein<Any?>) =
        AccidentBookRepository(
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<AccidentBookDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UserDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<DepartmentDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<BranchOfficeDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UserDepartmentRoleDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<NearAccidentDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<ImagesDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UnsafeActivityDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<AccidentBookExtraFieldsDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<NearAccidentExtraFieldsDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UnsafeActivityExtraFieldsDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<AccidentCauseDao>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<AccidentBookNetworkDataSource>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<AccidentBookService>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<NearAccidentService>() {}
                ),
                null
            ),
            binding.dkodein.Instance(
                TT(
                    object : TypeReference<UnsafeActivityService>() {}
                ),
                null
            )
        )
}
