package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Invokes [ownerProducer] and returns its result as a [ViewModelStoreOwner].
 */
class ViewModelStoreOwnerProducer(private val ownerProducer: () -> Any): () -> ViewModelStoreOwner {
    /**
     * The cast throws ClassCastException if the produced object is not a ViewModelStoreOwner.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke() as ViewModelStoreOwner
}
