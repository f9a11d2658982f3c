package com.pelmebex.android.ui.widgets

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil

/**
 * A dropdown banner view for displaying success or error messages at the top of the screen.
 *
 * Call [show] and [hideAfterDelay] to show or hide the banner,
 * and set banner contents using [setTitleText] and [setMessage].
 *
 * @param attrs default xml attributes
 */
class MangoBannerView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    companion object

    private var showAnimator: Animator? = null
    private var hideAnimator: Animator? = null
    /**
     * ready is true while the banner is hidden or hiding. show only animates when ready, and
     * hideAfterDelay only when not ready, so repeated calls don't restart the same animation.
     */
    private var ready = true
    /**
     * The animators need measuredHeight, so they are built on the first measure rather than in
     * init.
     */
    private var firstLayout = true
    private var autoHide = true

    private val background: View
    private val titleView: TextView
    private val messageView: TextView

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MangoBannerView, 0, 0)
        val title = typedArray.getString(3)
        val message = typedArray.getString(2)
        val inputBackground = typedArray.getDrawable(0)
        typedArray.recycle()
        ConstraintLayout.inflate(context, R.layout.mango_banner_view_layout, this)
        background = findViewById(R.id.bgView)
        titleView = findViewById(R.id.tvTitle)
        messageView = findViewById(R.id.tvMessage)
        background.background = inputBackground
        titleView.text = title
        messageView.text = message
        with(titleView.layoutParams as LayoutParams) {
            // Pushes the title below the status bar, because the banner is drawn from the very top
            // of the screen.
            topMargin += UIUtil.getStatusBarHeight(context)

            titleView.layoutParams = this
        }
    }

    /**
     * Animate the transition to view whichever content is currently displayed.
     *
     * @param asError animate error background if true, success background if false
     */
    fun show(asError: Boolean) {
        if (ready) {
            clearAnimation()
            hideAnimator?.cancel()
            if (asError)
                background.background = ContextCompat.getDrawable(context, R.drawable.banner_gradient_red)
            else
                background.background = ContextCompat.getDrawable(context, R.drawable.banner_gradient_blue)
            // showAnimator is null until the first measure. An earlier call only swaps the
            // background and marks the banner as shown.
            showAnimator?.start()
        }
        ready = false
    }

    /**
     * If the banner is currently displayed, animate the transition to hide after the given delay.
     *
     * @param startDelay wait this many milliseconds before attempting to hide the banner view
     */
    private fun hideAfterDelay(startDelay: Long = 0L) {
        if (!ready) {
            clearAnimation()
            hideAnimator?.startDelay = startDelay
            hideAnimator?.start()
        }
        ready = true
    }

    private fun initAnimations() {
        // resulting animation moves banner view up out of the screen by the height of the view
        hideAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f, -measuredHeight.toFloat()).apply {
            interpolator = AccelerateInterpolator()
            duration = 275
            addListener(CustomAnimatorListener(
                    mOnAnimationEnd = { ready = true }
            ))
        }
        // resulting animation brings banner view down from out of the screen to its resting position
        showAnimator = ObjectAnimator.ofFloat(this, "translationY", -measuredHeight.toFloat(), 0f).apply {
            interpolator = AccelerateInterpolator()
            duration = 275
            // With autoHide, the banner hides itself 5000 ms after the show animation ends, unless
            // ready has become true first. If handler is null, nothing is posted and there is no
            // auto-hide.
            if (autoHide)
                addListener(CustomAnimatorListener(
                        mOnAnimationEnd = {
                            ready = false
                            handler?.postDelayed({
                                if (!ready) {
                                    hideAfterDelay()
                                }
                            }, 5000)
                        }
                ))
        }
    }

    private fun hideOffscreen() {
        translationY = -measuredHeight.toFloat()
    }

    private fun setTitleText(title: CharSequence) {
        titleView.text = title
    }

    fun setMessage(message: CharSequence) {
            messageView.text = message
    }

    fun showError(message: CharSequence?, title: CharSequence = context.getString(R.string.error)) {
        setTitleText(title)
        setMessage(message ?: "")
        show(true)
        // show has just set ready to false, so this always starts the hide animator, with a 2000
        // ms delay.
        hideAfterDelay(2000L)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Runs once. The translation distances come from the first measured height, and the banner
        // then starts fully above its resting position.
        if (firstLayout) {
            initAnimations()
            hideOffscreen()
            firstLayout = false
        }
    }
}
