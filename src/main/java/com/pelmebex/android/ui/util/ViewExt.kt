/*
 * Extension helpers for views: a shadow whose height follows a RecyclerView's scroll offset, a
 * bottom-of-list check, a done-key hook for text fields, recursive text sizing and rounded
 * clipping. The helpers share no state. The shadow and done hooks install listeners that stay
 * active for the life of the view.
 */
package com.pelmebex.android.ui.util

import android.app.Activity
import android.graphics.Outline
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout

fun RecyclerView.bindScrollShadow(shadowView: View) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A quarter of the scroll offset becomes the shadow height, so an offset of 24px gives
            // 6px. Integer division leaves the shadow hidden for offsets under 4.
            val scrollY = recyclerView.computeVerticalScrollOffset() / 4

            if (scrollY > 0) {
                shadowView.isVisible = true
                shadowView.layoutParams = shadowView.layoutParams.apply {
                    // The height is capped at 10dp in pixels, so a 200px offset gives 50px, which
                    // is then cut down to the cap.
                    height = scrollY.toFloat().coerceAtMost(UIUtil.dpToPx(10F, shadowView.context)).toInt()
                }
            } else {
                shadowView.isGone = true
            }
        }
    })
}

fun Activity.findViewsById(viewIds: IntArray): Array<View> = Array(viewIds.size) { index -> findViewById<View>(viewIds[index]) }
fun Flow.getReferencedViews(): Array<View> = Array(referencedIds.size) { index -> rootView.findViewById<View>(referencedIds[index]) }

/**
 * True when the visible extent plus the offset reaches the total range, so a list too short to
 * scroll also counts as at the bottom.
 */
fun RecyclerView.isAtBottom() = computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()

fun EditText.setOnDoneAction(doneCallback: () -> Unit) =
    setOnEditorActionListener { v, actionId, event -> handleDoneAction(doneCallback, v, actionId, event) }

fun TextInputLayout.setOnDoneAction(doneCallback: () -> Unit) {
    // Does nothing when the layout has no inner EditText.
    editText?.setOnDoneAction(doneCallback)
}

/**
 * Returns true only for the done action, which consumes it. Other actions return false so the
 * default editor handling still runs.
 */
private fun handleDoneAction(doneCallback: () -> Unit, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
    if (actionId == EditorInfo.IME_ACTION_DONE) {
        doneCallback.invoke()
        return true
    }
    return false
}

/**
 * Sets the text size in sp on the view if it is a TextView, else on every TextView inside it.
 */
fun applyTextSize(view: View, textSizeSp: Float) {
    when (view) {
        is TextView -> view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp)
        is ViewGroup -> for (i in 0 until view.childCount) applyTextSize(view.getChildAt(i), textSizeSp)
    }
}

/**
 * Rounds the view's corners by the given radius in dp, clipping its content to them.
 */
fun View.applyCornerRadius(radiusDp: Float) {
    val radiusPx = UIUtil.dpToPx(radiusDp, context)
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, radiusPx)
        }
    }
    clipToOutline = true
}
