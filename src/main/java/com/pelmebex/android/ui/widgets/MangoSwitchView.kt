/*
 * A two-state pill switch: a RelativeLayout holding an on label, an off label and a thumb view
 * that sits behind whichever label is selected. The constructor inflates the layout, reads label
 * texts and colours, measures the labels once and places the thumb. Touches, Space and Enter all
 * go through toggle, which flips isOn, lets its setter notify the listener and snap the thumb into
 * place, then runs the slide and colour animations. Outline and thumb drawables are built lazily
 * in onMeasure because their corner radius needs the measured height, and setEnabled clears them
 * so they are rebuilt in the colour for the new state.
 */
package com.pelmebex.android.ui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.pelmebex.android.R
import com.pelmebex.android.ui.util.AnimationUtil

import kotlin.math.roundToInt

class MangoSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnTouchListener {
    /**
     * Blue used for the outline and the thumb fill while enabled.
     */
    private val colorOn: Int
    /**
     * Grey used for the outline and thumb fill while disabled, and also for the unselected label's
     * text while disabled.
     */
    private val colorOff: Int

    /**
     * Kept after init so the accessibility delegate can append the label of the current state.
     */
    internal var textOn: String? = ""

    internal var textOff: String? = ""
    /**
     * Colour of the label sitting on the thumb; offTextColor is for the other label while enabled.
     */
    private var onTextColor = 0
    private var offTextColor = 0
    private lateinit var tvOn: TextView
    private lateinit var tvOff: TextView
    private var thumb: View? = null
    private var switchListener: OnSwitchListener? = null
    /**
     * Half of tvOn's right margin, added to a label's measured width to size the thumb; e.g. a 16
     * px margin gives 8, so a 60 px on label yields a 68 px thumb.
     */
    private var thumbMargin = 0
    /**
     * Starts on. Assigning the current value does nothing, so the listener fires only on a real
     * change and gets the new value, before the thumb is snapped to its new layout.
     */
    var isOn = true
        set(on) {
            if (field != on) {
                field = on
                switchListener?.onSwitchChanged(isOn, this)
                updateThumbLayout()
            }
        }

