/*
 * Captures the AccidentBookService type as a Kodein type reference for dependency lookups.
 */
package io.welnorex.verbandbuch.ui.accidentBook

import io.welnorex.verbandbuch.data.network.services.AccidentBookService

import org.kodein.di.TypeReference

class AccidentBookServiceReference : TypeReference<AccidentBookService>()
