package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.services.AccidentBookService
import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.helper.Constants
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher

// Holds the data access objects, network services and data sources, and the live data
// and response holders that the repository keeps.
class AccidentBookRepository @Inject constructor(
    private val accidentBookDao: AccidentBookDao,
    private val userDao: UserDao,
    private val departmentDao: DepartmentDao,
    private val branchOfficeDao: BranchOfficeDao,
    private val userDepartmentRoleDao: UserDepartmentRoleDao,
    private val nearAccidentDao: NearAccidentDao,
    private val imagesDao: ImagesDao,
    private val unsafeActivityDao: UnsafeActivityDao,
    private val accidentBookExtraFieldsDao: AccidentBookExtraFieldsDao,
    private val nearAccidentExtraFieldsDao: NearAccidentExtraFieldsDao,
    private val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao,
    private val accidentCauseDao: AccidentCauseDao,
    private val accidentBookNetworkDataSource: AccidentBookNetworkDataSource,
    private val accidentBookService: AccidentBookService,
    private val nearAccidentService: NearAccidentService,
    private val unsafeActivityService: UnsafeActivityService,
    private val defaultDispatcher: CoroutineDispatcher
) {

    /**
     * These vals have no initializer, so Kotlin requires each to be assigned exactly once while
     * the object is constructed. They cannot be replaced later.
     */
    private val allLocalAccidentBooks: LiveData<List<AccidentBookEntity>>
    private val allRemoteAccidentBooks: LiveData<List<AccidentBookEntity>>

    private val currentUser: LiveData<UserDetails>
    /**
     * Reading either lateinit property before it has been assigned throws
     * UninitializedPropertyAccessException, so nothing may observe them until a value is set.
     * Being public vars, other classes can also replace them.
     */
    lateinit var currentBranchOffice: LiveData<BranchOfficeEntity>
    lateinit var currentDepartment: LiveData<DepartmentEntity>

    private val allLocalNearAccidents: LiveData<List<NearAccidentEntity>>
    private val allLocalNearAccidentsImages: LiveData<List<NearAccidentImagesEntity>>
    private val allRemoteNearAccidentsImages: LiveData<List<NearAccidentImagesEntity>>
    private val allRemoteNearAccidents: LiveData<List<NearAccidentEntity>>
    private val allLocalUnsafeActivityImages: LiveData<List<UnsafeActivityImagesEntity>>
    private val allRemoteUnsafeActivityImages: LiveData<List<UnsafeActivityImagesEntity>>

    private val constants = Constants()

    /**
     * Each operation has its own holder, so a result posted for one request never reaches
     * observers of another. These are vars, so assigning a new MutableLiveData leaves existing
     * observers on the old instance, and those observers then stop receiving results.
     */
    private var createAccidentBookEntryResponse = MutableLiveData<Resource<Any>>()
    private var createNearAccidentEntryResponse = MutableLiveData<Resource<Any>>()
    private var createUnsafeActivityEntryResponse = MutableLiveData<Resource<Any>>()
    /**
     * Being internal vars, these two holders can be read or replaced by any code in the same
     * module. Replacing one has the same effect on existing observers as above.
     */
    internal var allAccidentBookEntriesResponse = MutableLiveData<Resource<Any>>()
    internal var allNewAccidentBookEntriesResponse = MutableLiveData<Resource<Any>>()
    /**
     * These holders are vals, so the instance that observers attach to stays the same for the
     * repository's lifetime.
     */
    private val commentActionResponse = MutableLiveData<Resource<Any>>()
    private val doActionResponse = MutableLiveData<Resource<Any>>()
    private val alterActionResponse = MutableLiveData<Resource<Any>>()
    private val insertActionResponse = MutableLiveData<Resource<Any>>()
    private val insertNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val insertUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val alterNearAccidentActionResponse = MutableLiveData<Resource<Any>>()
    private val alterUnsafeActivityActionResponse = MutableLiveData<Resource<Any>>()
    private val getAccidentBookLogsResponse = MutableLiveData<Resource<Any>>()
    private val getNearAccidentLogsResponse = MutableLiveData<Resource<Any>>()
    private val getUnsafeActivityLogsResponse = MutableLiveData<Resource<Any>>()
    private val createAccidentBookLogResponse = MutableLiveData<Resource<Any>>()
    private val createNearAccidentLogResponse = MutableLiveData<Resource<Any>>()

}
