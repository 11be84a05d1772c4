/*
 * Gives Kodein a type token for TeamManagementViewModelFactory lookups.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import org.kodein.di.TypeReference

class TeamManagementViewModelFactoryTypeReference :
    TypeReference<TeamManagementViewModelFactory>()
