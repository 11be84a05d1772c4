/*
 * Type key for BranchOfficeDao; it matches the key from BranchOfficeDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryBranchOfficeDaoRef : TypeReference<BranchOfficeDao>()
