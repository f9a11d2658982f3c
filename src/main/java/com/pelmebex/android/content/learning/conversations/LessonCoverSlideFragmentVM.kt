/*
 * Holds the cover slide's header photo and two bulleted goal texts, one for conversation and one
 * for grammar. fetchPhoto pushes a loaded bitmap into photoBitmap, and buildGoalStrings fills the
 * private builders that the getters hand out. currentPage is plain state that the fragment writes
 * and reads. The builders are only ever appended to, so building goals twice on one instance
 * repeats the text.
 */
package com.pelmebex.android.content.learning.conversations

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.R
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.ui.widgets.BulletSpan
import java.text.Bidi

class LessonCoverSlideFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * -1 means no page recorded; the fragment treats any value below 0 that way.
     */
    var currentPage = -1
    private val conversationGoalsText = SpannableStringBuilder()
    private val grammarGoalsText = SpannableStringBuilder()


    // Observable field: Bitmap photo
    val photoBitmap = MutableLiveData<Bitmap>()
    /**
     * Returns the same builder every time, so text added later is visible through references
     * obtained earlier.
     */
    val conversationGoals: SpannableStringBuilder get() = conversationGoalsText
    val grammarGoals: SpannableStringBuilder get() = grammarGoalsText

    @SuppressLint("CheckResult")
    fun fetchPhoto(targetDialect: Dialect) {
        // The returned subscription is not kept. On error the message is logged and a breadcrumb
        // recorded, and photoBitmap stays unset.
        targetDialect
                .fetchPhotoBitmap(getApplication<Application>())
                .subscribe(
                        { bitmap -> photoBitmap.value = bitmap },
                        { e ->
                            Log.e("LessonCoverSlideVM", e.message, e)
                            Bugsnag.leaveBreadcrumb("Could not fetch photo for recent language.")
                        }
                )
    }

    /**
     * Inserts U+200F, the right-to-left mark, only when the text has bidirectional content and the
     * flag is true; every other case gets U+200E, the left-to-right mark. For example, plain
     * English text always gets the left-to-right mark, and Arabic text gets right-to-left only
     * when eslCourse is true.
     */
    private fun prependDirectionMark(stringBuilder: SpannableStringBuilder, eslCourse: Boolean) {
        if (Bidi.requiresBidi(stringBuilder.toString().toCharArray(), 0, stringBuilder.toString().length) && eslCourse) {
            stringBuilder.insert(0, "\u200F")
        } else {
            stringBuilder.insert(0, "\u200E")
        }
    }

    fun buildGoalStrings(chapter: Chapter, hasEnglishTargetDialect: Boolean) {


        // Pixel sizes are read once and shared by every bullet span in both lists.
        val bulletGapWidth = getApplication<Application>().resources.getDimensionPixelSize(R.dimen.goals_bullet_gap_width)
        val bulletRadius = getApplication<Application>().resources.getDimensionPixelSize(R.dimen.goals_bullet_radius)

        // joinTo appends directly into grammarGoalsText. With goals A and B, the field holds A, a
        // newline, then B, and each line has its own bullet span.
        SpannableStringBuilder(chapter.grammarGoals.joinTo(grammarGoalsText, separator = "\n"){
            val spannable = SpannableString.valueOf(it.text)
            spannable.setSpan(
                    BulletSpan(
                            bulletGapWidth,
                            bulletRadius
                    ),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable
        })

        SpannableStringBuilder(chapter.conversationGoals.joinTo(conversationGoalsText, separator = "\n"){
            val spannable = SpannableString.valueOf(it.text)
            spannable.setSpan(
                    BulletSpan(
                            bulletGapWidth,
                            bulletRadius
                    ),
                    0,
                    spannable.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable
        })

        // Runs after joining, so requiresBidi checks the full text. With no goals, each builder
        // ends up holding only the left-to-right mark and is no longer empty.
        prependDirectionMark(conversationGoalsText, hasEnglishTargetDialect)
        prependDirectionMark(grammarGoalsText, hasEnglishTargetDialect)

    }
}
