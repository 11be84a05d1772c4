/*
 * Connects the near-accident edit screen to AccidentBookRepository. Remote alterations of near
 * accidents and of unsafe activities both forward their Resource results into the one
 * alterNearAccidentResponse LiveData. Reads return the repository's LiveData directly. Local
 * updates run in viewModelScope, and their outcome is not reported back.
 */
package io.welnorex.verbandbuch.ui.nearAccident

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.nearAccident.AlterNearAccidentBookRequest
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity

import java.util.Date

import kotlinx.coroutines.launch

class EditNearAccidentViewModel(private val accidentBookRepository: AccidentBookRepository) : ViewModel() {

    /**
     * This is the shared output for both alterNearAccident and alterUnsafeActivity, so an observer
     * sees results from either call in the order they are posted; postValue allows posting from
     * any thread.
     */
    val alterNearAccidentResponse = MutableLiveData<Resource<Any>>()

    fun alterNearAccident(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        viewModelScope.launch {
            val alterNearAccidentBookResponse = accidentBookRepository.alterNearAccidentAction(alterNearAccidentBookRequest)
            // observeForever attaches without a lifecycle owner, so this emission and every later
            // emission of the repository's LiveData are forwarded.
            alterNearAccidentBookResponse.observeForever {
                alterNearAccidentResponse.postValue(it)
            }
        }
    }

    fun getNearAccident(accidentId: Int): LiveData<NearAccidentEntity> {
        return accidentBookRepository.getNearAccidentById(accidentId)
    }

    fun getUnsafeActivity(accidentId: Int): LiveData<UnsafeActivityEntity> {
        return accidentBookRepository.getUnsafeActivityById(accidentId)
    }

    fun alterUnsafeActivity(alterNearAccidentBookRequest: AlterNearAccidentBookRequest) {
        viewModelScope.launch {
            val alterUnsafeActivityResponse =
                accidentBookRepository.alterUnsafeActivityAction(alterNearAccidentBookRequest)
            // Results are posted to the same alterNearAccidentResponse that near-accident
            // alterations use.
            alterUnsafeActivityResponse.observeForever {
                alterNearAccidentResponse.postValue(it)
            }
        }
    }

    /**
     * The deadline and activity are written to the local record identified by key inside a
     * launched coroutine, and nothing is posted when it finishes.
     */
    fun updateLocalNearAccidentAction(deadline: Date, activity: String, key: Int) {
        viewModelScope.launch {
            accidentBookRepository.updateNearAccidentAction(
                deadline,
                activity,
                key
            )
        }
    }

    /**
     * This matches updateLocalNearAccidentAction but goes through the unsafe-activity update path
     * of the repository.
     */
    fun updateLocalUnsafeActivityAction(deadline: Date, activity: String, key: Int) {
        viewModelScope.launch {
            accidentBookRepository.updateUnsafeActivityAction(
                deadline,
                activity,
                key
            )
        }
    }
}
