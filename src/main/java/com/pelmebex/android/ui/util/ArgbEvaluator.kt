/*
 * Interpolates between two colours for property animations. An instance from create() passes every
 * call to the platform ArgbEvaluator. One built with the plain constructor has no delegate and
 * mixes the packed ARGB channels itself; both values must then be Int.
 */
package com.pelmebex.android.ui.util

import android.animation.TypeEvaluator

class ArgbEvaluator : TypeEvaluator<Any> {

    private var delegate: android.animation.ArgbEvaluator? = null

    companion object {

        fun create() = ArgbEvaluator().withDelegate(android.animation.ArgbEvaluator())
    }

    private fun withDelegate(delegate: android.animation.ArgbEvaluator?): ArgbEvaluator {
        return apply { this.delegate = delegate }
    }

    override fun evaluate(fraction: Float, startValue: Any, endValue: Any): Any {

        delegate?.let {
            return it.evaluate(fraction, startValue, endValue)
        }

        // Without a delegate each ARGB channel is interpolated separately
        val startInt = startValue as Int
        val startA = startInt shr 24 and 0xff
        val startR = startInt shr 16 and 0xff
        val startG = startInt shr 8 and 0xff
        val startB = startInt shr 0 and 0xff

        val endInt = endValue as Int
        val endA = endInt shr 24 and 0xff
        val endR = endInt shr 16 and 0xff
        val endG = endInt shr 8 and 0xff
        val endB = endInt shr 0 and 0xff

        // Each channel moves by the fraction of its difference, truncated toward zero, so alpha
        // from 0 to 255 at 0.5 gives 127. Infix shl and or bind looser than +, so each sum is
        // shifted before the channels are joined.
        return startA + (fraction * (endA - startA)).toInt() shl 24 or
                (startR + (fraction * (endR - startR)).toInt() shl 16) or
                (startG + (fraction * (endG - startG)).toInt() shl 8) or
                startB + (fraction * (endB - startB)).toInt() shl 0
    }
}
