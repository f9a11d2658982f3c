/*
 * Shows short text popups inside a parent view, each placed from a rect in the parent's
 * coordinates, while subclasses supply the layout, padding, styling and placement. show builds,
 * measures and adds the view, then records it in popups with its display time and the view it
 * marked activated. Both dismiss and the delayed removal that a positive display time posts end in
 * removePopup, and the popups list keeps the two from acting twice.
 */
package com.pelmebex.android.ui.popups

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil

/**
 * Shows short text popups (phonetics) inside a parent FrameLayout, each placed on a rect in the
 * parent's coordinates. Subclasses give the layout, the placement, the padding and the styling.
 */
abstract class AbstractPopupGenerator {

    /**
     * Whether popups span the screen width when show is not told otherwise.
     */
    abstract val fullWidthPopup: Boolean

    /**
     * Every popup showing: its view, how long it stays before removing itself (0 keeps it until
     * dismiss) and the view it marked activated.
     */
    val popups: MutableList<Triple<View, Long, View?>> = mutableListOf()

    open fun show(
        text: String,
        color: Int,
        rect: Rect,
        phoneticViewParent: ViewGroup,
        offsetForLineSpacingExtra: Boolean = false,
        displayDuration: Long = 0L,
        fullWidth: Boolean = fullWidthPopup,
        viewToActivate: View? = null
    ) {
        // Inflated with no root, so the layout's own params are dropped and replaced by the ones
        // built from the measured size below.
        val popupTv = LayoutInflater.from(phoneticViewParent.context).inflate(getLayoutId(), null) as TextView
        popupTv.id = View.generateViewId()
        popupTv.text = text
        val horizontalPadding = getHorizontalPadding(phoneticViewParent.context)
        val verticalPadding = getVerticalPadding(phoneticViewParent.context)
        popupTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val screenWidth = UIUtil.getScreenWidth()
        // Styled before measuring, so a width limit set here bounds the measured size.
        styleText(popupTv, screenWidth)
        if (fullWidth) {
            // Full width means exactly the screen width, with the height left free so long text
            // wraps to as many lines as it needs.
            popupTv.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        } else {
            popupTv.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        ViewCompat.setBackgroundTintList(popupTv, ColorStateList.valueOf(color))
        // The measured size is fixed in the params, and the margins place the popup relative to
        // the parent's top left.
        val params = FrameLayout.LayoutParams(popupTv.measuredWidth, popupTv.measuredHeight)
        params.leftMargin = if (fullWidth) 0 else getLeftMargin(rect, popupTv, screenWidth)
        params.topMargin = getTopMargin(rect, popupTv, offsetForLineSpacingExtra)
        popupTv.layoutParams = params
        phoneticViewParent.addView(popupTv)
        val popup = Triple<View, Long, View?>(popupTv, displayDuration, viewToActivate)
        popups.add(popup)
        viewToActivate?.isActivated = true
        AnimationUtil.createBounceScale(popupTv).start()
        // A display time of zero or less keeps the popup until dismiss.
        if (displayDuration > 0) {
            popupTv.postDelayed({
                // remove fails once dismiss has cleared the list, so a stale timer neither
                // detaches the view again nor deactivates a view that a later popup activated.
                if (popups.remove(popup)) removePopup(popup, true)
            }, displayDuration)
        }
    }

    /**
     * Removes every popup showing, fading them out when animate is set.
     */
    open fun dismiss(animate: Boolean) {
        popups.forEach { removePopup(it, animate) }
        // Cleared after the loop, since removePopup leaves the list alone; this also turns pending
        // timers into no-ops.
        popups.clear()
    }

    private fun removePopup(popup: Triple<View, Long, View?>, animate: Boolean) {
        val (popupView, _, activatedView) = popup
        // Deactivated at once, even while the popup fades out.
        activatedView?.isActivated = false
        if (animate) {
            AnimationUtil.createFadeOutAnimator(popupView, 175L).apply {
                addListener(CustomAnimatorListener(mOnAnimationEnd = {
                    (popupView.parent as? ViewGroup)?.removeView(popupView)
                }))
            }.start()
        } else {
            (popupView.parent as? ViewGroup)?.removeView(popupView)
        }
    }

    /**
     * Called after measuring, so the measured height of textView can be used.
     */
    abstract fun getTopMargin(rect: Rect, textView: View, offsetForLineSpacingExtra: Boolean): Int

    abstract fun getLayoutId(): Int

    abstract fun getLeftMargin(rect: Rect, phoneticTv: View, screenWidth: Int): Int

    abstract fun getVerticalPadding(context: Context): Int

    abstract fun getHorizontalPadding(context: Context): Int

    abstract fun styleText(textView: TextView, screenWidth: Int)
}
