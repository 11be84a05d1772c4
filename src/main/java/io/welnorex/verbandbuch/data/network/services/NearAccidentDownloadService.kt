/*
 * Downloads near-accident records from the backend and stores their images locally, driven by a
 * chain of LiveData observers that are registered at construction. Calling getUserDetails sets
 * currentUser, which leads to a check of the local book count and last update date. An empty book
 * or a missing date starts a full paged download; otherwise only entries changed since that date
 * are requested. Each downloaded page goes to nearAccidentList, whose size seeds
 * nearAccidentListCounter, and the counter is counted down to zero while each entry's images are
 * fetched one at a time. nearAccidentUpdateStatus receives true when a run ends and false on a
 * backend error.
 */
package io.welnorex.verbandbuch.data.network.services

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntry
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentEntryList
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.UserNearAccidentImages
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance
import java.util.Date

class NearAccidentDownloadService(context: Context):KodeinAware{

    override val kodein: Kodein by closestKodein(context)
    private val userRepository:UserRepository by instance<UserRepositoryImpl>()

    internal val companyRepository:CompanyRepository by instance<CompanyRepositoryImpl>()
    /**
     * Stays null until getUserDetails posts a value; its key is sent as the company key with every
     * backend request.
     */
    internal var currentUser= MutableLiveData<UserDetails>(null)
    /**
     * Each non-null value posted here loads that page number, so posting a value is how the next
     * page is requested.
     */
    private var page= MutableLiveData<Int>(null)
    /**
     * Page size for the full download; a page that returns exactly this many entries is taken to
     * mean another page may follow.
     */
    private var perPage:Int=10
    private val dateConverter = DateConverter()
    var nearAccidentUpdateStatus= MutableLiveData<Boolean>(null)

    internal var nearAccidentList = MutableLiveData<UserNearAccidentEntryList>(null)
    /**
     * Number of entries of the current page whose images are still to be handled; it doubles as
     * the index of the next entry.
     */
    internal var nearAccidentListCounter = MutableLiveData<Int>(null)

    /**
     * Nothing is synchronised until this is called, because the observer on currentUser only acts
     * on a non-null user.
     */
    fun getUserDetails(){
        GlobalScope.launch(Dispatchers.Main) {
            val currentUserDetails = userRepository.getCurrentUserRoleDb()
            currentUserDetails.observeOnce { uInfo: UserDetails? ->
                currentUser.postValue(uInfo)
            }
        }
    }

    /**
     * Every observer is registered here before any value can be posted, so the first user value
     * already runs the whole chain.
     */
    init {
        observeUserDetails()
        paginationBackendFetchObserver()
        nearAccidentListCounter()
        nearAccidentListEntry()
    }

    private fun observeUserDetails(){
        currentUser.observeForever { userDetails ->
            if(userDetails!=null){
                getAccidentBookCount()
            }
        }
    }

    private fun getAccidentBookCount(){
        GlobalScope.launch(Dispatchers.IO){
            val count = companyRepository.getNearAccidentBookCount()
            // A count of zero means nothing is stored locally, so the full download starts at page
            // 1 instead of an incremental update.
            if(count==0){
                page.postValue(1)
            }else{
                getLastUpdatedDate()
            }
        }
    }

    private fun getLastUpdatedDate(){
        GlobalScope.launch(Dispatchers.Main) {
            val date = companyRepository.getNearAccidentLastUpdated()
            if(date==null){
                page.postValue(1)
            }else{
                getNewAccidentBookEntries(date)
            }
        }
    }