    /**
     * Runs after isOn has flipped. In the on case the thumb translates from the off width to 0
     * while its width grows from the off width to the on width. The off case runs the reverse, and
     * every animator uses the platform short animation time.
     */
    private fun startAnimation() {
        val animatorSet = AnimatorSet()
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        val animationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)
        animatorSet.duration = animationDuration.toLong()
        val thumbOnWidth = tvOn.measuredWidth + thumbMargin
        val thumbOffWidth = tvOff.measuredWidth + thumbMargin
        val moveLeftAnimator: Animator
        val moveRightAnimator: Animator
        if (isOn) {
            moveLeftAnimator = AnimationUtil.createTranslateXAnimator(
                thumb!!, thumbOffWidth.toFloat(),
                0f
            )
            moveRightAnimator = AnimationUtil.createWidthAnimator(
                thumb!!, thumbOffWidth,
                thumbOnWidth
            )
            animateTextColor(tvOn, offTextColor, onTextColor, animationDuration)
            animateTextColor(tvOff, onTextColor, offTextColor, animationDuration)
        } else {
            moveLeftAnimator = AnimationUtil.createTranslateXAnimator(
                thumb!!, 0f,
                thumbOnWidth.toFloat()
            )
            moveRightAnimator = AnimationUtil.createWidthAnimator(
                thumb!!, thumbOnWidth,
                thumbOffWidth
            )
            animateTextColor(tvOff, offTextColor, onTextColor, animationDuration)
            animateTextColor(tvOn, onTextColor, offTextColor, animationDuration)
        }
        animatorSet.playTogether(moveRightAnimator, moveLeftAnimator)
        animatorSet.start()
    }

    /**
     * Interpolates ARGB components, so alpha blends as well as RGB.
     */
    private fun animateTextColor(textView: TextView, startColor: Int, endColor: Int, animationDuration: Int) {
        val colorValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorValueAnimator.addUpdateListener { valueAnimator -> updateTextColor(textView, valueAnimator) }
        colorValueAnimator.duration = animationDuration.toLong()
        colorValueAnimator.start()
    }

    private fun updateTextColor(textView: TextView, valueAnimator: ValueAnimator) {
        val color = valueAnimator.animatedValue as Int
        textView.setTextColor(color)
    }

    private fun createStrokeDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        // Half the measured height, integer-divided, gives fully rounded ends; e.g. 41 px tall
        // gives a 20 px radius, and 0 before measurement.
        val radius = (measuredHeight.toFloat().roundToInt() / 2).toFloat()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setStroke(resources.getDimensionPixelSize(R.dimen.stroke), color)
        return drawable
    }

    private fun createFilledDrawable(color: Int): GradientDrawable {
        val drawable = GradientDrawable()
        val radius = (measuredHeight.toFloat().roundToInt() / 2).toFloat()
        drawable.shape = GradientDrawable.RECTANGLE
        drawable.cornerRadius = radius
        drawable.setColor(color)
        return drawable
    }

    /**
     * Snaps the thumb to match isOn without animation. Both labels' measuredWidth must already be
     * set, which init ensures. The thumb height follows the view's current height, which is 0
     * until first layout.
     */
    private fun updateThumbLayout() {
        val lp = thumb!!.layoutParams as LayoutParams
        lp.height = height
        if (isOn) {
            lp.width = tvOn.measuredWidth + thumbMargin
            thumb!!.translationX = 0f
            tvOn.setTextColor(onTextColor)
            // While disabled, the unselected label uses colorOff instead of offTextColor.
            tvOff.setTextColor(if (isEnabled) offTextColor else colorOff)
        } else {
            lp.width = tvOff.measuredWidth + thumbMargin
            thumb!!.translationX = (tvOn.measuredWidth + thumbMargin).toFloat()
            tvOn.setTextColor(if (isEnabled) offTextColor else colorOff)
            tvOff.setTextColor(onTextColor)
        }
        // Reassigning the params is what requests a relayout with the new width and height.
        thumb!!.layoutParams = lp
    }

    /**
     * Does nothing while disabled, so touches and keys are ignored then.
     */
    fun toggle() {
        if (isEnabled) {
            isOn = !isOn
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            startAnimation()
        }
    }

    /**
     * Space and Enter toggle and are consumed; any other key returns false without calling super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_SPACE || keyCode == KeyEvent.KEYCODE_ENTER) {
            toggle()
            return true
        }
        return false
    }

    /**
     * Each background is built only when null, so it is created once until setEnabled clears it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (background == null) {
            background = createStrokeDrawable(if (isEnabled) colorOn else colorOff)
        }
        if (thumb!!.background == null) {
            thumb!!.background = createFilledDrawable(if (isEnabled) colorOn else colorOff)
        }
    }

    /**
     * Toggles on touch down and consumes it; later events of the gesture return false.
     */
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            toggle()
            return true
        }
        return false
    }

    fun setOnSwitchListener(onSwitchListener: OnSwitchListener) {
        this.switchListener = onSwitchListener
    }

    /**
     * Clearing both backgrounds makes the next onMeasure rebuild them in colorOn or colorOff; the
     * thumb relayout is posted to run after this call returns.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        background = null
        thumb!!.background = null
        thumb!!.post { updateThumbLayout() }
    }

    init {
        colorOn = ContextCompat.getColor(context, R.color.blue)
        colorOff = ContextCompat.getColor(context, R.color.gray_secondary)
        // The reads below use raw indices into the MangoSwitchView styleable array, so the values
        // depend on that array's attribute order.
        val engageTypedArray = context.obtainStyledAttributes(attrs, R.styleable.MangoSwitchView)
        setOnTouchListener(this)
        inflate(this.context, R.layout.mango_switch, this)
        tvOn = findViewById(R.id.tv_on)
        tvOff = findViewById(R.id.tv_off)
        tvOn.importantForAccessibility = importantForAccessibility
        tvOff.importantForAccessibility = importantForAccessibility
        textOn = engageTypedArray.getString(2)
        textOff = engageTypedArray.getString(0)
        tvOn.text = textOn
        tvOff.text = textOff
        onTextColor = engageTypedArray.getColor(
            3, ContextCompat.getColor(
                context, android.R.color.white
            )
        )
        offTextColor = engageTypedArray.getColor(
            1, ContextCompat.getColor(
                context, R.color.newTextColorPrimary
            )
        )
        tvOn.setTextColor(onTextColor)
        tvOff.setTextColor(offTextColor)
        thumb = findViewById(R.id.bg)
        thumb!!.visibility = VISIBLE
        setPadding(0, 0, 0, 0)
        val manager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = manager.defaultDisplay
        val dimension = Point()
        display.getSize(dimension)
        // Labels are measured here against the display size so their widths exist for
        // updateThumbLayout before any layout pass.
        tvOn.measure(dimension.x, dimension.y)
        tvOff.measure(dimension.x, dimension.y)

        // spacing between thumb edge and on/off labels
        val layoutParams = tvOn.layoutParams as LayoutParams
        thumbMargin = layoutParams.rightMargin / 2
        updateThumbLayout()

        // With a content description set, appends " switch " and, only when enabled, the current
        // state's label; with none set, nothing is added.
        setAccessibilityDelegate(object : AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (info.contentDescription != null) {
                    val buffer = StringBuilder(info.contentDescription)
                    buffer.append(" switch ")
                    if (isEnabled) {
                        buffer.append(
                            if (isOn)
                                textOn
                            else
                                textOff
                        )
                    }

                    info.contentDescription = buffer
                }
            }
        })
        engageTypedArray.recycle()
    }
}
