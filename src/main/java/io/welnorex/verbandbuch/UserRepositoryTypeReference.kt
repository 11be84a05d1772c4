package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.repository.UserRepository
import org.kodein.di.TypeReference

/**
 * a wrapper class for the user repository type reference used by kodein
 */
class UserRepositoryTypeReference : TypeReference<UserRepository>()
