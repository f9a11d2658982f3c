/*
 * Lets code force the direction that ConstraintLayout lays out with, since isRtl reports the
 * settable rtl flag instead of the direction resolved from locale or attributes.
 */
package com.pelmebex.android.util

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Allows forcing RTL mode on and off.
 */
class DirectionOverridableConstraintLayout
@JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var rtl = false

    override fun isRtl(): Boolean {
        return rtl
    }
}
