/*
 * Draws a circular timer: a play or pause icon centred in the view, with a round-capped stroke arc
 * around it that starts at the top and shows how much time remains. Callers drive it through
 * `paused`, `setProgress` and `setEnabledAndKeepColor`, and each of these asks for a redraw. When
 * the view is disabled, the icon is tinted gray. The arc turns gray only if the caller has also
 * turned off keeping the progress colour.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.pelmebex.android.R

class QuizTimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object

    /**
     * The `!!` makes construction throw if either drawable comes back null.
     */
    private val playDrawable = ContextCompat.getDrawable(context, R.drawable.ic_play)!!
    private val pauseDrawable = ContextCompat.getDrawable(context, R.drawable.ic_pause)!!
    /**
     * The stroke width in pixels is used twice: as the paint width, and to inset the arc's oval so
     * the stroke is not clipped at the view edges.
     */
    private val strokeWidth = context.resources.getDimension(R.dimen.timer_progress_stroke_width)
    /**
     * This horizontal pixel shift is applied only to the play icon.
     */
    private val playOffset = context.resources.getDimensionPixelSize(R.dimen.timer_play_offset)
    private val progressColor = ContextCompat.getColor(context, R.color.green)
    private val disabledColor = ContextCompat.getColor(context, R.color.gray_secondary)
    /**
     * SRC_ATOP paints gray only over the icon's existing pixels, so its shape and transparency
     * stay the same.
     */
    private val disabledColorFilter = PorterDuffColorFilter(disabledColor, PorterDuff.Mode.SRC_ATOP)

    private val paint: Paint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        strokeWidth = this@QuizTimerView.strokeWidth
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Defaults to true, so a disabled timer keeps a green arc until a caller passes false.
     */
    private var keepProgressColorWhenDisabled = true
    /**
     * The setter redraws so the icon swaps at once: true shows the play icon, false shows the
     * pause icon.
     */
    var paused = false
        set(value) {
            field = value
            invalidate()
        }

    /**
     * Whether the progress arc keeps its color while the view is disabled.
     */
    private fun setKeepProgressColorWhenDisabled(b: Boolean) {
        keepProgressColorWhenDisabled = b
        invalidate()
    }

    // Sets keepColorWhenDisabled before applying the enabled state.
    fun setEnabledAndKeepColor(enabled: Boolean, keepColorWhenDisabled: Boolean) {
        setKeepProgressColorWhenDisabled(keepColorWhenDisabled)
        isEnabled = enabled
    }

    /**
     * Degrees swept clockwise from twelve o'clock; stays 0 (no arc) until `setProgress` is called.
     */
    private var sweepAngle = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Integer division truncates the centre, e.g. width 101 gives 50.
        val centerX = width / 2
        val centerY = height / 2

        // Bounds are recomputed from the intrinsic size on every draw, so the icon is never
        // scaled. Example: intrinsic width 24, centerX 50, playOffset 4 gives a play icon spanning
        // 42 to 66.
        val buttonDrawable = if (paused) {
            playDrawable.apply {
                val centerXWithOffset = centerX + playOffset
                setBounds(
                    centerXWithOffset - (intrinsicWidth / 2),
                    centerY - (intrinsicHeight / 2),
                    centerXWithOffset + (intrinsicWidth / 2),
                    centerY + (intrinsicHeight / 2)
                )
            }
        } else {
            pauseDrawable.apply {
                setBounds(
                    centerX - (intrinsicWidth / 2),
                    centerY - (intrinsicHeight / 2),
                    centerX + (intrinsicWidth / 2),
                    centerY + (intrinsicHeight / 2)
                )
            }
        }
        // Both drawables are kept across draws, so the gray filter must be cleared explicitly when
        // the view is re-enabled; otherwise it would stay on.
        if (isEnabled) {
            DrawableCompat.clearColorFilter(buttonDrawable)
        } else {
            buttonDrawable.colorFilter = disabledColorFilter
        }
        buttonDrawable.draw(canvas)

        // The oval is inset by half the stroke, e.g. width 100 and stroke 8 give an oval from 4 to
        // 96.
        val rightBound = width - (strokeWidth / 2)
        val bottomBound = height - (strokeWidth / 2)
        // Gray is used only when the view is disabled and keeping the colour is turned off.
        val colorToUse = if (!isEnabled && !keepProgressColorWhenDisabled) {
            disabledColor
        } else {
            progressColor
        }
        paint.color = colorToUse
        // The arc starts at -90° (the top). A positive sweep runs clockwise, and useCenter false
        // draws an open arc with no wedge lines.
        canvas.drawArc(
            strokeWidth / 2,
            strokeWidth / 2,
            rightBound,
            bottomBound,
            -90f,
            sweepAngle,
            false,
            paint
        )
    }

    /**
     * The arc shows the part still remaining: 0 gives a full circle, 0.25 gives 270°, and 1 gives
     * nothing. Input is not clamped, so 1.5 gives -180°.
     */
    fun setProgress(percentageDone: Float) {
        sweepAngle = 360F - (360 * percentageDone)
        invalidate()
    }
}
