/*
 * Captures UnsafeActivityService as a runtime type key for Kodein resolution.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.services.UnsafeActivityService

import org.kodein.di.TypeReference

internal class UnsafeActivityServiceRef : TypeReference<UnsafeActivityService>()
