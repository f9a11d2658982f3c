/*
 * Swaps the text view's typeface whenever its text changes, checking the whole text against four
 * Unicode block patterns. The order of the checks sets priority, so text with both Cyrillic and
 * Tibetan characters gets the general Noto Sans font. Only text that matches none of the patterns
 * falls back to the typeface the view had when it was built.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.pelmebex.android.R

/*
 *  This control extends the Android version TextView.  It does the same 
 *  job of showing text, but switches to a bundled Noto font when the text
 *  contains Latin Extended Additional, Cyrillic, Greek Extended, Cherokee,
 *  Tibetan or Syriac characters.
 *  
 */
class FontFallbackTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Captured at construction so the view can return to it when the text no longer needs a
     * fallback font.
     */
    private val defaultTypeface = typeface

    private fun updateTypeface() {
        val updatedTypeface = when {
            latinRegex.containsMatchIn(text) -> ResourcesCompat.getFont(
                context, R.font.notosans_regular
            )
            cherokeeRegex.containsMatchIn(text) -> ResourcesCompat.getFont(
                context, R.font.notosanscherokee_regular
            )
            tibetanRegex.containsMatchIn(text) -> ResourcesCompat.getFont(
                context, R.font.notosanstibetan_regular
            )
            syriacRegex.containsMatchIn(text) -> ResourcesCompat.getFont(
                context, R.font.notosanssyriaceastern_regular
            )
            else -> defaultTypeface
        }
        setTypeface(updatedTypeface)
    }

    override fun onTextChanged(
        text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int
    ) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        updateTypeface()
    }

    companion object {
        /**
         * Each pattern matches any single character in the named Unicode blocks, so one such
         * character anywhere in the text is enough.
         */
        private val latinRegex =
            """\p{InLatin_Extended_Additional}|\p{InCYRILLIC}|\p{InGREEK_EXTENDED}""".toRegex(RegexOption.IGNORE_CASE)
        private val cherokeeRegex = """\p{InCHEROKEE}""".toRegex(RegexOption.IGNORE_CASE)
        private val tibetanRegex = """\p{InTIBETAN}""".toRegex(RegexOption.IGNORE_CASE)
        private val syriacRegex = """\p{InSyriac}""".toRegex(RegexOption.IGNORE_CASE)
    }
}
