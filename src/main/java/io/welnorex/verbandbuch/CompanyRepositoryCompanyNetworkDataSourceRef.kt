/*
 * Captures CompanyNetworkDataSource as a runtime generic type key for the company repository
 * binding.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource

import org.kodein.di.TypeReference

internal class CompanyRepositoryCompanyNetworkDataSourceRef : TypeReference<CompanyNetworkDataSource>()
