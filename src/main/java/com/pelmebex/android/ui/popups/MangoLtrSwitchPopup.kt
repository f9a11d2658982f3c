package com.pelmebex.android.ui.popups

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.pelmebex.android.R

/**
 * The label popup of MangoLtrSwitch: the new state's name, shown centred above the tapped icon.
 */
class MangoLtrSwitchPopup {

    private var popupWindow: PopupWindow? = null

    /**
     * The switch's left edge in window coordinates; the anchor's left is measured from it.
     */
    private var horizontalOffset = 0

    fun setHorizontalOffset(offset: Int) {
        horizontalOffset = offset
    }

    /**
     * Replaces any popup still showing.
     */
    fun show(text: String, color: Int, anchor: View) {
        cancel()
        val textView = LayoutInflater.from(anchor.context).inflate(R.layout.layout_phonetic_highlight, null) as TextView
        textView.text = text
        ViewCompat.setBackgroundTintList(textView, ColorStateList.valueOf(color))
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val anchorLocation = IntArray(2)
        anchor.getLocationInWindow(anchorLocation)
        val x = horizontalOffset + anchor.left + (anchor.width - textView.measuredWidth) / 2
        val y = anchorLocation[1] - textView.measuredHeight
        popupWindow = PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            showAtLocation(anchor, Gravity.NO_GRAVITY, x, y)
        }
    }

    /**
     * Closes the popup, fading it out first when animate is set.
     */
    fun dismiss(animate: Boolean) {
        val window = popupWindow ?: return
        popupWindow = null
        if (animate) {
            window.contentView.animate().alpha(0f).setDuration(175L).withEndAction { window.dismiss() }
        } else {
            window.dismiss()
        }
    }

    /**
     * Closes the popup at once, with no animation.
     */
    fun cancel() {
        dismiss(false)
    }
}
