package com.pelmebex.android.ui.util

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.databinding.BindingAdapter

/**
 * Sets the start and end margin of the view
 */
@BindingAdapter("android:marginStart")
fun View.setHorizontalMargin(margin: Int) {
    // The cast throws if the parent's layout params do not support margins.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = margin
    params.marginEnd = margin
    // Reassigning the params requests a new layout; changing the fields alone does not.
    layoutParams = params
}

/**
 * Sets the start margin of the view as a fraction of the screen width
 */
@BindingAdapter("android:marginStartPercent")
fun View.setPercentMarginStart(percentMargin: Float) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    // For example, 0.1 on a 1080 px wide screen gives 108 px.
    params.marginStart = UIUtil.percentWidthToPx(percentMargin)
    layoutParams = params
}


/**
 * Sets the right padding of the view as a fraction of the screen width
 */
@BindingAdapter("android:paddingEndPercent")
fun View.setPercentPaddingEnd(percentPadding: Float) {
    setPadding(paddingLeft, paddingTop, UIUtil.percentWidthToPx(percentPadding), paddingBottom)
}

/**
 * Sets the text size to a fraction of the screen width, so the text scales with the screen
 */
@BindingAdapter("textViewFactor")
fun setTextViewFactor(textView: TextView, factor: Float) {
    // For example, 0.03 on a 1080 px wide screen gives 32 px text.
    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtil.percentWidthToPx(factor).toFloat())
}

/**
 * Sizes the image button to a square whose side is a fraction of the screen width, matching text
 * sized with the same factor
 */
@BindingAdapter("imageButtonFactor")
fun setImageButtonFactor(imageButton: ImageButton, factor: Float) {
    val side = UIUtil.percentWidthToPx(factor)
    val params = imageButton.layoutParams
    params.width = side
    params.height = side
    imageButton.layoutParams = params
}
