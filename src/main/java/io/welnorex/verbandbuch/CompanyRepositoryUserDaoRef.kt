/*
 * Type key for UserDao; it matches the key from UserDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.user.UserDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryUserDaoRef : TypeReference<UserDao>()
