/*
 * Captures TeamManagementJoinTwoViewModelFactory as a Kodein TypeReference for dependency lookup.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementJoinTwo

import org.kodein.di.TypeReference

class TeamManagementJoinTwoViewModelFactoryTypeRef : TypeReference<TeamManagementJoinTwoViewModelFactory>()
