/*
 * A custom View that draws a waveform array as one vertical line per entry, one pixel apart,
 * centred on the view's horizontal midline. Each line is painted as played or unplayed depending
 * on whether its position lies within progress/max. A baseline is split at the same point. Every
 * setter calls invalidate, so changes to data, max or progress redraw the view.
 */
package com.pelmebex.android.ui.widgets.soundVisualizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.pelmebex.android.R

class AudioVisualizer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private val playedPaint: Paint
    private val unplayedPaint: Paint

    var data: FloatArray? = null
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Kept at 1 or more so the progress/max division in onDraw never divides by zero. Lowering max
     * also pulls progress down to it.
     */
    var max: Int = 100
        set(value) {
            field = value.coerceAtLeast(1)
            progress = progress.coerceAtMost(field)
            invalidate()
        }

    var progress: Int = 100
        set(value) {
            field = value.coerceIn(0, max).toInt()
            invalidate()
        }

    init {
        val attributes = attrs?.let { context.obtainStyledAttributes(it, R.styleable.AudioVisualizer) }

        playedPaint = Paint().apply {
            // Reads index 0 of the styleable. If attrs are present but the colour is unset,
            // green_tertiary is used; if there are no attrs at all, semantic4 is used.
            color = attributes?.getColor(
                0,
                ContextCompat.getColor(getContext(), R.color.green_tertiary)
            ) ?: ContextCompat.getColor(getContext(), R.color.semantic4)

            attributes?.recycle()
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }

        unplayedPaint = Paint().apply {
            color = ContextCompat.getColor(getContext(), R.color.newGrayPrimary)
            strokeWidth = 1f
            style = Paint.Style.STROKE
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        data?.run {
            val center = height / 2f

            val boundary = progress / max.toFloat()

            for (i in 0 until size -1) {
                // Entries at or below 0.04 get no vertical line, and only the baseline shows
                // there.
                if(this[i] > 0.04f) {
                    // Example: progress 30 and max 120 give a boundary of 0.25. With 400 entries,
                    // indices 0 to 100 use playedPaint.
                    val progress = i / size.toFloat()

                    canvas.apply {
                        // The line extends value × half-height above and below the centre, so a
                        // value of 1 spans the full height.
                        drawLine(i.toFloat(), center - (this@run[i] * center), i.toFloat(), center + (this@run[i] * center), if(progress <= boundary) playedPaint else unplayedPaint)
                    }
                }
            }

            // In pixels this equals the index where colouring switches, because each entry sits at
            // x = its index. The unplayed part then runs to the view's full width.
            val boundaryCoord = size * boundary

            canvas.apply {
                drawLine(0f, center, boundaryCoord, center, playedPaint)
                drawLine(boundaryCoord, center, this@AudioVisualizer.width.toFloat(), center, unplayedPaint)
            }
        }
    }
}
