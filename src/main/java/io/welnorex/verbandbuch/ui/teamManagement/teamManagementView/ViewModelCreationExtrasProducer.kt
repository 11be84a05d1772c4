package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

/**
 * Returns a function that invokes the [extrasProducer] function passed as a parameter
 * or the lazy delegate value owner to retrieve its [CreationExtras] and if they are null,
 * an empty object.
 */
class ViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer takes precedence, and the owner is consulted only if the producer is
        // absent or returns null. Owners without a default factory yield CreationExtras.Empty.
        return extrasProducer?.invoke() ?:
        if (ownerDelegate.value is HasDefaultViewModelProviderFactory)
            (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        else CreationExtras.Empty
    }
}
