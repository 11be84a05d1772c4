/*
 * Gives Kodein a concrete type token for NearAccidentService, used to bind or look it up.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.services.NearAccidentService
import org.kodein.di.TypeReference

@Suppress("ClassName")
class NearAccidentServiceTypeRef : TypeReference<NearAccidentService>()
