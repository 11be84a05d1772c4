package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.helper.accidentBook.AccidentCause

// ViewModel for managing accident cause data
class AccidentCauseViewModel(
  private val companyRepository: CompanyRepository
) : ViewModel() {

  // Fetches all accident causes from the repository
  suspend fun getAccidentCauses(): MutableLiveData<List<AccidentCause>> {
    // Each call wraps the list in a new LiveData, so observers of an earlier instance never see
    // later results.
    return MutableLiveData(AccidentCause.getAllAccidentCauses(companyRepository))
  }
}
