/*
 * Captures the generic type CompanyService as a Kodein TypeReference for dependency lookup.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import io.welnorex.verbandbuch.data.network.services.CompanyService
import org.kodein.di.TypeReference

class CompanyServiceTypeRef : TypeReference<CompanyService>()
