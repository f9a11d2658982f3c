package com.pelmebex.android.ui

import android.view.View

import androidx.viewpager.widget.ViewPager

/**
 * Review cards tilt about their bottom centre as they are swiped: the centred card stands upright,
 * a card one page away leans by MAX_ROTATION degrees to its side.
 */
class LtrRotationPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.pivotX = page.width / 2f
        page.pivotY = page.height.toFloat()
        page.rotation = position.coerceIn(-1f, 1f) * MAX_ROTATION
    }

    companion object {
        private const val MAX_ROTATION = 15f
    }
}
