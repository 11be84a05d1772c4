package io.welnorex.verbandbuch.database

import androidx.lifecycle.LiveData

import io.welnorex.verbandbuch.database.images.ImagesEntity

fun NearAccidentViewModel.updateNearAccidentImagesInner(backendKey: String, type: Int) {
    val images: LiveData<List<ImagesEntity>> = repository.getNearAccidentImages(backendKey, type)
    // observeForever needs no lifecycle owner and must run on the main thread. Every later change
    // to the query result is copied into nearAccidentImages, until the next call replaces the
    // observer or the view model is cleared.
    observers.observe("images", images) { imageList ->
        nearAccidentImages.postValue(imageList)
    }
}
