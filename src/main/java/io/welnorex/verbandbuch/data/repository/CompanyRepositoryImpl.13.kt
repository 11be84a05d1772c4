package io.welnorex.verbandbuch.data.repository

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CompanyRepositoryImpl(
    private val companyNetworkDataSource: CompanyNetworkDataSource,
    val imagesDao: ImagesDao,
    val unsafeActivityExtraFieldsDao: UnsafeActivityExtraFieldsDao
) : CompanyRepository, Serializable{
    
    /**
     * Returned by fetchAllNearAccidentEntries once the network call has finished. It is lateinit,
     * so reading it before it has been assigned throws UninitializedPropertyAccessException.
     */
    lateinit var nearAccidentsResponse: MutableLiveData<Resource<Any>>
    lateinit var newNearAccidentsResponse: MutableLiveData<Resource<Any>>

    lateinit var unsafeActivityResponse: MutableLiveData<Resource<Any>>

    lateinit var nearAccidentImagesResponse: MutableLiveData<Resource<Any>>

    override suspend fun getUnsafeActivityExtraFields(extraFieldId: String): List<UnsafeActivityExtraFieldsEntity> {
        // The DAO query is moved onto the IO dispatcher, so this can be called from the main
        // thread.
        return withContext(Dispatchers.IO) {
            unsafeActivityExtraFieldsDao.getAllUnsafeActivityExtraFields(
                extraFieldId
            )
        }
    }

    override suspend fun fetchAllNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int): LiveData<Resource<Any>> {
        // The network fetch runs and completes on the IO dispatcher before the LiveData is
        // returned. Callers therefore get the field's current object, not a fresh one per request.
        return withContext(Dispatchers.IO) {
            initFetchedNearAccidentEntries(userKey,type,page,perPage)
            Log.e("Request: ", "Data: $userKey"+ " , $type" + " , $page" + " , $perPage" )

            nearAccidentsResponse
        }
    }

    private suspend fun initFetchedNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
            postFetchedNearAccidentEntries(userKey,type,page,perPage)
    }

    private suspend fun postFetchedNearAccidentEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
            companyNetworkDataSource.fetchAllNearAccidentEntries(userKey,type,page,perPage)
    }

    // Stores the fetched entries in the background, detached from any caller scope
    private fun persistNearAccidentEntries(list: UserNearAccidentEntryList, resource: Resource<out Any?>, type:Int)
    {
      GlobalScope.launch(Dispatchers.IO){
         // Inside launch, plain `this` is the CoroutineScope, so the qualified
         // `this@CompanyRepositoryImpl` is what hands over the repository itself.
         persistNearAccidentEntriesBlock(list,type,this@CompanyRepositoryImpl,resource)
       }
    }

    private fun persistNewNearAccidentEntries(list: UserNearAccidentEntryList, resource: Resource<out Any?>, type:Int)
    {
        // Launched on GlobalScope like persistNearAccidentEntries, so cancelling the caller does
        // not stop the write.
        GlobalScope.launch(Dispatchers.IO){
            persistNewNearAccidentEntriesBlock(list,type,this@CompanyRepositoryImpl,resource)
        }
    }
    override suspend fun fetchAllUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int): LiveData<Resource<Any>>
    {
        return withContext(Dispatchers.IO){
            initFetchedUnsafeActivityEntries(userKey,type,page,perPage)
            unsafeActivityResponse

        }
    }
    private suspend fun initFetchedUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
        postFetchedUnsafeActivityEntries(userKey,type,page,perPage)
    }

    private suspend fun postFetchedUnsafeActivityEntries(userKey: String,type:Int,page:Int,perPage:Int)
    {
        companyNetworkDataSource.fetchAllUnsafeActivityEntries(userKey,type,page,perPage)

    }

    override suspend fun fetchNearAccidentImages(nearAccidentId: String): LiveData<Resource<Any>> {
        return withContext(Dispatchers.IO) {
            initFetchedNearAccidentImages(nearAccidentId)

            nearAccidentImagesResponse
        }
    }

    private suspend fun initFetchedNearAccidentImages(nearAccidentId: String)
    {
        postFetchedNearAccidentImages(nearAccidentId)
    }

    private suspend fun postFetchedNearAccidentImages(nearAccidentId: String)
    {
        companyNetworkDataSource.fetchNearAccidentImages(nearAccidentId)
    }

    override suspend fun insertNearAccidentImageDb(imagesEntity: List<ImagesEntity>) {
        // The whole list goes to the DAO in one insertOrUpdate call rather than one call per
        // entity.
        withContext(Dispatchers.IO) {
            imagesDao.insertOrUpdate(imagesEntity)
        }
    }

    override suspend fun getNearAccidentImages(backendKey: String, type: Int): List<ImagesEntity> {
        return withContext(Dispatchers.IO) {
            imagesDao.getNearAccidentImagesList(backendKey, type)

        }
    }

    /**
     * lastUpdated is passed to the data source unchanged. Its format is whatever
     * fetchAllNewNearAccidentBooks expects.
     */
    override suspend fun fetchAllNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String): LiveData<Resource<Any>>
    {
        return withContext(Dispatchers.IO) {
            initFetchedNewNearAccidentEntries(userKey,type,lastUpdated)

            newNearAccidentsResponse
        }
    }

    private suspend fun initFetchedNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String)
    {
            postFetchedNewNearAccidentEntries(userKey,type,lastUpdated)
    }

    private suspend fun postFetchedNewNearAccidentEntries(userKey: String,type:Int,lastUpdated:String)
    {
        companyNetworkDataSource.fetchAllNewNearAccidentBooks(userKey,type,lastUpdated)
    }
}
