/*
 * Captures ImagesDao as a runtime generic type key for Kodein lookups.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.images.ImagesDao

import org.kodein.di.TypeReference

internal class ImagesDaoRef : TypeReference<ImagesDao>()
