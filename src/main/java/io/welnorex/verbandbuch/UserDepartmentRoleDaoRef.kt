/*
 * Captures UserDepartmentRoleDao as a generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao

import org.kodein.di.TypeReference

internal class UserDepartmentRoleDaoRef : TypeReference<UserDepartmentRoleDao>()
