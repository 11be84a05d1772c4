/*
 * Captures NearAccidentService as a runtime type key for Kodein resolution.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.services.NearAccidentService

import org.kodein.di.TypeReference

internal class NearAccidentServiceRef : TypeReference<NearAccidentService>()
