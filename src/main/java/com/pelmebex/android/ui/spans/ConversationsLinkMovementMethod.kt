/*
 * Handles taps on WordSpans in a TextView. On touch down it finds the spans at the touched offset
 * and clips each one to the touched line. If the touch x falls within a clipped span's horizontal
 * extent, it shows the span's phonetic text in a popup through the view model's generator and
 * reports the tap. The widget's visible screen rect is captured on down into touchBounds, and
 * later move events use it to dismiss the popup once the finger leaves the widget; any other
 * action also dismisses it.
 */
package com.pelmebex.android.ui.spans

import android.graphics.Rect
import android.text.Layout
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView
import android.view.ViewGroup

import com.pelmebex.android.content.data.PopupViewModel
import com.pelmebex.android.content.data.lessons.WordSpan

class ConversationsLinkMovementMethod(private val popupViewModel: PopupViewModel): LinkMovementMethod() {

    /**
     * Written only on ACTION_DOWN and read on ACTION_MOVE, so it holds the widget's visible area
     * at the last press.
     */
    private val touchBounds = Rect()

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                widget.getGlobalVisibleRect(touchBounds)
                // x stays a float so it can be compared with layout positions, while y becomes an
                // int for getLineForVertical; both end up in layout coordinates.
                var x = event.x
                var y = event.y.toInt()
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop
                x += widget.scrollX
                y += widget.scrollY
                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = widget.getOffsetForPosition(event.x, event.y)
                val wordSpans = buffer.getSpans(off, off, WordSpan::class.java)
                wordSpans.forEach {
                    var spanOffStart = buffer.getSpanStart(it)
                    var spanOffEnd = buffer.getSpanEnd(it)
                    val lineLeft = layout.getLineLeft(line)
                    val lineRight = layout.getLineRight(line)
                    val isLtr = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
                    // These are the offsets at the line's visual start and end edges, chosen by
                    // paragraph direction.
                    val lineStartOffset = layout.getOffsetForHorizontal(line, (if (isLtr) lineLeft else lineRight))
                    val lineEndOffset = layout.getOffsetForHorizontal(line, (if (isLtr) lineRight else lineLeft))
                    // compare against start/end offsets of the line to truncate our span range
                    if (spanOffStart < lineStartOffset) {
                        spanOffStart = lineStartOffset
                    }
                    if (spanOffEnd > lineEndOffset) {
                        spanOffEnd = lineEndOffset
                    }
                    val leftBound = layout.getPrimaryHorizontal(spanOffStart)
                    var rightBound = layout.getPrimaryHorizontal(spanOffEnd)

                    // a span that runs to the end of the line reaches the line's edge
                    if (lineEndOffset === spanOffEnd) {
                        rightBound = if (isLtr) lineRight else lineLeft
                    }
                    // In right-to-left text the end lies left of the start, so the bounds are
                    // swapped to keep the range ascending.
                    val xRange: ClosedFloatingPointRange<Float> = if (isLtr) (leftBound..rightBound) else (rightBound..leftBound)

                    if (xRange.contains(x)) {
                        it.bodyPart.phonetic?.let { phoneticText ->
                            val lineBounds = Rect()
                            widget.getLineBounds(line, lineBounds)
                            val viewYOffset = IntArray(2)
                            widget.getLocationOnScreen(viewYOffset)
                            val yOffset = viewYOffset[1]
                            // Layout x plus left padding, less scroll, plus the widget's visible screen
                            // left, and line y plus the widget's screen top, give screen coordinates.
                            val highlightBounds = Rect(
                                leftBound.toInt() + widget.totalPaddingLeft - widget.scrollX + touchBounds.left,
                                lineBounds.top + yOffset,
                                rightBound.toInt() + widget.totalPaddingLeft - widget.scrollX + touchBounds.left,
                                lineBounds.bottom + yOffset
                            )
                            popupViewModel.popupGenerator.show(
                                text = phoneticText,
                                color = it.color,
                                rect = highlightBounds,
                                phoneticViewParent = widget.rootView as ViewGroup)
                        }
                        // The tap is reported even when the span has no phonetic text.
                        popupViewModel.onWordSpanTapped(it.bodyPart)
                    }
                }
                // The down event is always reported as handled, even when no span was hit.
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!touchBounds.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    popupViewModel.popupGenerator.dismiss(true)
                }
            }
            else -> {
                popupViewModel.popupGenerator.dismiss(true)
            }
        }
        // Move and the other actions return false after any dismissal.
        return false
    }
}
