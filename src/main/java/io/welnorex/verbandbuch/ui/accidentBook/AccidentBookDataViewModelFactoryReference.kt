/*
 * Captures the AccidentBookDataViewModelFactory type as a Kodein type reference for dependency
 * lookups.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import org.kodein.di.TypeReference

class AccidentBookDataViewModelFactoryReference : TypeReference<AccidentBookDataViewModelFactory>()
