/*
 * Downloads the current user's accident book entries from the backend through the repository,
 * starting as soon as it is built with an intent whose "type" extra is the accident book update.
 * Control passes from loading the current user to counting local entries. That leads either to a
 * paged full download or to a fetch of entries newer than the last updated one. Paging is driven
 * by the page LiveData: each value it emits makes pageObserver fetch that page. The outcome is
 * reported through updateStatus, and publishResults broadcasts a result code on the NOTIFICATION
 * action.
 */
package io.welnorex.verbandbuch.data.network.services

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.google.gson.Gson

import io.welnorex.verbandbuch.MainActivity
import io.welnorex.verbandbuch.data.network.utils.Status
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.UserAccidentBookEntryList
import io.welnorex.verbandbuch.data.retrofitModels.user.UserDetails
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.helper.Constants
import io.welnorex.verbandbuch.helper.DateConverter
import io.welnorex.verbandbuch.internal.observeOnce

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.closestKodein
import org.kodein.di.generic.instance

/**
 * Implementation of background Service
 */
class DownloadServiceImpl (
    private val context: Context,
    private val intent: Intent
    ) : DownloadService, KodeinAware{

    /**
     * Dependencies come from the Kodein container closest to the given context, and the repository
     * is resolved from it by type.
     */
    override val kodein by closestKodein(context)
    private val accidentBookRepository : AccidentBookRepository by instance()

    /**
     * This is the code that onHandleIntent broadcasts when starting the download throws.
     */
    private var result = Activity.RESULT_CANCELED
    val NOTIFICATION = "io.welnorex.verbandbuch.data.network.services"
    val constants = Constants()
    /**
     * Counts consecutive failed page requests; a successful page resets it to zero.
     */
    var retries : Int = 0
    var currentUser : UserDetails? = null
    /**
     * Null means not finished yet, true means the download or the update succeeded, false that
     * it gave up.
     */
    val updateStatus = MutableLiveData<Boolean?>(null)
    /**
     * Starts at 1, and every value posted here runs pageObserver again, so posting a number is how
     * a page request is made.
     */
    var page : MutableLiveData<Int> = MutableLiveData(1)
    var perPage: Int = 10
    val dateConverter = DateConverter()
    /**
     * Without a loaded user the request is made with an empty key.
     */
    private val pageObserver = Observer<Int> {
        loadAllBackendAccidentBookEntries(currentUser?.key ?: "", it)
    }


    companion object {
        operator fun invoke(
            context: Context,
            intent: Intent
        ): DownloadServiceImpl {

            return DownloadServiceImpl(context, intent)

        }
    }

    /**
     * Building the object starts the whole download flow right away.
     */
    init {
        onHandleIntent(intent)
    }

    /**
     * Runs the same flow again; page is not reset, so a full download goes on from the current
     * page value.
     */
    fun restartService(){
        onHandleIntent(intent)
    }


    fun resetUpdateStatus(){
        updateStatus.postValue(null)
    }

    override fun onHandleIntent(intent: Intent) {
        // Intents without a "type" extra, or with any other type, do nothing.
        if(intent.hasExtra("type")){

            when(intent.getIntExtra("type", 0)){
                (MainActivity.UpdateType.ACCIDENTBOOK.id) -> {
                    try{
                        getCurrentUser()
                    }catch (e: Exception){
                        e.printStackTrace()
                        // This only catches exceptions thrown while launching; failures inside the
                        // launched coroutine do not reach here.
                        publishResults(result)
                    }
                }
            }
        }


    }

    /**
     * @publishResults : putting intent extras and publishing them to notification
     * @param result
     */
    override fun publishResults(result: Int) {
        val intent = Intent(NOTIFICATION)
        intent.putExtra("result", result)
        context.sendBroadcast(intent)
    }

    /**
     * @getCurrentUser : method to get current logged in user
     */
    private fun getCurrentUser(){
        GlobalScope.launch(Dispatchers.Main){
            try{
                // Only the first emission is used; a null user ends the flow and leaves
                // updateStatus null.
                accidentBookRepository.getCurrentUser().observeOnce { userDetails ->
                    if (userDetails != null) {
                        this@DownloadServiceImpl.currentUser = userDetails
                        getAccidentBookCount()
                    }
                }
            } catch (e: Exception) {
                Log.e("No Backend User", "Backend user do not exist")
            }
        }
    }

    /**
     * @getAccidentBookCount : method to get the number of accident book entries saved in the database
     */
    fun getAccidentBookCount(){
        GlobalScope.launch(Dispatchers.Main){
            val accidentCount = accidentBookRepository.getAccidentBookCount()
            // An empty local table always needs the full paged download rather than a delta fetch.
            if(accidentCount == 0)
                paginationBackendFetch()
            else
                getLastUpdatedDate()
        }
    }

    /**
     * @getLastUpdatedDate : method to get the latest updated date of a accidentbook entry
     */
    private fun getLastUpdatedDate(){

        GlobalScope.launch(Dispatchers.Main){
            val lastUpdate = accidentBookRepository.getLastUpdatedAccidentBook()
            // With no last updated entry there is no date to fetch from, so it also falls back to
            // the full download.
            if(lastUpdate == null){
                paginationBackendFetch()
            } else {
                getNewAccidentBookEntries(lastUpdate)
            }
        }

    }

    /**
     * @getNewAccidentBookEntries : Method to call api to get only new accidents after a certain date
     */
    private fun getNewAccidentBookEntries(lastUpdated: Date) {
        GlobalScope.launch(Dispatchers.Main){
            val res = accidentBookRepository.fetchAllNewAccidentBookEntries(
                currentUser?.key ?: "",
                dateConverter.convertDateToBackendString(lastUpdated))
            // Only a SUCCESS result ends this path; any other status leaves updateStatus
            // unchanged.
            res.observeForever {
                it?.let {backendRes ->
                    when {
                        backendRes.status == Status.SUCCESS -> updateStatus.postValue(true)
                    }
                }
            }

        }
    }

    /**
     * @paginationBackendFetch : method to start backend pagination (depends on perPage Variable)
     */
    private fun paginationBackendFetch(){
        // Removing first keeps the observer registered once when this runs repeatedly;
        // observeForever then delivers the current page value, which starts the first fetch.
        page.removeObserver(pageObserver)
        page.observeForever(pageObserver)
    }

    /**
     * @loadAllBackendAccidentBookEntries : method to call api for backend pagination
     * @param userKey
     * @param pageInput
     */
    override fun loadAllBackendAccidentBookEntries(userKey: String, pageInput: Int) {
        GlobalScope.launch(Dispatchers.Main){
            val backendRes = accidentBookRepository.fetchAllAccidentBookEntries(userKey, pageInput, perPage)
            backendRes.observeForever {
                it?.let {
                    when {
                        it.status == Status.SUCCESS -> {
                            // Resetting here means the retry limit applies to consecutive failures
                            // only, not to the total for the download.
                            retries = 0
                            it.data?.let {entries ->
                                val entriesList = Gson().fromJson(Gson().toJsonTree(entries).asJsonArray, UserAccidentBookEntryList::class.java)

                                // A full page means more entries may follow. With perPage 10, a
                                // result of 10 entries posts page + 1, while 7 entries ends the
                                // download with true.
                                if(entriesList.size == perPage){
                                    page.postValue(this@DownloadServiceImpl.page.value?.plus(1))
                                } else {
                                    updateStatus.postValue(true)
                                }
                            }
                        }
                        (it.status == Status.ERROR) -> {
                            val msg = it.data
                            // A RESPONSE_RESOURCE_MISSING error ends the download at once with
                            // false; any other error is retried.
                            if("RESPONSE_RESOURCE_MISSING" != msg.toString()){
                                retries++

                                if(retries <= 3){
                                    // Posting the same page number triggers the observer again, so
                                    // the same page is fetched again. After the first failure it
                                    // retries three times; a fourth consecutive error posts false.
                                    page.postValue(page.value)
                                } else {
                                    updateStatus.postValue(false)
                                }
                            } else {
                                updateStatus.postValue(false)
                            }
                        }

                    }
                }
            }
        }
    }

}
