package io.welnorex.verbandbuch.data.repository

import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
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
import io.welnorex.verbandbuch.helper.Constants
import java.io.Serializable

// Company repository: holds the data access objects, the company network data source and
// the LiveData holders through which operation responses are published.
class CompanyRepositoryImpl : CompanyRepository, Serializable {

    /**
     * These DAO fields are lateinit and never assigned in this class body, so each must be set
     * before its first read. Reading one earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var companyDao: CompanyDao
    internal lateinit var accidentCauseDao: AccidentCauseDao
    internal lateinit var branchOfficeDao: BranchOfficeDao
    internal lateinit var departmentDao: DepartmentDao
    internal lateinit var userDao: UserDao
    internal lateinit var userDepartmentRoleDao: UserDepartmentRoleDao
    internal lateinit var accidentBookDao: AccidentBookDao
    internal lateinit var imagesDao: ImagesDao
    internal lateinit var nearAccidentDao: NearAccidentDao
    internal lateinit var unsafeActivityDao: UnsafeActivityDao
    /**
     * Being private, these lateinit fields can only be assigned by code inside this class.
     */
    private lateinit var extraFieldsDao: ExtraFieldsDao
    private lateinit var accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao
    internal lateinit var nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao
    internal lateinit var unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao
    /**
     * The network data source follows the same rules: private, so it is assigned only from inside
     * this class, and it must be set before its first use.
     */
    private lateinit var companyNetworkDataSource: CompanyNetworkDataSource
    internal lateinit var qualificationDao: QualificationDao
    internal lateinit var userQualificationDao: UserQualificationDao
    /**
     * Each holder is created with no value, so getValue() returns null until something is posted.
     * Holders declared with var can be swapped for a new instance. An observer attached to the old
     * instance then never sees values set on the replacement.
     */
    private var createCompanyResponse = MutableLiveData<Resource<Any>>()
    /**
     * Holders declared with val keep one instance for the whole life of this object, so an
     * observer attached once keeps receiving every update.
     */
    private val companyChangeSubscriptionResponse = MutableLiveData<Resource<Any>>()
    private val createBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    private val createDepartmentResponse = MutableLiveData<Resource<Any>>()
    private var createJoinDepartmentResponse = MutableLiveData<Resource<Any>>()
    private var getCompanyKeyResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficesResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficeDepartmentsResponse = MutableLiveData<Resource<Any>>()
    private var getBranchOfficeManagersResponse = MutableLiveData<Resource<Any>>()
    private var getDepartmentManagersResponse = MutableLiveData<Resource<Any>>()
    private val deleteCompanyResponse = MutableLiveData<Resource<Any>>()
    /**
     * Internal holders can be read and set by any code in the same module, not only through this
     * class.
     */
    internal val leaveDepartmentResponse = MutableLiveData<Resource<Any>>()
    private var branchOfficeDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyDetailsResponse = MutableLiveData<Resource<Any>>()
    private var companyAccidentCausesResponse = MutableLiveData<Resource<Any>>()
    private var departmentEmployeesResponse = MutableLiveData<Resource<Any>>()
    private var branchOfficeAuthTokenResponse = MutableLiveData<Resource<Any>>()
    private val alterDepartmentResponse = MutableLiveData<Resource<Any>>()
    private val alterBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    internal val deleteDepartmentResponse = MutableLiveData<Resource<Any>>()
    internal val deleteBranchOfficeResponse = MutableLiveData<Resource<Any>>()
    internal var nearAccidentsResponse = MutableLiveData<Resource<Any>>()
    internal var newNearAccidentsResponse = MutableLiveData<Resource<Any>>()
    internal var unsafeActivityResponse = MutableLiveData<Resource<Any>>()
    internal var newUnsafeActivityResponse = MutableLiveData<Resource<Any>>()
    internal var nearAccidentImagesResponse = MutableLiveData<Resource<Any>>()
    private val commentNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val doNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val commentUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val doUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val deleteNearAccidentResponse = MutableLiveData<Resource<Any>>()
    private var companyQualificationListResponse = MutableLiveData<Resource<Any>>()
    /**
     * This field must be assigned before its first read, or UninitializedPropertyAccessException
     * is thrown.
     */
    internal lateinit var constants: Constants

}
