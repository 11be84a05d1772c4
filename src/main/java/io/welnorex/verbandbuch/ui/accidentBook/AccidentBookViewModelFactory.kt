/*
 * Builds the accident book view model from the company and accident book repositories handed in at
 * construction.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.database.AccidentBookRepository

@Suppress("UNCHECKED_CAST")
// ViewModel factory for accident book operations
class AccidentBookViewModelFactory(
  private val companyRepository: CompanyRepository,
  private val accidentBookRepository: AccidentBookRepository
) : ViewModelProvider.NewInstanceFactory() {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // modelClass is ignored, so every request yields this database-package view model cast
    // unchecked to T.
    return io.welnorex.verbandbuch.database.AccidentBookViewModel(companyRepository, accidentBookRepository) as T
  }
}
