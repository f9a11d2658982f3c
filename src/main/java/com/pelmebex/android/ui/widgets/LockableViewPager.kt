/*
 * Wraps ViewPager so swiping between pages can be switched off. While locked is true, both touch
 * hooks return false, so the pager neither intercepts nor consumes swipes and its children still
 * receive them.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class LockableViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
        ViewPager(context, attrs) {

    /**
     * Starts true, so a new pager ignores swipes until a caller sets it to false; page changes
     * made in code are not affected.
     */
    var locked = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (locked) {
            false
        } else {
            super.onInterceptTouchEvent(ev)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (locked) {
            false
        } else {
            super.onTouchEvent(ev)
        }
    }
}
