/*
 * Draws progress as a rounded stroke arc that starts at the top and sweeps clockwise, with
 * progress read as a percent of a full circle. Bounds come from the first measure pass and are
 * reused by every draw, so onMeasure must run before onDraw. Animated changes run one
 * ValueAnimator whose updates feed back into the unanimated path, which stores the value and
 * redraws. Progress is saved in a Bundle and animated back in on restore.
 */
package com.pelmebex.android.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.ui.util.UIUtil

class CircularProgressBar(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs) {

    private var progress: Int = 0

    private var strokeWidth = UIUtil.dpToPx(4f, context)
    /**
     * Half the stroke width, so the drawn stroke stays inside the view's edges.
     */
    private val inset = strokeWidth / 2
    private var top: Float = inset
    private val paint = Paint()
    private val path = Path()
    private lateinit var boundingRect: RectF
    private var centerX = 0f
    private var needsBounds: Boolean = true
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CircularProgressBar, 0, 0).run {
            val strokeColor = getColor(
                R.styleable.CircularProgressBar_stroke_color,
                ContextCompat.getColor(context, R.color.green)
            )
            recycle()
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = strokeWidth
            paint.strokeCap = Paint.Cap.ROUND
            paint.isAntiAlias = true
            paint.color = strokeColor
            this
        }
        animator.duration = 275L
        animator.interpolator = DecelerateInterpolator()
    }


    /**
     * Maps a percent to degrees: 50 gives 180 and 100 gives 360.
     */
    private fun percentToDegrees(value: Float): Float {
        return (value * 3.6).toFloat()
    }

    fun animateToProgress(newProgress: Int, animated: Boolean = true) {
        if (!animated) {
            progress = newProgress
            invalidate()
        } else {
            val start = progress
            val end = newProgress

            val delta = end - start
            // Dropping old listeners stops an earlier run from writing its own values. The new run
            // starts from whatever intermediate value is current.
            animator.removeAllUpdateListeners()
            animator.addUpdateListener {
                updateProgressAnimation(start, delta, this, it)
            }
            animator.start()
        }
    }

    private fun updateProgressAnimation(
        start: Int,
        delta: Int,
        view: CircularProgressBar,
        it: ValueAnimator
    ) {
        // Interpolates from the captured start. Going from 20 to 70, an animated value of 0.5
        // gives 20 + 25 = 45.
        val updatedValue = start + ((it.animatedValue as Float) * delta).toInt()
        view.animateToProgress(updatedValue, animated = false)
    }

    override fun onDraw(canvas: Canvas?) {

        if (progress > 0) {
            path.reset()
            path.moveTo(centerX, top)
            // The sweep starts at 270 degrees, the top of the oval, which is where the path was
            // moved to.
            path.arcTo(boundingRect, 270F, percentToDegrees(progress.toFloat()), false)
            canvas?.drawPath(path, paint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Bounds are set only once, so later measure passes keep the first size.
        if (needsBounds) {
            centerX = (measuredWidth.toFloat() / 2)
            boundingRect =
                RectF(inset, top, measuredWidth - inset, measuredHeight - inset)
            needsBounds = false
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putInt("progress", progress)
            putParcelable("superState", super.onSaveInstanceState())
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var viewState: Parcelable? = null
        if (state is Bundle) with(state) {
            animateToProgress(getInt("progress"))
            viewState = getParcelable<Parcelable>("superState")
        }
        super.onRestoreInstanceState(viewState)
    }
}
