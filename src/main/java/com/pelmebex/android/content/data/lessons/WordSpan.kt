/*
 * A text span that paints its characters in a fixed color while keeping the BodyPart it marks.
 */
package com.pelmebex.android.content.data.lessons

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance

class WordSpan(val bodyPart: BodyPart, val color: Int) :
    CharacterStyle(), UpdateAppearance {

    override fun updateDrawState(tp: TextPaint) {
        tp.color = color
    }
}
