/*
 * Turns a list of lesson body parts into one styled string, styling each part on its own and
 * appending the pieces in list order. buildSpannableText chooses per call between note styling and
 * level-based styling. It catches any failure, logs it and returns an empty builder, so callers
 * always get a value. Parts that have phonetics or audio, and target parts in notes, get a
 * WordSpan that carries the part itself; every other part gets only a plain colour style.
 */
package com.pelmebex.android.content.learning.conversations

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.CharacterStyle
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.BodyPart
import com.pelmebex.android.content.data.lessons.WordSpan

object SlideWordSpanBuilder {

    private fun bodyPartToSpan(context: Context, bodyPart: BodyPart, type: String): SpannableString {
        // Any type other than "understood" reads lf, though "note" never reaches this method.
        val level = if(type == "understood") bodyPart.uf else bodyPart.lf
        val colorsArray = context.resources.obtainTypedArray(R.array.semantic_colors)
        val colors = IntArray(colorsArray.length())
        for (i in 0 until colorsArray.length()) {
            colors[i] = colorsArray.getColor(i, 0)
        }
        colorsArray.recycle()
        // A null level maps to -1, which misses the array just as an out-of-range level does, so
        // both fall back to the last colour; with five colours, level 2 gives colors[2] and level
        // 7 gives colors[4]. An empty array would make last() throw, which buildSpannableText
        // catches.
        val color = colors.getOrNull(level ?: -1) ?: colors.last()
        val ret = SpannableString(bodyPart.text)
        if(bodyPart.hasPhoneticOrAudio()) {
            // The span covers the whole part, and INCLUSIVE_EXCLUSIVE means text inserted at its
            // start would join it.
            ret.setSpan(WordSpan(bodyPart, color), 0, ret.length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            ret.setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    tp.color = color
                }
            }, 0, ret.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ret
    }

    private fun noteBodyPartToSpan(context: Context, bodyPart: BodyPart): SpannableString {
        val ret = SpannableString(bodyPart.text)
        if(bodyPart.isTarget) {
            ret.setSpan(WordSpan(bodyPart, ContextCompat.getColor(context, R.color.blue)), 0, ret.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        } else {
            ret.setSpan(object : CharacterStyle() {
                override fun updateDrawState(tp: TextPaint) {
                    // The colour is resolved each time the text is drawn, not when the span is
                    // built.
                    tp.color = ContextCompat.getColor(context, R.color.black)
                }
            },0, ret.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return ret
    }

    fun buildSpannableText(context: Context, bodyPart: List<BodyPart>?, type: String = "understood"): SpannableStringBuilder = try {
        SpannableStringBuilder().apply {
            // A null list throws here and is caught below, so the result is an empty builder.
            bodyPart!!.forEach {
                if (type == "note") {
                    append(noteBodyPartToSpan(context, it))
                } else {
                    append(bodyPartToSpan(context, it, type))
                }
            }
        }
    } catch (e: Exception) {
        android.util.Log.e("Slide", e.message, e)
        SpannableStringBuilder()
    }
}
