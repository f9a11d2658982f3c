package com.pelmebex.android.ui.popups

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.pelmebex.android.R
import com.pelmebex.android.ui.util.UIUtil

/**
 * Popups for conversation slides and the sentence builder: the text sits just above the tapped
 * words, centred on them and kept within the screen width.
 */
class PopupGenerator : AbstractPopupGenerator() {

    override val fullWidthPopup: Boolean
        get() = false

    override fun getTopMargin(rect: Rect, textView: View, offsetForLineSpacingExtra: Boolean): Int {
        return rect.top - textView.measuredHeight
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_phonetic_highlight
    }

    override fun getLeftMargin(rect: Rect, phoneticTv: View, screenWidth: Int): Int {
        // Example: centerX 40, width 120 on a 1080 px screen gives 0 rather than -20.
        return (rect.centerX() - phoneticTv.measuredWidth / 2)
            .coerceAtMost(screenWidth - phoneticTv.measuredWidth)
            .coerceAtLeast(0)
    }

    override fun getVerticalPadding(context: Context): Int {
        return UIUtil.dpToPx(8f, context).toInt()
    }

    override fun getHorizontalPadding(context: Context): Int {
        return UIUtil.dpToPx(8f, context).toInt()
    }

    /**
     * Shows the text just above the anchor, on the content layer of the anchor's window, in place
     * of any popup showing.
     */
    fun showPopup(text: String, color: Int, anchor: View) {
        val parent = anchor.rootView.findViewById<ViewGroup>(android.R.id.content)
        val rect = Rect()
        anchor.getDrawingRect(rect)
        parent.offsetDescendantRectToMyCoords(anchor, rect)
        dismiss(false)
        show(text, color, rect, parent)
    }

    override fun styleText(textView: TextView, screenWidth: Int) {
        // Long phonetics wrap instead of running off screen.
        textView.maxWidth = screenWidth
    }
}
