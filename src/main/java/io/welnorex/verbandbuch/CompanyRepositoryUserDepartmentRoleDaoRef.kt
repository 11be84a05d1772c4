/*
 * Type key for UserDepartmentRoleDao; it matches the key from UserDepartmentRoleDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryUserDepartmentRoleDaoRef : TypeReference<UserDepartmentRoleDao>()
