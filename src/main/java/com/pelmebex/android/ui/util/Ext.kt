package com.pelmebex.android.ui.util

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.TouchDelegate
import android.view.View
import android.view.accessibility.AccessibilityManager
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.WordSpan
import java.text.Bidi

/**
 * Makes the view's touchable area bigger than the view's size.
 *
 * @param dp The amount of expansion to apply, in dp.
 */
fun View.expandTouchableArea(dp: Float) {
    // Without a View parent there is nothing to hold the delegate, so nothing happens. A parent
    // keeps one delegate, so a later call on a sibling replaces this one.
    if (parent is View) {
        // Posted so the hit rectangle is read after the pending layout
        post {
            val bounds = Rect()
            getHitRect(bounds)

            // Truncated, and applied on every side. For example, 8 dp at 2x density widens the
            // area by 16 px each way.
            val px = UIUtil.dpToPx(dp, context).toInt()

            // Positively scaled values will expand the bounds...
            bounds.top -= px
            bounds.bottom += px

            bounds.left -= px
            bounds.right += px

            (parent as View).touchDelegate = TouchDelegate(bounds, this)
        }
    }
}

/**
 * Return screen orientation based on screen configuration
 */
fun Activity.getOrientationLockValue() =
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            /**
             * The user variants still follow the sensor within that orientation, so either
             * portrait or either landscape direction stays allowed.
             */
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        else ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE

/**
 * Returns the index of the first non-digit character, or -1 if there is none
 */
fun String.leadingDigitCount(): Int {
    for (i in indices) {
        if (!this[i].isDigit()) return i
    }
    // An all-digit or empty string gives -1, not its length.
    return -1
}

/**
 * Checks if the phone is in phone mode (as opposed to being in tablet mode)
 */
fun Context.isPhone() = resources.getBoolean(R.bool.phone)

/**
 * Checks if the phone is in tablet mode (as opposed to being in phone mode)
 */
fun Context.isTablet() = resources.getBoolean(R.bool.tablet)

/**
 * Checks if the screen is in landscape orientation
 */
fun Context.isLandscape() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Checks if the layout direction of the context is right to left
 */
fun isRtl(context: Context) = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

/**
 * Checks if a screen reader (a touch-exploring accessibility service such as TalkBack) is on
 */
fun isScreenReaderOn(context: Context): Boolean {
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
}

/**
 * Set screen orientation to lock it
 */
fun Activity.setOrientation(requestedOrientation: Int = getOrientationLockValue()) {
    setRequestedOrientation(requestedOrientation)
}

/**
 * Prepends the right-to-left mark when [checkForRTL] is set and the text needs bidirectional handling,
 * otherwise the left-to-right mark.
 */
fun SpannableStringBuilder.prependDirectionMark(checkForRTL: Boolean): SpannableStringBuilder {
    // The mark goes in at index 0, so every existing span shifts by one character.
    if (checkForRTL && Bidi.requiresBidi(toString().toCharArray(), 0, length)) {
        insert(0, UIUtil.RIGHT_TO_LEFT_MARK)
    } else insert(0, UIUtil.LEFT_TO_RIGHT_MARK)
    return this
}

/**
 * Unlock screen orientation lock
 */
fun Activity.unlockOrientation() {
    // Hands the choice of orientation back to the system.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
}

/**
 * Lets the text's words answer taps or not. A word that may not be tapped keeps its colour but
 * loses its WordSpan, which is what the link movement method looks for; a text is built clickable,
 * so making it clickable leaves it as it is.
 */
fun setSpanClickable(text: Spannable, clickable: Boolean) {
    if (clickable) return
    text.getSpans(0, text.length, WordSpan::class.java).forEach { span ->
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        text.removeSpan(span)
        text.setSpan(ForegroundColorSpan(span.color), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    }
}
