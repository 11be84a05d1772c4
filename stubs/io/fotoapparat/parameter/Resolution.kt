// Stand-in for Fotoapparat's io.fotoapparat.parameter.Resolution (the size of a preview frame).
package io.fotoapparat.parameter

data class Resolution(val width: Int, val height: Int)
