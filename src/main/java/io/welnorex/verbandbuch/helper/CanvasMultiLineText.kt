/*
 * Draws and measures wrapped text on a Canvas through StaticLayout objects kept in
 * StaticLayoutCache. Both public functions build the same key from every layout argument, so
 * measuring with getLayoutHeight and then drawing with matching arguments builds the layout once
 * and reuses it.
 */
package io.welnorex.verbandbuch.helper

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import androidx.core.graphics.withTranslation

fun Canvas.drawMultilineText(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    x: Float,
    y: Float,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null
) {
    // Joins each argument's string form with '-', so a cached layout is reused only when all of
    // them render identically, including the paint's string form and its text settings.
    val key = "$text-$start-$end-${textPaint.layoutKey()}-$width-$alignment-$spacingMult-$spacingAdd-$includePad-$ellipsizedWidth-$ellipsize"
    // On a miss the layout is built and stored under the key; setLineSpacing takes the added
    // spacing first and the multiplier second.
    val staticLayout = StaticLayoutCache[key] ?: StaticLayout.Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .build().also { StaticLayoutCache[key] = it }
    staticLayout.draw(this, x, y)
}

fun getLayoutHeight(
    text: CharSequence,
    textPaint: TextPaint,
    width: Int,
    start: Int = 0,
    end: Int = text.length,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
    spacingMult: Float = 1f,
    spacingAdd: Float = 0f,
    includePad: Boolean = true,
    ellipsizedWidth: Int = width,
    ellipsize: TextUtils.TruncateAt? = null
): Int {
    // Must match the key in drawMultilineText exactly, or measuring and drawing stop sharing one
    // cached layout.
    val key = "$text-$start-$end-${textPaint.layoutKey()}-$width-$alignment-$spacingMult-$spacingAdd-$includePad-$ellipsizedWidth-$ellipsize"
    val staticLayout = StaticLayoutCache[key] ?: StaticLayout.Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .build().also { StaticLayoutCache[key] = it }
    // Pixel height of all lines, with top and bottom padding when includePad is true.
    return staticLayout.height
}

/**
 * Covers the paint fields that change glyph size and line breaking.
 */
private fun TextPaint.layoutKey(): String =
    "$this-$textSize-$typeface-$textScaleX-$textSkewX-$letterSpacing-$flags-$fontFeatureSettings-$textLocale"

private fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    // withTranslation saves the canvas, moves the origin to (x, y) and restores it afterwards, so
    // the text starts at that top-left corner and the caller's canvas keeps its transform.
    canvas.withTranslation(x, y) { draw(canvas) }
}
