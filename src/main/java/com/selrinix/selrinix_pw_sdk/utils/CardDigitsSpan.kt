/*
 * Draws card digits one character at a time, so that extra space can follow the group spaces.
 * getSize and draw share measure, so the width reserved in layout matches the width drawn.
 */
package com.selrinix.selrinix_pw_sdk.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/** Draws card digits with groupGap extra px at each space from index from on (wider group gaps); fake bold if bold. */
class CardDigitsSpan(
    private val bold: Boolean,
    private val from: Int,
    private val groupGap: Int
) : ReplacementSpan() {

    override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int,
                         fm: Paint.FontMetricsInt?): Int {
        // Filling fm with the paint's own metrics keeps the line height as if the text had no
        // span.
        if (fm != null) paint.getFontMetricsInt(fm)
        return Math.ceil(measure(paint, text, start, end, null, 0f, 0f).toDouble()).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float,
                      top: Int, y: Int, bottom: Int, paint: Paint) {
        measure(paint, text, start, end, canvas, x, y.toFloat())
    }

    /** Walks the characters once, drawing them when a canvas is given; returns the width. */
    private fun measure(paint: Paint, text: CharSequence, start: Int, end: Int,
                        canvas: Canvas?, x: Float, y: Float): Float {
        val wasBold = paint.isFakeBoldText
        // Measuring and drawing use the same fake-bold setting. The old value is put back
        // afterwards, so the paint passed in ends unchanged.
        paint.isFakeBoldText = bold
        var width = 0f
        for (i in start until end) {
            canvas?.drawText(text, i, i + 1, x + width, y, paint)
            width += paint.measureText(text, i, i + 1)
            // Example: with from 4 and groupGap 6, "1234 5678" gets 6 extra px after the space at
            // index 4. A space before index from gets no gap.
            if (i >= from && text[i] == ' ') width += groupGap
        }
        paint.isFakeBoldText = wasBold
        return width
    }
}
