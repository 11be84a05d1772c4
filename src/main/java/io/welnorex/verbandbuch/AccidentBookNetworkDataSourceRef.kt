/*
 * Captures AccidentBookNetworkDataSource as a generic type key for Kodein dependency lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource

import org.kodein.di.TypeReference

internal class AccidentBookNetworkDataSourceRef : TypeReference<AccidentBookNetworkDataSource>()
