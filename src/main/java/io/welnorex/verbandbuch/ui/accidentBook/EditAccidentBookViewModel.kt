/*
 * Runs the edit screen's work for one accident book entry. alterAccidentBook sends an alter
 * request through the repository and copies each result into alterAccidentBookResponse.
 * updateLocalAccidentBookAction writes a new deadline and activity for the local record in a
 * coroutine. getAccidentBook returns the repository's LiveData for one stored entry.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.AlterActionAccidentBookRequest
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import kotlinx.coroutines.launch
import java.util.Date

class EditAccidentBookViewModel(private val accidentBookRepository: AccidentBookRepository) : ViewModel() {

    val alterAccidentBookResponse = MutableLiveData<Resource<Any>>()

    fun alterAccidentBook(alterActionAccidentBookRequest: AlterActionAccidentBookRequest) {
        viewModelScope.launch {
            // Each value the repository's LiveData emits is posted with postValue, so results that
            // arrive off the main thread still reach observers of alterAccidentBookResponse.
            accidentBookRepository.alterAction(alterActionAccidentBookRequest).observeForever {
                alterAccidentBookResponse.postValue(it)
            }
        }
    }

    fun updateLocalAccidentBookAction(deadline:Date,activity:String,key:Int){
        viewModelScope.launch{
            accidentBookRepository.updateAccidentBookAction(deadline,activity,key)
        }

    }

    /**
     * No coroutine is needed here, because the repository returns LiveData that observers read
     * lazily.
     */
    fun getAccidentBook(accidentId:Int) : LiveData<AccidentBookEntity> {
        return accidentBookRepository.getAccidentBookById(accidentId)
    }

}
