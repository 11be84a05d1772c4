/*
 * Gives Kodein a concrete type token for MainActivityViewModelFactory when binding or retrieving
 * it.
 */
package io.welnorex.verbandbuch

import org.kodein.di.TypeReference

@Suppress("ClassName")
class MainActivityViewModelFactoryTypeRef : TypeReference<MainActivityViewModelFactory>()
