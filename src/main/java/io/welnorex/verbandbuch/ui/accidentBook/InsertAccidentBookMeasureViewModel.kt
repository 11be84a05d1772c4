/*
 * Connects an accident-book screen to AccidentBookRepository. Remote action inserts run in
 * viewModelScope and their results are relayed into insertAccidentBookResponse, while reads and
 * local action inserts go straight to the repository.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.welnorex.verbandbuch.data.network.utils.Resource
import io.welnorex.verbandbuch.data.retrofitModels.accidentBook.InsertActionAccidentBookRequest
import io.welnorex.verbandbuch.database.AccidentBookRepository
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.internal.toInt
import kotlinx.coroutines.launch
import java.util.Date

class InsertAccidentBookMeasureViewModel(
    private val accidentBookRepository: AccidentBookRepository
) : ViewModel() {

    /**
     * Holds each Resource forwarded by insertAccidentBook; postValue lets it be set from a
     * background thread.
     */
    val insertAccidentBookResponse: MutableLiveData<Resource<Any>> = MutableLiveData()

    fun insertAccidentBook(insertActionAccidentBookRequest: InsertActionAccidentBookRequest){
        viewModelScope.launch {
            val data = accidentBookRepository.insertAction(insertActionAccidentBookRequest)
            // Each call adds its own observer, so every value this LiveData emits is copied into
            // insertAccidentBookResponse.
            data.observeForever{
                insertAccidentBookResponse.postValue(it)
            }
        }
    }

    fun getAccidentBook(accidentId: Int) : LiveData<AccidentBookEntity> {
        // The repository's LiveData is returned unchanged for callers to observe.
        return accidentBookRepository.getAccidentBookById(accidentId)
    }

    fun createLocalAccidentBookAction(deadline: Date, activity: String, immediate: Boolean, key:Int) {
        viewModelScope.launch {
            // The immediate flag is converted with toInt before storing, and the coroutine is
            // cancelled if the ViewModel is cleared.
            accidentBookRepository.insertAccidentBookAction(deadline, activity, immediate.toInt(), key)
        }
    }
}
