/*
 * Builds four styled texts once, when the object is created, from a slide's line through
 * SlideWordSpanBuilder: understood and target as they are, plus a literal pair built with the
 * "literal" option. Missing parts are passed on as null.
 */
package com.pelmebex.android.content.learning.conversations

import android.content.Context
import android.text.SpannableStringBuilder
import com.pelmebex.android.content.data.lessons.Slide

class PresentationSlideWordSpanBuilder(context: Context, slide: Slide) {

    val understoodText: SpannableStringBuilder = SlideWordSpanBuilder.buildSpannableText(context, slide.line?.understood?.bodyParts)
    val targetText: SpannableStringBuilder = SlideWordSpanBuilder.buildSpannableText(context, slide.line?.target?.bodyParts)
    val literalText: SpannableStringBuilder
    val literalTargetText: SpannableStringBuilder

    init {
        // With no literal body parts, both literal texts are empty builders rather than null.
        if (slide.line?.literal?.bodyParts != null) {
            literalText = SlideWordSpanBuilder.buildSpannableText(context, slide.line!!.literal!!.bodyParts!!, "literal")
            literalTargetText = SlideWordSpanBuilder.buildSpannableText(context, slide.line!!.target?.bodyParts, "literal")
        } else {
            literalText = SpannableStringBuilder()
            literalTargetText = SpannableStringBuilder()
        }
    }
}
