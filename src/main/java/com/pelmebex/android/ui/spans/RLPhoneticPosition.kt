/*
 * Holds one span line segment's text, layout bounds and last-line flag.
 */
package com.pelmebex.android.ui.spans

import android.graphics.Rect

data class RLPhoneticPosition(val phonetic: String, val bounds: Rect, val lastLine: Boolean)
