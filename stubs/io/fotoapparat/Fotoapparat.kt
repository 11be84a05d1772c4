// Stand-in for Fotoapparat (io.fotoapparat.Fotoapparat and its builder), which no registry serves.
// The camera is a device: this stand-in opens none and hands no frames to the frame processor.
package io.fotoapparat

import android.content.Context
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.preview.FrameProcessor
import io.fotoapparat.view.CameraView

class Fotoapparat internal constructor(
    val view: CameraView,
    val scaleType: ScaleType,
    val frameProcessor: FrameProcessor?
) {
    fun start() {}

    fun stop() {}

    companion object {
        @JvmStatic
        fun with(context: Context) = FotoapparatBuilder(context)
    }
}

class FotoapparatBuilder internal constructor(val context: Context) {
    private var view: CameraView? = null
    private var scaleType = ScaleType.CenterCrop
    private var frameProcessor: FrameProcessor? = null

    fun into(view: CameraView) = apply { this.view = view }

    fun previewScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }

    fun frameProcessor(frameProcessor: FrameProcessor) = apply { this.frameProcessor = frameProcessor }

    fun build() = Fotoapparat(checkNotNull(view) { "into(CameraView) is required" }, scaleType, frameProcessor)
}
