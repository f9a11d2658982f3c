/*
 * Linear layout manager whose smooth scrolls move at a fixed msPerInch milliseconds per inch,
 * using a custom smooth scroller started on each request.
 */
package com.pelmebex.android.ui.spans

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class MangoLinearLayoutManager(context: Context?, val msPerInch: Float) : LinearLayoutManager(context) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // Throws if recyclerView is null.
        val scroller = MangoLinearSmoothScroller(recyclerView!!.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private inner class MangoLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF {
            return super.computeScrollVectorForPosition(targetPosition)!!
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel: msPerInch 100 at densityDpi 400 gives 0.25 ms per
            // pixel, so higher values scroll more slowly.
            return msPerInch/displayMetrics.densityDpi
        }
    }

    companion object
}
