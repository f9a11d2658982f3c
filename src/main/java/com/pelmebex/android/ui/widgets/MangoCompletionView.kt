/*
 * Draws a round progress marker for one course unit or chapter. When the item is unavailable it
 * shows a lock icon. Otherwise it shows a pie split into gray and green by progress, a check once
 * progress reaches 1, and a blue ring when the item is current. updateCompletion pulls
 * availability, current state and progress from CourseCompletions, sets the accessibility
 * description and invalidates. onSizeChanged precomputes the rectangles and drawable bounds that
 * onDraw depends on, so drawing is correct only after layout has run.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.dialects.courses.CourseCompletions
import com.pelmebex.android.ui.util.UIUtil
import kotlin.math.roundToInt

class MangoCompletionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val bounds = RectF()
    private val arcBounds = RectF()
    private val paint = Paint()
    private val checkDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_lt_check)!!
    private val lockDrawable = AppCompatResources.getDrawable(context, R.drawable.ic_lt_lock)!!

    private var isCurrent = false
    private var unlocked = true
    /**
     * Fraction done, expected in 0..1. onDraw treats values of 0 or less as an empty ring and
     * values of 1 or more as complete.
     */
    private var progress = .5f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The shared Paint is reset on every frame because the empty-ring branch and
        // drawCurrentMarker leave it as a colored stroke.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.strokeWidth = 0f
        paint.color = ContextCompat.getColor(context, R.color.gray_secondary)
        paint.isAntiAlias = true

        canvas.drawColor(Color.WHITE)

        if (unlocked) {
            if (progress <= 0f) {
                paint.strokeWidth = UIUtil.dpToPx(4f, context)
                paint.style = Paint.Style.STROKE
                canvas.drawCircle(
                        arcBounds.centerX(),
                        arcBounds.centerY(),
                        (arcBounds.width() / 2) - (paint.strokeWidth / 2),
                        paint
                )
            } else {
                // Gray covers the unfinished part. For progress 0.25 it starts at 0 degrees (three
                // o'clock) and sweeps 270 degrees clockwise, ending at the top.
                canvas.drawArc(arcBounds, progress * 360 - 90, (360 - 360 * progress),
                    true, paint)

                paint.color = ContextCompat.getColor(context, R.color.green)
                // Green starts at the top (270 degrees) and sweeps progress*360 clockwise, ending
                // where the gray slice begins.
                canvas.drawArc(arcBounds, 270f, progress * 360, true, paint)
            }

            if (progress >= 1f) {
                checkDrawable.draw(canvas)
            }

            if (isCurrent) {
                drawCurrentMarker(canvas)
            }

        } else {
            lockDrawable.draw(canvas)
        }
    }

    private fun drawCurrentMarker(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = UIUtil.dpToPx(3f, context)
        paint.color = ContextCompat.getColor(context, R.color.blue)
        // Uses the full view bounds, not the arc box. The radius is pulled in by 2 dp so the 3 dp
        // stroke stays inside the view.
        canvas.drawCircle(
                bounds.centerX(),
                bounds.centerY(),
                bounds.width() / 2 - UIUtil.dpToPx(2f, context),
                paint
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds.set(0f, 0f, w.toFloat(), h.toFloat())

        // The inset is taken from the width and also applied vertically. For a 64 px view, the arc
        // box runs from 8 to 56 on both axes.
        val inset = w * .125f
        arcBounds.set(
                bounds.left + inset,
                bounds.top + inset,
                bounds.right - inset,
                bounds.bottom - inset
        )

        setDrawableBounds(checkDrawable)
        setDrawableBounds(lockDrawable)
    }

    /**
     * Centers the drawable on the arc box at its intrinsic size, without scaling it to fit.
     */
    private fun setDrawableBounds(drawable: Drawable) {
        val dx = drawable.intrinsicWidth / 2f
        val dy = drawable.intrinsicHeight / 2f
        drawable.setBounds(
                (arcBounds.centerX() - dx).toInt(),
                (arcBounds.centerY() - dy).toInt(),
                (arcBounds.centerX() + dx).toInt(),
                (arcBounds.centerY() + dy).toInt()
        )
    }

    fun updateCompletion(
        courseCompletions: CourseCompletions,
        courseId: String,
        unitNumber: Int,
        chapterNumber: Int? = null,
        currentOverride: Boolean? = null
    ) {
        // While locked, isCurrent and progress keep their old values; onDraw ignores them in that
        // state.
        unlocked = courseCompletions.isAvailable(courseId, unitNumber, chapterNumber)
        if (unlocked) {
            isCurrent = currentOverride ?:
                    courseCompletions.isLastSlide(courseId, unitNumber, chapterNumber)
            progress = courseCompletions.getCompletion(courseId, unitNumber, chapterNumber)
            // The percentage is rounded, so progress 0.456 is announced as 46.
            contentDescription = if (isCurrent) context.getString(R.string.cd_percent_complete_resume, (progress*100).roundToInt())
                                 else context.getString(R.string.cd_percent_complete, (progress*100).roundToInt())
        } else {
            contentDescription = context.getString(R.string.cd_locked)
        }
        invalidate()
    }

}
