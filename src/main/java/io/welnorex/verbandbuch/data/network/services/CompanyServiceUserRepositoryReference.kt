/*
 * Kodein type token that keeps the generic type UserRepositoryImpl at runtime for dependency
 * lookups.
 */
package io.welnorex.verbandbuch.data.network.services

import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl

import org.kodein.di.TypeReference

class CompanyServiceUserRepositoryReference : TypeReference<UserRepositoryImpl>()
