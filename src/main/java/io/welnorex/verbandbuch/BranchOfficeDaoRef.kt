/*
 * Captures BranchOfficeDao as a runtime type key for Kodein resolution.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao

import org.kodein.di.TypeReference

internal class BranchOfficeDaoRef : TypeReference<BranchOfficeDao>()