    private fun getNewAccidentBookEntries(lastUpdated:Date){
        GlobalScope.launch(Dispatchers.Main) {
            val companyKey = currentUser.value?.key ?: ""
            val lastUpdate = dateConverter.convertDateToBackendString(lastUpdated)
            // Only page 1 of the new entries is requested here. On ERROR
            // nearAccidentUpdateStatus is set to false.
            val allNewNearAccidents = companyRepository.fetchAllNewNearAccidentEntries(companyKey, 1, lastUpdate)
            allNewNearAccidents.observeOnce { returnStatus ->
                when(returnStatus.status){
                    Status.SUCCESS->{
                        nearAccidentUpdateStatus.postValue(true)
                    }

                    Status.ERROR->{
                        nearAccidentUpdateStatus.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun paginationBackendFetchObserver(){
        page.observeForever { page->
            if(page!=null){
                val companyKey = currentUser.value?.key ?:""
                // The company type argument is always 1 here, and the page size comes from
                // perPage.
                loadAllBackendAccidentBookEntries(companyKey,1,page)
            }
        }
    }

    private fun loadAllBackendAccidentBookEntries(companyKey:String, companyType:Int, page:Int){
        GlobalScope.launch(Dispatchers.Main ) {
            val nearAccidentEntries = companyRepository.fetchAllNearAccidentEntries(companyKey, companyType, page, perPage)
            nearAccidentEntries.observeOnce { entryStatus->
                when(entryStatus.status){
                    Status.SUCCESS->{
                        if(entryStatus.data!=null){
                            // The response data is turned into a JSON tree and parsed again, which
                            // converts it to the typed entry list.
                            val jsonArray = Gson().toJsonTree(entryStatus.data!!).asJsonArray
                            val nearAccidentEntries = Gson().fromJson(jsonArray,UserNearAccidentEntryList::class.java)
                            this@NearAccidentDownloadService.nearAccidentList.postValue(nearAccidentEntries)
                        }
                    }

                    Status.ERROR->{
                        nearAccidentUpdateStatus.postValue(false)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun nearAccidentListEntry(){
        nearAccidentList.observeForever { nearAccidentListEntries->
            if(nearAccidentListEntries!=null){
                // An empty page ends the run at once, because no entries remain whose images need
                // fetching.
                if(nearAccidentListEntries.size!=0){
                    nearAccidentListCounter.postValue(nearAccidentListEntries.size)
                }else{
                    nearAccidentUpdateStatus.postValue(true)
                }
            }
        }
    }

    private fun nearAccidentListCounter(){
        nearAccidentListCounter.observeForever { itemCount->
            if(itemCount!=null){
                Log.e("It","Value: $itemCount")
                // The counter is used as a position, so the entries are handled from last to
                // first. For example, a count of 10 fetches index 9 first, then 8, and so on down
                // to 0.
                if(itemCount>0){
                    fetchImages(itemCount-1)
                }else{
                    // For example, 10 entries with perPage 10 request page 2 once the counter
                    // reaches 0, while 7 entries end the run with true.
                    if(nearAccidentList.value!=null && nearAccidentList.value?.size==perPage){
                        // If page holds no value, the next page falls back to 1.
                        page.postValue((page.value?:0)+1)
                    }else{
                        nearAccidentUpdateStatus.postValue(true)
                    }
                }
            }
        }
    }

    private fun fetchImages(itemCount:Int) {
        // An entry whose imageCount is 0 or missing is skipped by lowering the counter straight
        // away, which moves the chain on to the next entry.
        if (nearAccidentList.value?.get(itemCount)?.imageCount ?: 0 != 0) {
            fetchImage(nearAccidentList.value?.get(itemCount)!!)
        } else {
            nearAccidentListCounter.postValue((nearAccidentListCounter.value ?: 0) - 1)
        }
    }

    private fun fetchImage(userNearAccidentEntry: UserNearAccidentEntry) {
        GlobalScope.launch(Dispatchers.Main) {
            Log.e("Entry Key", "Data: ${userNearAccidentEntry.key}")
            val nearAccidentImageEntryLiveData =
                companyRepository.fetchNearAccidentImages(userNearAccidentEntry.key)
            // Only the first emitted result is handled; statuses other than SUCCESS and ERROR are
            // ignored, so such a result does not move the counter.
            nearAccidentImageEntryLiveData.observeOnce { imageEntries ->
                when (imageEntries.status) {
                    Status.SUCCESS -> {
                        // Parsing and the database insert run on the IO dispatcher, which keeps
                        // them off the main thread that delivered the result.
                        GlobalScope.launch(Dispatchers.IO) {
                            val nearAccidentImage = Gson().fromJson(
                                Gson().toJsonTree(imageEntries.data).asJsonObject,
                                UserNearAccidentImages::class.java
                            )
                            Log.d(
                                "NearAccidentDownload",
                                "Backend Return Image Count: ${nearAccidentImage.images.size}"
                            )
                            Log.d(
                                "NearAccidentDownload",
                                "Backend Return Key Count: ${userNearAccidentEntry.key}"
                            )

                            val imageList = ArrayList<ImagesEntity>()
                            // Each image gets its position within the entry as its last field, so
                            // the stored images keep the order the backend returned.
                            for (imageCount in 0 until nearAccidentImage.images.size) {
                                imageList.add(
                                    ImagesEntity(
                                        0,
                                        userNearAccidentEntry.key,
                                        1,
                                        nearAccidentImage.images[imageCount],
                                        imageCount
                                    )
                                )
                            }

                            addImages(imageList)
                        }
                    }

                    Status.ERROR -> {
                        // A failed image request still lowers the counter, so one entry's error
                        // does not halt the remaining entries or the next page.
                        nearAccidentListCounter.postValue((nearAccidentListCounter.value ?: 0) - 1)
                    }
                    else -> {}
                }
            }
        }
    }

    suspend fun addImages(imagesList: ArrayList<ImagesEntity>) {
        companyRepository.insertNearAccidentImageDb(imagesList)
        // The counter is lowered only after the insert returns, so the next entry is processed
        // only once this entry's images are stored.
        nearAccidentListCounter.postValue((nearAccidentListCounter.value ?: 0) - 1)
    }

}
