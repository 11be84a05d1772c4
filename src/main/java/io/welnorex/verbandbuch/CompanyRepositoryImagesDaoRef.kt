/*
 * Type key for ImagesDao; it matches the key from ImagesDaoRef.
 */
package io.welnorex.verbandbuch

import io.welnorex.verbandbuch.database.images.ImagesDao

import org.kodein.di.TypeReference

internal class CompanyRepositoryImagesDaoRef : TypeReference<ImagesDao>()
