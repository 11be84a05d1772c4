// Stand-in for StfalconImageViewer (com.stfalcon.imageviewer.StfalconImageViewer), which no registry serves.
// Shows the images full screen in a plain dialog, one page each (swipe sideways, Back closes), from the start position;
// each page's ImageView is filled by the caller's loader.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    /**
     * animate is not read here: the dialog always appears without animation, unlike the library.
     */
    fun show(animate: Boolean) {
        val pager = ViewPager2(builder.context)
        pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = builder.images.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(ImageView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    scaleType = ImageView.ScaleType.FIT_CENTER
                }) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                builder.imageLoader(holder.itemView as ImageView, builder.images[position])
        }
        pager.setCurrentItem(builder.startPosition, false)
        dialog.setContentView(pager)
        dialog.show()
    }

    class Builder<T>(
        internal val context: Context,
        internal val images: List<T>,
        internal val imageLoader: (ImageView, T) -> Unit
    ) {
        internal var startPosition = 0

        constructor(context: Context, images: Array<T>, imageLoader: (ImageView, T) -> Unit) :
            this(context, images.asList(), imageLoader)

        fun withStartPosition(position: Int) = apply { startPosition = position }

        /**
         * The view is ignored, so no transition is drawn, whereas the library animates the opening
         * from this view.
         */
        fun withTransitionFrom(imageView: ImageView?) = this

        fun show(animate: Boolean = true) = StfalconImageViewer(this).also { it.show(animate) }
    }
}
