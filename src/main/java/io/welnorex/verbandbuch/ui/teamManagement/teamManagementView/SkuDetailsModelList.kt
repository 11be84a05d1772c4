/*
 * Typed ArrayList of SkuDetailsModel whose overrides each delegate straight to ArrayList, so it
 * behaves like a plain list.
 */
package io.welnorex.verbandbuch.ui.teamManagement.teamManagementView

class SkuDetailsModelList : ArrayList<SkuDetailsModel>() {
    /**
     * Element lookups and removals rely on data-class equality, so any model with equal sku and
     * price text matches.
     */
    override fun contains(element: SkuDetailsModel): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: SkuDetailsModel): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: SkuDetailsModel): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: SkuDetailsModel): Boolean {
        return super.remove(element)
    }

    override fun removeAt(index: Int): SkuDetailsModel {
        return super.removeAt(index)
    }

    override val size: Int
        get() =
            super.size
}
