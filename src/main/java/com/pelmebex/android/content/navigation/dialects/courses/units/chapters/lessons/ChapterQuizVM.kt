/*
 * Presents a chapter quiz as a lesson row, deriving every bindable value on each read from the
 * wrapped ChapterQuiz and an injected Context. Most values are fixed. Status text, download icon,
 * download visibility and background follow isDownloaded(context), and alpha follows
 * requiresLogin(). After the quiz's download state changes, the base class's refreshBindings makes
 * the layout re-read those getters.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.stats.model.ChapterQuiz
import javax.inject.Inject

class ChapterQuizVM(private val chapterQuiz: ChapterQuiz) : BaseLessonVM() {

    @Inject
    lateinit var context: Context

    /**
     * Nearly every getter reads the lateinit context, so injection has to happen here at
     * construction, before the object is bound to a layout.
     */
    init {
        MangoApp.mangoAppComponent.injectChapterQuizVM(this)
    }

    override val placeholderDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    override val numberText: String
    get() = ""

    /**
     * When downloaded, this is empty, so no status line shows. LessonVM shows a completion message
     * in the same case.
     */
    override val statusText: String
        get() = if(chapterQuiz.isDownloaded(context).not()) context.getString(R.string.not_downloaded) else ""

    override val downloadIcon: Drawable
        get() {
            // The !! turns a missing drawable resource into a NullPointerException when the getter
            // is read, not at construction.
            return if (!chapterQuiz.isDownloaded(context)) AppCompatResources.getDrawable(context,
                R.drawable.ic_download)!! else AppCompatResources.getDrawable(context,
                R.drawable.ic_check_white)!!
        }

    /**
     * INVISIBLE rather than GONE keeps the download slot's space in the row after the quiz is
     * downloaded.
     */
    override val downloadVisibility: Int
    get() = if (chapterQuiz.isDownloaded(context)) View.INVISIBLE else View.VISIBLE

    override val progressVisibility: Int
        get() = View.GONE

    override val label: String
        get() = context.getString(R.string.chapter_quiz)

    override val availabilityVisibility: Int
        get() = View.INVISIBLE

    override val iconVisibility: Int
        get() = View.INVISIBLE

    override val icon: Drawable
        get() = AppCompatResources.getDrawable(context, R.drawable.ic_light_bulb)!!

    override val title: String
        get() = context.getString(R.string.chapter_quiz)

    override val badgeVisibility: Int
        get() = View.VISIBLE

    override val completedVisibility: Int
        get() = View.INVISIBLE

    /**
     * Dims the row to 0.3 when the quiz requires login, independent of its download state.
     */
    override val alpha: Float
        get() = if(chapterQuiz.requiresLogin()) 0.3f else 1.0f

    override val circleBackground: Drawable
    get() = AppCompatResources.getDrawable(context,R.drawable.circle_gray)!!


    override val background: Drawable
        get()  {
            return if (!chapterQuiz.isDownloaded(context)) AppCompatResources.getDrawable(context,
                R.drawable.circle_black_stroke_white)!! else AppCompatResources.getDrawable(context,
                R.drawable.circle_green_stroke_white)!!
        }
}
