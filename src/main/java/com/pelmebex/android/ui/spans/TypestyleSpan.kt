package com.pelmebex.android.ui.spans

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

import androidx.core.content.res.ResourcesCompat

import com.pelmebex.android.MangoApp

/**
 * A [MetricAffectingSpan] that uses [ResourcesCompat.getFont] to set typeface on any spans that this is added to to [fontId]
 * and sets [TextPaint.setTextSize] to [dipSize]
 *
 * @param fontId ID of font resource to use
 * @param dipSize dip to set text size to, if it is less than or equal to 0, then no text size will be applied to the span
 */
class TypestyleSpan(private val fontId: Int, private val dipSize: Int) : MetricAffectingSpan() {

    /**
     * Runs from both measure and draw state, so the layout size matches what is drawn.
     */
    private fun applyTypeface(paint: TextPaint) {
        // Keeps bold or italic set by other spans; 0 (normal) when the paint has no typeface.
        val oldStyle = paint.typeface?.style ?: 0
        val fm: Typeface = Typeface.create(
            ResourcesCompat.getFont(MangoApp.mangoAppComponent.getContext(), fontId),
            oldStyle
        )
        // Fake the styles the loaded font does not provide itself
        val need: Int = oldStyle and fm.style.inv()
        if (need and Typeface.BOLD != 0) paint.isFakeBoldText = true
        if (need and Typeface.ITALIC != 0) paint.textSkewX = -0.25f
        // dip to pixels: 16 dip at density 2.0 gives 32 px.
        if (dipSize > 0) paint.textSize = dipSize * paint.density
        paint.typeface = fm
    }

    override fun updateDrawState(ds: TextPaint) = applyTypeface(ds)

    override fun updateMeasureState(paint: TextPaint) = applyTypeface(paint)
}
