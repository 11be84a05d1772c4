/*
 * Captures AccidentBookService as a runtime type key for Kodein resolution.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.services.AccidentBookService

import org.kodein.di.TypeReference

internal class AccidentBookServiceRef : TypeReference<AccidentBookService>()
