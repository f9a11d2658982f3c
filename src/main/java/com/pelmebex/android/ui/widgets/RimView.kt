/*
 * Draws a rounded rectangle outline from XML attributes by installing a transparent-filled
 * GradientDrawable as the view background, with no custom drawing. The colour, corner radius and
 * stroke width are read once at construction.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.pelmebex.android.R

/**
 * Only the two-argument constructor exists, so the view is built from XML and `attrs` cannot be
 * null.
 */
class RimView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var cornerRadius = 0f
    var strokeWidth = 0
    /**
     * Red is used when no colour attribute is given.
     */
    var color = Color.RED
    val paint = Paint()

    init {
        loadAttributes(attrs, 0)
    }

    /**
     * The background is built only here, so changing `color` or `strokeWidth` later does not
     * change the outline. With no stroke width attribute, the width is 0 and no outline shows.
     */
    @SuppressLint("NewApi")
    private fun loadAttributes(attrs: AttributeSet, defStyle: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RimView, defStyle, 0)

        // Attribute indices: color, corner radius, stroke width
        color = typedArray.getColor(0, color)
        cornerRadius = typedArray.getDimensionPixelSize(1, 0).toFloat()
        strokeWidth = typedArray.getDimensionPixelSize(2, 0)

        // Rounded rectangle outline with a transparent fill
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.cornerRadius = cornerRadius
        gradientDrawable.setStroke(strokeWidth, color)
        gradientDrawable.setColor(ContextCompat.getColor(context, android.R.color.transparent))

        background = gradientDrawable

        // The array is recycled only after every value has been read.
        typedArray.recycle()
    }

}
