/*
 * Type key for DepartmentDao; it matches the key from DepartmentDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.department.DepartmentDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryDepartmentDaoRef : TypeReference<DepartmentDao>()
