/*
 * Wraps the near-accident image list in one images property.
 */
package io.welnorex.verbandbuch.data.retrofitModels.nearAccident

data class UserNearAccidentImages(
    val images: UserNearAccidentImageList
)
