/*
 * Presents one LearningExercise as a lesson row, recomputing every bindable value from the
 * exercise and an injected Context on each read. Values branch on three kinds of input. The first
 * is exerciseType: 1 and the reading and listening activity types get a badge, title and icon,
 * while other types get an empty title and a transparent icon. The second is download state
 * through isDownloaded(context). The third is progress through isCompleted, isAvailable() and
 * getStatus(context).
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
import com.pelmebex.android.content.data.LearningExercise
import javax.inject.Inject

// Exercise types: 1 = recap, 2 = listening, 3 = reading
class LessonVM(private var learningExercise: LearningExercise) : BaseLessonVM() {

    @Inject
    lateinit var context: Context

    init {
        // Nearly every getter reads the lateinit context, so injection happens at construction,
        // before any binding reads a property.
        MangoApp.mangoAppComponent.injectLessonVM(this)
    }

    override val placeholderDrawable: Drawable
        get() = ColorDrawable(Color.TRANSPARENT)

    /**
     * This is the raw lesson number as text, so lessonNumber 4 shows as "4".
     */
    override val numberText: String
        get() = learningExercise.lessonNumber.toString()

    /**
     * Once downloaded, this reads lesson_complete whether or not isCompleted is true, because only
     * the download state is checked.
     */
    override val statusText: String
        get() = if(learningExercise.isDownloaded(context).not()) context.getString(R.string.not_downloaded) else context.getString(R.string.lesson_complete)

    override val downloadIcon: Drawable
        get() {
            return if (!learningExercise.isDownloaded(context)) AppCompatResources.getDrawable(context,
                R.drawable.ic_download)!! else AppCompatResources.getDrawable(context,
                R.drawable.ic_check_white)!!
        }

    /**
     * The icon is hidden only for a downloaded, not yet completed exercise. A downloaded and
     * completed exercise stays VISIBLE and shows the check icon that downloadIcon picks.
     */
    override val downloadVisibility: Int
    get() = if (learningExercise.isDownloaded(context) && !learningExercise.isCompleted) View.INVISIBLE else View.VISIBLE

    override val progressVisibility: Int
    get() = View.GONE

    /**
     * getString formats lesson_number with lessonNumber, so that resource has to accept one format
     * argument.
     */
    override val label: String
        get() = context.getString(R.string.lesson_number, learningExercise.lessonNumber)

    override val availabilityVisibility: Int
        get() = if(learningExercise.isAvailable()) View.VISIBLE else View.INVISIBLE

    /**
     * This three-type test is the inverse of badgeVisibility's, so for any type exactly one of the
     * two is shown. Change both conditions together.
     */
    override val iconVisibility: Int
        get() = if(learningExercise.exerciseType == 1 || learningExercise.exerciseType == LearningExercise.TYPE_READING_ACTIVITY || learningExercise.exerciseType == LearningExercise.TYPE_LISTENING_ACTIVITY) View.INVISIBLE else View.VISIBLE

    override val icon: Drawable
        get() {
            // Types outside the three fall back to a transparent drawable, so the getter always
            // returns a non-null Drawable.
            return if (learningExercise.exerciseType == 1) {
                AppCompatResources.getDrawable(context, R.drawable.ic_recap_black)!!
            } else if (learningExercise.exerciseType == LearningExercise.TYPE_READING_ACTIVITY) {
                AppCompatResources.getDrawable(context, R.drawable.ic_reading_icon_white)!!
            } else if (learningExercise.exerciseType == LearningExercise.TYPE_LISTENING_ACTIVITY) {
                AppCompatResources.getDrawable(context, R.drawable.ic_listening_icon_white)!!
            }  else
                ColorDrawable(Color.TRANSPARENT)
        }

    override val title: String
        get() = when(learningExercise.exerciseType) {
            1 -> context.getString(R.string.recap)
            LearningExercise.TYPE_READING_ACTIVITY -> context.getString(R.string.reading)
            LearningExercise.TYPE_LISTENING_ACTIVITY -> context.getString(R.string.listening)
            else -> ""
        }

    override val badgeVisibility: Int
        get() = if(learningExercise.exerciseType == 1 || learningExercise.exerciseType == LearningExercise.TYPE_READING_ACTIVITY || learningExercise.exerciseType == LearningExercise.TYPE_LISTENING_ACTIVITY) View.VISIBLE else View.GONE

    /**
     * Recap (type 1) is left out, so only reading and listening rows can show the completed
     * marker.
     */
    override val completedVisibility: Int
        get() = if(learningExercise.exerciseType == LearningExercise.TYPE_READING_ACTIVITY || learningExercise.exerciseType == LearningExercise.TYPE_LISTENING_ACTIVITY) View.VISIBLE else View.INVISIBLE

    /**
     * Dims the row to 0.3 when the exercise requires login. Download and completion do not affect
     * it.
     */
    override val alpha: Float
    get() = if(learningExercise.requiresLogin()) .3f else 1.0f

    /**
     * Order matters. A recap is always gray, even when completed. Completion (green) wins over
     * availability. The black stroke needs isAvailable and a getStatus(context) other than 2,
     * and everything else gets the gray stroke.
     */
    override val circleBackground: Drawable
        get() {
            // A non-recap exercise that is not completed and is available gets circle_stroke_black
            // when getStatus returns 1, but circle_stroke_gray when it returns 2.
            return if (learningExercise.exerciseType == 1) {
                AppCompatResources.getDrawable(context, R.drawable.circle_gray)!!
            } else if(learningExercise.isCompleted) {
                AppCompatResources.getDrawable(context, R.drawable.circle_green)!!
            } else if(learningExercise.isAvailable() && learningExercise.getStatus(context) != 2) {
                AppCompatResources.getDrawable(context, R.drawable.circle_stroke_black)!!
            } else {
                AppCompatResources.getDrawable(context, R.drawable.circle_stroke_gray)!!
            }
        }


    override val background: Drawable
        get() {
            // This depends only on download state. Completion and availability affect
            // circleBackground, not this.
            return if (learningExercise.isDownloaded(context).not()) {
                AppCompatResources.getDrawable(context, R.drawable.circle_black_stroke_white)!!
            } else {
                AppCompatResources.getDrawable(context, R.drawable.circle_green_stroke_white)!!
            }
        }


}
