/*
 * Shows colored phonetic popups as TextViews added to a parent ViewGroup, each centered on a given
 * rect and started with a bounce animation. showPhoneticPositions records the tapped span and its
 * offsets, then calls show once per line segment. show inflates, pads and measures the view,
 * places it with getLeftMargin and getTopMargin, and registers it in the inherited popups list
 * with its display duration and the view it activates. dismiss clears the recorded span before
 * delegating, so rlWordSpan stays set from showPhoneticPositions until the next dismiss.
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

import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.RLWordSpan
import com.pelmebex.android.ui.spans.RLPhoneticPosition
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil

class RLPopupGenerator : AbstractPopupGenerator() {

    override val fullWidthPopup: Boolean
        get() = false

    /**
     * Offsets of the span last passed to showPhoneticPositions; dismiss does not reset them.
     */
    var spanOffStart: Int = 0
        private set
    var spanOffEnd: Int = 0
        private set
    var rlWordSpan: RLWordSpan? = null
        private set

    override fun dismiss(animate: Boolean) {
        rlWordSpan = null
        super.dismiss(animate)
    }

    override fun show(
        text: String,
        color: Int,
        rect: Rect,
        phoneticViewParent: ViewGroup,
        offsetForLineSpacingExtra: Boolean,
        displayDuration: Long,
        fullWidth: Boolean,
        viewToActivate: View?
    ) {
        val phoneticTv = LayoutInflater.from(phoneticViewParent.context).inflate(getLayoutId(), null) as TextView
        phoneticTv.id = View.generateViewId()
        phoneticTv.text = text
        val horizontalPadding = getHorizontalPadding(phoneticViewParent.context)
        val verticalPadding = getVerticalPadding(phoneticViewParent.context)
        phoneticTv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        val screenWidth = UIUtil.getScreenWidth()
        styleText(phoneticTv, screenWidth)
        // The measured size becomes the popup's fixed layout size, and both margins below are
        // computed from it.
        phoneticTv.measure(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        ViewCompat.setBackgroundTintList(phoneticTv, ColorStateList.valueOf(color))
        val params = FrameLayout.LayoutParams(phoneticTv.measuredWidth, phoneticTv.measuredHeight)
        params.leftMargin = getLeftMargin(rect, phoneticTv, screenWidth)
        params.topMargin = getTopMargin(rect, phoneticTv, offsetForLineSpacingExtra)
        phoneticTv.layoutParams = params
        phoneticViewParent.addView(phoneticTv)
        popups.add(Triple(phoneticTv, displayDuration, viewToActivate))
        viewToActivate?.isActivated = true
        AnimationUtil.createBounceScale(phoneticTv).start()
    }

    /**
     * Centers the popup vertically on the rect, and the offset moves it up by half of
     * rl_line_spacing_extra. For centerY 200, height 60 and a 20px extra this gives 200 - 30 - 10
     * = 160, against 170 without the offset.
     */
    override fun getTopMargin(rect: Rect, textView: View, offsetForLineSpacingExtra: Boolean): Int {
        if (offsetForLineSpacingExtra) {
            return rect.centerY() - (textView.measuredHeight / 2) - textView.context.resources.getDimensionPixelSize(R.dimen.rl_line_spacing_extra) / 2
        }
        return rect.centerY() - (textView.measuredHeight / 2)
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_phonetic_highlight
    }

    override fun getLeftMargin(rect: Rect, phoneticTv: View, screenWidth: Int): Int {
        // Centers horizontally with no clamping, so a rect centered at x=20 with a 100px-wide
        // popup gives a margin of -30; screenWidth is not used here.
        return rect.centerX() - phoneticTv.measuredWidth / 2
    }

    override fun getVerticalPadding(context: Context): Int {
        return UIUtil.dpToPx(8f, context).toInt()
    }

    override fun getHorizontalPadding(context: Context): Int {
        return UIUtil.dpToPx(8f, context).toInt()
    }

    override fun styleText(textView: TextView, screenWidth: Int) {
        // no extra styling for phonetic highlights
    }

    fun showPhoneticPositions(rlWordSpan: RLWordSpan, rlPhoneticPositions: List<RLPhoneticPosition>, phoneticViewParent: ViewGroup, spanOffStart: Int, spanOffEnd: Int) {
        this.spanOffStart = spanOffStart
        this.spanOffEnd = spanOffEnd
        this.rlWordSpan = rlWordSpan
        // Shows one popup per line segment. Only segments that are off the text's last layout line
        // get the line-spacing offset, and the other show arguments use the defaults from the
        // overridden declaration.
        rlPhoneticPositions.iterator().forEach {position: RLPhoneticPosition ->
            show(
                text = position.phonetic,
                color = rlWordSpan.color,
                rect = position.bounds,
                phoneticViewParent = phoneticViewParent,
                offsetForLineSpacingExtra = !position.lastLine
            )
        }
    }
}
