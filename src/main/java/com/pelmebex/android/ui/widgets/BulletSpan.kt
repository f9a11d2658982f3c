package com.pelmebex.android.ui.widgets

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan

/**
 * A round bullet of the text's colour before the first line of the span, with the given radius
 * and gap to the text (both in px); later lines of the span are indented to the text.
 */
class BulletSpan(private val gapWidth: Int, private val bulletRadius: Int) : LeadingMarginSpan {

    override fun getLeadingMargin(first: Boolean): Int {
        return 2 * bulletRadius + gapWidth
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                   text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?) {
        if ((text as Spanned).getSpanStart(this) == start) {
            val style = p.style
            p.style = Paint.Style.FILL
            // dir is -1 in right-to-left paragraphs, where x is the right edge.
            val xPosition = x + dir * bulletRadius.toFloat()
            val yPosition = (top + bottom) / 2f
            c.drawCircle(xPosition, yPosition, bulletRadius.toFloat(), p)
            p.style = style
        }
    }
}
