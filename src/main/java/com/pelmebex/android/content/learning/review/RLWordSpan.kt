/*
 * A character span that paints its text in the given color and keeps the Word it was created for.
 */
package com.pelmebex.android.content.learning.review

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

import com.pelmebex.android.content.data.rl.Word

class RLWordSpan(val word: Word, val color: Int) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}
