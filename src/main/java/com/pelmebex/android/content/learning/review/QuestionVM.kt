/*
 * Wraps one passage question for display, joining its text fragments into one string and building
 * a label whose wording and color are picked from the question's type string.
 */
package com.pelmebex.android.content.learning.review

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.PassageQuestion

class QuestionVM(private val question: PassageQuestion) {

    fun getQuestionText(): String {
        // Fragments are joined with an empty separator, so ["Wh", "at?"] gives "What?".
        return TextUtils.join("", question.text.map { it.text })
    }

    fun buildTypeLabel(context: Context): SpannableString {
        val typeString: SpannableString
        val typeColor: Int

        // Matched by exact string, so "Inference" in a different case also falls through to the
        // main idea label.
        when (question.type) {
            "inference" -> {
                typeColor = ContextCompat.getColor(context, R.color.newBluePrimary)
                typeString = SpannableString(context.getString(R.string.inference))
            }
            "detail" -> {
                typeColor = ContextCompat.getColor(context, R.color.orange)
                typeString = SpannableString(context.getString(R.string.detail))
            }
            else -> {  // covers other valid, and invalid, question types
                typeColor = ContextCompat.getColor(context, R.color.newPurplePrimary)
                typeString = SpannableString(context.getString(R.string.main_idea))
            }
        }

        // The span runs from 0 to the label's length, so the whole label takes the color; the
        // exclusive flags keep text inserted at either edge uncolored.
        typeString.setSpan(ForegroundColorSpan(typeColor), 0, typeString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return typeString
    }
}
