/*
 * Captures UserDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.user.UserDao

import org.kodein.di.TypeReference

internal class UserDaoRef : TypeReference<UserDao>()
