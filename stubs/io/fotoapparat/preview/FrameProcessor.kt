// Stand-in for Fotoapparat's io.fotoapparat.preview.FrameProcessor: receives each preview frame.
package io.fotoapparat.preview

fun interface FrameProcessor {
    fun process(frame: Frame)
}
