/*
 * Captures DepartmentDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.department.DepartmentDao

import org.kodein.di.TypeReference

internal class DepartmentDaoRef : TypeReference<DepartmentDao>()
