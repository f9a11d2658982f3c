package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.pelmebex.android.ui.util.UIUtil

/**
 * An ItemDecorator that adds a bottom margin, and optionally left and right margins, to every
 * list item except the last one.
 */
class MarginItemDecoration(
        private val context: Context, private val sizeInDp: Float,
        private val horizontalMarginPresent: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView,
            state: RecyclerView.State
    ) {
        // The super call zeroes outRect, so the last item gets no offsets.
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // The adapter must already be set.
        val itemCount = parent.adapter!!.itemCount

        if (position < itemCount - 1) {
            // Converted from dp on every call.
            val margin = UIUtil.dpToPx(sizeInDp, context).toInt()

            if (horizontalMarginPresent) {
                outRect.left = margin
                outRect.right = margin
            }

            outRect.bottom = margin
        }
    }
}
