package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns a function that invokes the lazy delegate and returns the [ViewModelStore] retrieved
 * from the function [ViewModelStoreOwner.getViewModelStore].
 */
class ViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>): () -> ViewModelStore {
    /**
     * Reading value initializes the lazy owner, so the owner is resolved only when the store is
     * first requested.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
