package com.pelmebex.android.ui.spans

import android.annotation.SuppressLint
import android.graphics.Rect
import android.text.Layout
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.GestureDetectorCompat

import com.pelmebex.android.content.learning.review.RLActivityVM
import com.pelmebex.android.content.learning.review.RLWordSpan

/**
 * [LinkMovementMethod] that displays phonetic popups above each line of an [RLWordSpan] when
 * tapped, also when the span covers several lines.
 */
class RLLinkMovementMethod(
        private val rlActivityVM: RLActivityVM,
        private val parent: FrameLayout,
        private val spanClickedCallback: () -> Unit = {}
): LinkMovementMethod() {

    // widget and buffer are set on every onTouchEvent before the detector runs, so the tap
    // callback reads the current pair.
    private lateinit var widget: TextView
    private lateinit var buffer: Spannable
    // Only a completed single tap reaches handleSpanTap; other gestures show nothing.
    private val gestureDetector = GestureDetectorCompat(
        parent.context,
        object : GestureDetector.SimpleOnGestureListener() {
            @SuppressLint("SyntheticAccessor")
            override fun onSingleTapUp(event: MotionEvent): Boolean {
                handleSpanTap(event)
                return super.onSingleTapUp(event)
            }
        }
    )

    /**
     * Shows the phonetic popups of the first [RLWordSpan] at the tapped offset whose line segments
     * contain the tap.
     *
     * @param event MotionEvent that was passed to [GestureDetector.SimpleOnGestureListener.onSingleTapUp].
     * @return false when no span lies at the tapped offset, true otherwise.
     */
    private fun handleSpanTap(event: MotionEvent): Boolean {
        val layout = widget.layout
        val eventTextOffset = widget.getOffsetForPosition(event.x, event.y)
        val rlWordSpans: Array<RLWordSpan> = buffer.getSpans(eventTextOffset, eventTextOffset, RLWordSpan::class.java)
        if (rlWordSpans.isEmpty()) return false
        for (span in rlWordSpans) {
            val spanOffStart = buffer.getSpanStart(span)
            val spanOffEnd = buffer.getSpanEnd(span)
            val paint = widget.paint
            val rects = splitIntoPhoneticPositions(
                layout = layout,
                buffer = buffer,
                paint = paint,
                spanOffStart = spanOffStart,
                spanOffEnd = spanOffEnd
            )
            // The tap must fall inside one of the span's line segments, not merely at an offset
            // snapped to the span.
            val layoutX = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val layoutY = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val foundMatchInRects = rects.any { it.bounds.contains(layoutX, layoutY) }
            if (foundMatchInRects) {
                rlActivityVM.popupGenerator.showPhoneticPositions(
                    rlWordSpan = span,
                    rlPhoneticPositions = rects,
                    phoneticViewParent = parent,
                    spanOffStart = spanOffStart,
                    spanOffEnd = spanOffEnd
                )
                // Copied so that converting to root coordinates leaves the segment's bounds in
                // rects unchanged; rects is non-empty here.
                val rect = Rect(rects.last().bounds)
                (parent.rootView as ViewGroup).offsetDescendantRectToMyCoords(parent, rect)
                spanClickedCallback()
                rlActivityVM.vocabLiveData.value = span.word to rect.bottom
                // Only the first span containing the tap is shown.
                break
            }
        }
        // Also true when a span lay at the offset but no segment held the tap.
        return true
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        this.buffer = buffer
        // Touches go only to the gesture detector; LinkMovementMethod's own handling never runs.
        return gestureDetector.onTouchEvent(event)
    }

    companion object {

        /**
         * Computes a [Rect] around the range [spanOffStart] through [spanOffEnd] on [line], in a manner
         * similar to [TextView.getLineBounds], but at the character level rather than the line level.
         *
         * @param layout [android.text.Layout] containing the text to be operated on
         * @param buffer text in which the span resides
         * @param paint [android.text.TextPaint] of the text
         * @param line The line of the buffer to be measured
         * @param spanOffStart Offset of the starting character in text
         * @param spanOffEnd Ending character offset of text
         * @return [Rect] bounds
         */
        private fun computeLineRect(
            layout: Layout,
            buffer: CharSequence,
            paint: TextPaint,
            line: Int,
            spanOffStart: Int,
            spanOffEnd: Int
        ): Rect {
            val isLtr = layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT
            // The span's leading edge; right-to-left text runs leftward from it. Example: edge
            // 300, width 120 gives 300..420 for left-to-right text and 180..300 for right-to-left.
            val primaryLineStart = layout.getPrimaryHorizontal(spanOffStart).toInt()
            val measuredTextWidth = paint.measureText(buffer, spanOffStart, spanOffEnd).toInt()
            val lineLeft = if (isLtr) primaryLineStart else primaryLineStart - measuredTextWidth
            val lineRight = if (isLtr) primaryLineStart + measuredTextWidth else primaryLineStart
            return Rect(
                lineLeft,
                layout.getLineTop(line),
                lineRight,
                layout.getLineBottom(line)
            )
        }

        /**
         * Splits a [RLWordSpan] into per-line segments and computes their highlight bounds.
         * @param layout [Layout] containing the text to be operated on
         * @param buffer text in which the span resides
         * @param paint [android.text.TextPaint] of the text
         * @param spanOffStart Offset of the starting character in text
         * @param spanOffEnd Ending character offset of text
         *
         * @return List of [RLPhoneticPosition] for all line segments of the span
         */
        fun splitIntoPhoneticPositions(
            layout: Layout,
            buffer: CharSequence,
            paint: TextPaint,
            spanOffStart: Int,
            spanOffEnd: Int
        ): List<RLPhoneticPosition> {
            var currentLine = layout.getLineForOffset(spanOffStart)
            val subLines = ArrayList<RLPhoneticPosition>()

            // A reversed range yields no segments. An empty range (start equals end) yields one
            // segment with empty text.
            if (spanOffStart > spanOffEnd) return subLines
            var leftPos = spanOffStart
            // Inclusive of spanOffEnd so the last segment closes at the span's end.
            for (charPos: Int in (spanOffStart)..(spanOffEnd)) {
                val newLine = layout.getLineForOffset(charPos)
                // A segment closes at the first offset on a new line; that offset starts the next
                // segment. Example: span 10..25 with a line starting at 18 gives 10..18 and
                // 18..25.
                if (newLine != currentLine || charPos == spanOffEnd) {
                    val lineBounds = computeLineRect(
                        layout = layout,
                        buffer = buffer,
                        paint = paint,
                        line = currentLine,
                        spanOffStart = leftPos,
                        spanOffEnd = charPos
                    )
                    subLines.add(
                        RLPhoneticPosition(
                            phonetic = buffer.subSequence(leftPos, charPos).toString(),
                            bounds = lineBounds,
                            lastLine = currentLine == layout.lineCount -1
                        )
                    )
                    // the next segment starts at this offset
                    leftPos = charPos
                    currentLine = newLine
                }
            }
            return subLines
        }
    }
}
