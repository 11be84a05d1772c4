/*
 * Forwards measures for near accidents and unsafe activities to the repository, either remotely
 * from a request object or locally from deadline, activity, immediate flag and key. Both remote
 * insert methods publish their results into one shared LiveData. The lookup methods return
 * repository LiveData by id.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.InsertActionNearAccidentRequest
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.internal.toInt
import java.util.Date
import kotlinx.coroutines.launch

class InsertNearAccidentMeasureViewModel(
    private val accidentBookRepository: AccidentBookRepository,
) : ViewModel() {
    /**
     * Shared by insertNearAccident and insertUnsafeActivity, so an observer cannot tell which call
     * produced a value, and a newer post replaces the previous one.
     */
    val insertNearAccidentResponse: MutableLiveData<Resource<Any?>> = MutableLiveData()

    fun insertNearAccident(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        viewModelScope.launch {
            val data = accidentBookRepository.insertNearAccidentAction(insertActionNearAccidentRequest)
            // observeForever needs no lifecycle owner, so every emission of the repository
            // LiveData is relayed; postValue allows delivery from any thread.
            data.observeForever {
                insertNearAccidentResponse.postValue(it)
            }
        }
    }

    fun createLocalAccidentBookAction(deadline: Date, activity: String, immediate: Boolean, key: Int) {
        viewModelScope.launch {
            // The Boolean flag reaches the repository as an Int through toInt.
            accidentBookRepository.insertNearAccidentActionLocal(deadline, activity, immediate.toInt(), key)
        }
    }

    fun getNearAccident(nearAccidentId: Int): LiveData<NearAccidentEntity> =
        accidentBookRepository.getNearAccidentById(nearAccidentId)

    /**
     * The nearAccidentId argument is passed unchanged to the unsafe-activity lookup.
     */
    fun getUnsafeActivity(nearAccidentId: Int): LiveData<UnsafeActivityEntity> =
        accidentBookRepository.getUnsafeActivityById(nearAccidentId)

    fun insertUnsafeActivity(insertActionNearAccidentRequest: InsertActionNearAccidentRequest) {
        viewModelScope.launch {
            val data = accidentBookRepository.insertUnsafeActivityAction(insertActionNearAccidentRequest)
            data.observeForever {
                insertNearAccidentResponse.postValue(it)
            }
        }
    }

    /**
     * Same steps as createLocalAccidentBookAction, but stored through the unsafe-activity local
     * insert.
     */
    fun createLocalUnsafeActivityAction(deadline: Date, activity: String, immediate: Boolean, key: Int) {
        viewModelScope.launch {
            accidentBookRepository.insertUnsafeActivityActionLocal(deadline, activity, immediate.toInt(), key)
        }
    }
}
