// Stand-in for Fotoapparat's io.fotoapparat.preview.Frame: one preview frame (NV21 bytes, size, rotation).
package io.fotoapparat.preview

import io.fotoapparat.parameter.Resolution

class Frame(val size: Resolution, val image: ByteArray, val rotation: Int)
