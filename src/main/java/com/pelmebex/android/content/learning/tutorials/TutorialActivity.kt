/*
 * Shows a paged slide tutorial picked by an integer id passed in the launching intent, and offers
 * helpers to launch it. onCreate reads the id, wires the arrow buttons, the skip/continue button,
 * a tab strip listener and a page callback, then loadTutorial fills the pager with the matching
 * slide list and links one tab per slide to it. Each page change restyles the arrows and turns the
 * skip/continue button into a plain skip link on every page but the last, where it becomes a
 * filled continue button; in both styles it just closes the activity. startIfFirstUse launches a
 * tutorial only once per user by setting and saving a flag in the logged-in user's settings.
 */
package com.pelmebex.android.content.learning.tutorials

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.NewUser
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityTutorialBinding

class TutorialActivity : MangoActivity() {

    /**
     * Tutorial id from the intent. The default -1, used when the extra is missing, and any id
     * outside the companion constants both map to an empty slide list in selectSlides. The page
     * callback looks the list up again on every page change, so this id must not change after
     * loadTutorial.
     */
    private var tutorial = -1

    /**
     * Set in onCreate by setContentView. Every listener and helper reads views through it, so none
     * of them may run before onCreate.
     */
    lateinit var binding: ActivityTutorialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        tutorial = intent.getIntExtra(EXTRA_TUTORIAL, -1)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_tutorial)
        // The apply block moves the pager back one page through the currentItem setter. The
        // resulting index is then passed to setCurrentItem again with smooth scrolling. ViewPager2
        // clamps indices to the adapter range, so on page 0 the pager stays at 0.
        binding.previousButton.setOnClickListener{
            binding.tutorialPager.setCurrentItem(
                binding.tutorialPager.apply { currentItem -= 1 }.currentItem,
                true
            )
        }
        // Same as the back button, one page forward. On the last page the clamp keeps the index at
        // itemCount - 1, and the page callback also disables this button there.
        binding.nextButton.setOnClickListener{
            binding.tutorialPager.setCurrentItem(
                binding.tutorialPager.apply { currentItem += 1 }.currentItem,
                true
            )
        }
        // Serves as both "skip" and "continue": in either style it only closes the activity, and
        // no result is set.
        binding.skipContinueButton.setOnClickListener{
            finish()
        }

        // Swaps each tab's custom ImageView between the active and gray drawables. The safe cast
        // leaves alone any tab whose custom view is not an ImageView or is still null.
        binding.tabStrip.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                (tab.customView as? ImageView)?.setImageResource(R.drawable.bg_tutorial_tab_gray)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                (tab.customView as? ImageView)?.setImageResource(R.drawable.bg_tutorial_tab)
            }

            // Reselecting the current tab needs no change in look.
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.tutorialPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback(){
            @SuppressLint("SyntheticAccessor")
            override fun onPageSelected(position: Int) {
                val tabCountButton = binding.skipContinueButton
                // The restyle is posted to the button's message queue, so it runs after
                // onPageSelected returns rather than inside the pager's dispatch.
                tabCountButton.post {
                    // True on every page but the last. For example, the conversation tutorial has
                    // 5 slides, so positions 0 to 3 take this branch and position 4 takes the else
                    // branch. With a one-slide list, the only page, 0, goes to the else branch.
                    if (position < selectSlides(tutorial).size - 1) {
                        // The back arrow is disabled and tinted gray only on the first page.
                        binding.previousButton.isEnabled = position != 0
                        ImageViewCompat.setImageTintList(binding.previousButton, ColorStateList.valueOf(
                            ContextCompat.getColor(
                                this@TutorialActivity, when {
                                    position == 0 -> R.color.gray_secondary
                                    else -> R.color.blue
                                }
                            )))

                        binding.nextButton.isEnabled = true
                        ImageViewCompat.setImageTintList(binding.nextButton, ColorStateList.valueOf(
                            ContextCompat.getColor(this@TutorialActivity, R.color.blue)
                        ))

                        // Skip style: semibold text in blue on a transparent background.
                        tabCountButton.typeface = ResourcesCompat.getFont(this@TutorialActivity, R.font.proximanova_semibold)
                        tabCountButton.text = getString(R.string.skip_tutorial)
                        tabCountButton.background = ContextCompat.getDrawable(this@TutorialActivity, android.R.color.transparent)

                        // WindowManager.LayoutParams inherits WRAP_CONTENT from
                        // ViewGroup.LayoutParams, so this is the usual wrap-content width.
                        // Together with MATCH_CONSTRAINT_WRAP, it shrinks the button to its text.
                        // Reassigning layoutParams makes the view request a new layout.
                        val layoutParamButton = tabCountButton.layoutParams as ConstraintLayout.LayoutParams
                        layoutParamButton.width = WindowManager.LayoutParams.WRAP_CONTENT
                        layoutParamButton.matchConstraintDefaultWidth = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP
                        tabCountButton.layoutParams = layoutParamButton

                        tabCountButton.setTextColor(ContextCompat.getColor(this@TutorialActivity, R.color.blue))
                    } else {
                        // Last page: the forward arrow is off and gray, and the back arrow is on
                        // and blue.
                        binding.nextButton.isEnabled = false
                        binding.previousButton.isEnabled = true
                        ImageViewCompat.setImageTintList(binding.nextButton, ColorStateList.valueOf(
                            ContextCompat.getColor(this@TutorialActivity, R.color.gray_secondary)
                        ))
                        ImageViewCompat.setImageTintList(binding.previousButton, ColorStateList.valueOf(
                            ContextCompat.getColor(this@TutorialActivity, R.color.blue)
                        ))

                        // Continue style: regular white text on the blue primary button
                        // background.
                        tabCountButton.typeface = ResourcesCompat.getFont(this@TutorialActivity, R.font.proximanova_regular)
                        tabCountButton.text = getString(R.string.continue_cta)
                        tabCountButton.background = ContextCompat.getDrawable(this@TutorialActivity, R.drawable.bg_primary_button_blue)

                        // Width 0 means match-constraint, and a default of 0 is
                        // MATCH_CONSTRAINT_SPREAD, so the continue button stretches between its
                        // constraints. This undoes the wrap settings of the skip branch, which
                        // matters when the user swipes back and forth across the last page.
                        val layoutParamButton = tabCountButton.layoutParams as ConstraintLayout.LayoutParams
                        layoutParamButton.width = 0
                        layoutParamButton.matchConstraintDefaultWidth = 0
                        tabCountButton.layoutParams = layoutParamButton

                        tabCountButton.setTextColor(ContextCompat.getColor(this@TutorialActivity, R.color.white))
                    }
                }

                super.onPageSelected(position)
            }
        })

        loadTutorial(tutorial)
    }

    /**
     * Maps an id from the companion constants to its slide list, and any other value to an empty
     * list. The returned lists are the shared companion values, not per-call copies.
     */
    private fun selectSlides(tutorial: Int) = when (tutorial) {
        TUTORIAL_CONVERSATION -> conversationSlides
        TUTORIAL_REVIEW -> reviewSlides
        TUTORIAL_RECAP -> recapSlides
        TUTORIAL_READING -> readingSlides
        TUTORIAL_LISTENING -> listeningSlides
        TUTORIAL_CHAPTER_QUIZ -> chapterQuizSlides
        TUTORIAL_UNIT_TEST -> unitTestSlides
        TUTORIAL_COURSE_TEST -> courseTestSlides
        TUTORIAL_PLACEMENT_TEST -> placementTestSlides
        else -> listOf()
    }

    companion object {
        /**
         * Intent extra key under which start passes the tutorial id and onCreate reads it.
         */
        const val EXTRA_TUTORIAL = "EXTRA_TUTORIAL"

        /**
         * Ids accepted by selectSlides, start and startIfFirstUse.
         */
        const val TUTORIAL_CONVERSATION = 0
        const val TUTORIAL_REVIEW = 1
        const val TUTORIAL_RECAP = 2
        const val TUTORIAL_READING = 3
        const val TUTORIAL_LISTENING = 4
        const val TUTORIAL_CHAPTER_QUIZ = 5
        const val TUTORIAL_UNIT_TEST = 6
        const val TUTORIAL_COURSE_TEST = 7
        const val TUTORIAL_PLACEMENT_TEST = 8

        /**
         * Each TutorialSlide is built from a drawable and two string resources, in the order
         * image, title, content. List order is page order.
         */
        private val conversationSlides = listOf(
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_1_img,
                R.string.conv_tut_slide_1_title,
                R.string.conv_tut_slide_1_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_2_img,
                R.string.conv_tut_slide_2_title,
                R.string.conv_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_3_img,
                R.string.conv_tut_slide_3_title,
                R.string.conv_tut_slide_3_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_4_img,
                R.string.conv_tut_slide_4_title,
                R.string.conv_tut_slide_4_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_5_img,
                R.string.conv_tut_slide_5_title,
                R.string.conv_tut_slide_5_content
            )
        )

        private val reviewSlides = listOf(
            TutorialSlide(
                R.drawable.ic_review_tut_slide_1_img,
                R.string.review_tut_slide_1_title,
                R.string.review_tut_slide_1_content
            ),
            TutorialSlide(
                R.drawable.ic_review_tut_slide_2_img,
                R.string.review_tut_slide_2_title,
                R.string.review_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_review_tut_slide_3_img,
                R.string.review_tut_slide_3_title,
                R.string.review_tut_slide_3_content
            ),
        )

        /**
         * Recap pairs its own texts with three of the conversation drawables and one of its own.
         */
        private val recapSlides = listOf(
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_3_img,
                R.string.recap_tut_slide_1_title,
                R.string.recap_tut_slide_1_content
            ),
            TutorialSlide(
                R.drawable.ic_recap_tut_slide_2_img,
                R.string.recap_tut_slide_2_title,
                R.string.recap_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_2_img,
                R.string.recap_tut_slide_3_title,
                R.string.recap_tut_slide_3_content
            ),
            TutorialSlide(
                R.drawable.ic_conv_tut_slide_4_img,
                R.string.recap_tut_slide_4_title,
                R.string.recap_tut_slide_4_content
            )
        )

        private val readingSlides = listOf(
            TutorialSlide(
                R.drawable.ic_reading_tut_slide_1,
                R.string.reading_tut_slide_1_title,
                R.string.reading_tut_slide_1_content
            ),
            TutorialSlide(
                R.drawable.ic_reading_tut_slide_2,
                R.string.reading_tut_slide_2_title,
                R.string.reading_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_reading_tut_slide_3,
                R.string.reading_tut_slide_3_title,
                R.string.reading_tut_slide_3_content
            ),
        )

        private val listeningSlides = listOf(
            TutorialSlide(
                R.drawable.ic_listening_tut_slide_1,
                R.string.listening_tut_slide_1_title,
                R.string.listening_tut_slide_1_content
            ),
            TutorialSlide(
                R.drawable.ic_listening_tut_slide_2,
                R.string.listening_tut_slide_2_title,
                R.string.listening_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_reading_tut_slide_3,
                R.string.listening_tut_slide_3_title,
                R.string.listening_tut_slide_3_content
            ),
        )

        /**
         * Shared tail of the four assessment tutorials; selectSlides never returns it on its own.
         * Companion properties initialize in declaration order, so this list must stay above the
         * lists that append it.
         */
        private val assessmentSlides = listOf(
            TutorialSlide(
                R.drawable.ic_assessment_slide_2,
                R.string.assessment_tut_slide_2_title,
                R.string.assessment_tut_slide_2_content
            ),
            TutorialSlide(
                R.drawable.ic_assessment_slide_3,
                R.string.assessment_tut_slide_3_title,
                R.string.assessment_tut_slide_3_content
            )
        )

        /**
         * The + operator builds a new three-slide list: one quiz-specific opening slide followed
         * by the two assessment slides. The unit, course and placement test lists follow the same
         * pattern with their own first slide.
         */
        private val chapterQuizSlides = listOf(
            TutorialSlide(
                R.drawable.ic_assessment_slide_1,
                R.string.chapter_quiz_tut_slide_1_title,
                R.string.chapter_quiz_tut_slide_1_content
            )
        ) + assessmentSlides

        private val unitTestSlides = listOf(
            TutorialSlide(
                R.drawable.ic_assessment_slide_1,
                R.string.unit_test_tut_slide_1_title,
                R.string.unit_test_tut_slide_1_content
            )
        ) + assessmentSlides

        private val courseTestSlides = listOf(
            TutorialSlide(
                R.drawable.ic_assessment_slide_1,
                R.string.course_test_tut_slide_1_title,
                R.string.course_test_tut_slide_1_content
            )
        ) + assessmentSlides

        private val placementTestSlides = listOf(
            TutorialSlide(
                R.drawable.ic_assessment_slide_1,
                R.string.placement_test_tut_slide_1_title,
                R.string.placement_test_tut_slide_1_content
            )
        ) + assessmentSlides

        /**
         * Launches the tutorial with no first-use check. An unknown id opens an activity with no
         * slides.
         */
        fun start(context: Context, tutorial: Int) {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra(EXTRA_TUTORIAL, tutorial)
            context.startActivity(intent)
        }

        /**
         * Shows the given tutorial only if the logged-in user has not seen it yet,
         * then records in the user's settings that it was shown.
         */
        fun startIfFirstUse(context: Context, tutorial: Int) {
            // With no logged-in user, nothing is launched or recorded.
            val user: NewUser? = LoginManager.user
            if (user != null) {
                when (tutorial) {
                    // The check is == false, so only a flag that is exactly false starts the
                    // tutorial. The activity is started first, then the flag is set, saved through
                    // updateUserSettings and written to disk in the background. startActivity only
                    // queues the launch, so the flag is already true when the tutorial appears.
                    TUTORIAL_CONVERSATION -> if (user.userSettings.conversationsFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_CONVERSATION)
                        user.userSettings.conversationsFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_REVIEW -> if (user.userSettings.reviewFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_REVIEW)
                        user.userSettings.reviewFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_RECAP -> if (user.userSettings.recapFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_RECAP)
                        user.userSettings.recapFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_READING -> if (user.userSettings.readingFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_READING)
                        user.userSettings.readingFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_LISTENING -> if (user.userSettings.listeningFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_LISTENING)
                        user.userSettings.listeningFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    // The chapter quiz, unit test, course test and placement test share
                    // assessmentFirstUseTutorialShown. Whichever of the four the user meets first
                    // is the only one shown automatically.
                    TUTORIAL_CHAPTER_QUIZ -> if (user.userSettings.assessmentFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_CHAPTER_QUIZ)
                        user.userSettings.assessmentFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_UNIT_TEST -> if (user.userSettings.assessmentFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_UNIT_TEST)
                        user.userSettings.assessmentFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_COURSE_TEST -> if (user.userSettings.assessmentFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_COURSE_TEST)
                        user.userSettings.assessmentFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    TUTORIAL_PLACEMENT_TEST -> if (user.userSettings.assessmentFirstUseTutorialShown == false) {
                        start(context, TUTORIAL_PLACEMENT_TEST)
                        user.userSettings.assessmentFirstUseTutorialShown = true
                        user.updateUserSettings()
                        user.writeToDiskAsync()
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Gives every tab the custom tutorial tab view with a numbered content description, then
     * paints the tab at position as active. It must run after the mediator has created the tabs.
     */
    private fun updateTabViews(position: Int = 0) {

        // The range includes tabCount itself; getTabAt returns null for that index, so ?.let skips
        // it. Inflating against rootLayout with attachToRoot false only supplies layout params;
        // the tab then holds the view.
        for(count in 0..binding.tabStrip.tabCount){
            binding.tabStrip.getTabAt(count)?.let { tab ->
                tab.customView = LayoutInflater.from(this)
                    .inflate(R.layout.custom_tab_tutorial, binding.rootLayout, false)
                // Numbers are 1-based: the tab at index 0 is described as slide 1.
                tab.contentDescription = getString(R.string.tutorial_slide_num, count + 1)
            }
        }

        // The tab listener can fire for the initially selected tab before these custom views
        // exist, so the active drawable is set here directly. Other tabs keep what the inflated
        // layout shows.
        when (val customView = binding.tabStrip.getTabAt(position)?.customView) {
            is ImageView -> customView.setImageResource(R.drawable.bg_tutorial_tab)
        }
    }

    /**
     * Order matters. The adapter must be set before TabLayoutMediator.attach, which needs it to
     * create one tab per page. updateTabViews must follow attach so that the tabs exist.
     */
    private fun loadTutorial(tutorial: Int) {
        binding.tutorialPager.adapter = TutorialPagerAdapter(this, selectSlides(tutorial))

        // The empty configuration callback gives tabs no text or icon, since updateTabViews
        // supplies their views. The mediator keeps the selected tab and the current page in sync
        // both ways.
        TabLayoutMediator(
            binding.tabStrip,
            binding.tutorialPager,
            { _, _ -> }
        ).attach()

        updateTabViews()
    }
}
