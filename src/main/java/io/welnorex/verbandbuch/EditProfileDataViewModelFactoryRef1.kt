/*
 * Subclasses TypeReference so the UserRepository type is kept for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.UserRepository

import org.kodein.di.TypeReference

class EditProfileDataViewModelFactoryRef1 :
    TypeReference<UserRepository>()
