/*
 * Lists ESL courses, filters them as the user types in the search bar, and acts on a chosen source
 * dialect according to an integer mode read from the intent. onCreate builds the view model from
 * that mode and attaches the adapter. It then either runs an entry animation or shows the content
 * at once, and observes the view model's course list, which bindCourses pushes into the adapter.
 * onSourceDialectSelected pairs the chosen locale with "en-US" and, by mode, adds a profile,
 * updates a subscription, returns a result, or opens content navigation.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.animation.AnimatorSet
import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.databinding.ActivityEslCoursesBinding
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.widgets.MangoSearchbar
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Shows the searchable list of ESL courses. What happens when a course is picked depends on the
 * mode passed in the intent.
 */
class EslCoursesActivity : MangoActivity() {

    companion object

    @Inject
    lateinit var loginManager: LoginManager

    lateinit var binding: ActivityEslCoursesBinding
    lateinit var eslCoursesActivityVM: ESLCoursesActivityVM

    /**
     * Created lazily on first use, so it is only built once the Activity exists as a context. It
     * is not cancelable, so it stays up until hideProgressDialog runs.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setTitle(context.getString(R.string.saving_language))
            setMessage(context.getString(R.string.please_wait))
        }
    }

    /**
     * Success handler for the mode 2 subscription update. It clears the forced subscription id on
     * the user, then hands routing to loginManager.
     */
    private fun resetSubscriptionAndSelect(unit: Unit) {
        LoginManager.user?.subscriptionIdToForceSelectionFor = null
        loginManager.routeAfterLogout(this, true)
    }

    private fun hideProgressDialog() {
        progressDialog.dismiss()
    }

    private fun showSelectLanguageError(e: Throwable) {
        // Logs under the tag "DialectListActivity" and shows a short toast; the progress dialog is
        // dismissed separately by doFinally.
        Log.e("DialectListActivity", e.message, e)
        Toast.makeText(this, getString(R.string.error_selecting_language), Toast.LENGTH_SHORT).show()
    }

    /**
     * Used when the Activity is recreated. It makes the views visible straight away and leaves the
     * list background fully transparent, the same end state the entry animation reaches.
     */
    private fun showContentWithoutAnimation() {
        binding.bg.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.VISIBLE
        binding.iv.visibility = View.VISIBLE
        binding.tvClassroomEnglish.visibility = View.VISIBLE
        binding.rvBg.alpha = 0.0f
    }

    private fun bindCourses(courses: List<Course>) {
        binding.iv.setImageDrawable(eslCoursesActivityVM.icon)

        // The cast relies on onCreate setting an ESLCourseAdapter before the observer is
        // registered.
        val adapter = binding.recyclerView.adapter as ESLCourseAdapter
        adapter.setCourses(courses)
        adapter.notifyDataSetChanged()

        // Runs on every emission of the course list, so both listeners are reassigned each time
        // rather than stacked.
        binding.btnBack.setOnClickListener { handleBackPress(it) }

        binding.searchView.listener = object : MangoSearchbar.MangoSearchbarListener{

            override fun onQueryChanged(s: Editable) {
                // Filtering goes through the view model, which presumably re-emits the list that
                // lands back in bindCourses.
                eslCoursesActivityVM.filterCourses(s.toString())
            }

        }

    }

    private fun handleBackPress(view: View) {
        // Only mode 4 applies the to-left exit transition, after finish(); other modes keep the
        // default exit.
        finish()

        // mode 4 closes without an exit animation
        if (eslCoursesActivityVM.mode == 4){
            AnimationUtil.overrideExitTransition(this, AnimationUtil.TO_LEFT)
        }
    }

    private fun startEnterAnimation() {
        // Hidden until the background fade-in ends, so they do not flash at their final spot
        // before translating in.
        binding.iv.visibility = View.INVISIBLE
        binding.tvClassroomEnglish.visibility = View.INVISIBLE

        // Takes the start offsets for the icon and header. The sequence is: fade rvBg in over 137
        // ms, then show all views and translate icon and header from their offsets to 0, then fade
        // rvBg back out.
        val animate = { iconTranslateXStart: Float,
                        iconTranslateYStart: Float,
                        textTranslateXStart: Float,
                        textTranslateYStart: Float ->
            val backgroundTranslateDuration = 137L
            val backgroundFadeInAnimator = AnimationUtil.createFadeInAnimator(
                    binding.rvBg,
                    backgroundTranslateDuration)

            // Even though we're animating separate icon and header positions, we want them to start
            // and end at the same time so we collect them in an AnimatorSet.
            val iconTranslateXAnimator = AnimationUtil.createTranslateXAnimator(
                    binding.iv,
                    iconTranslateXStart,
                    0.0f)
            val iconTranslateYAnimator = AnimationUtil.createTranslateYAnimator(
                    binding.iv,
                    iconTranslateYStart,
                    0.0f)
            val headerTranslateXAnimator = AnimationUtil.createTranslateXAnimator(
                    binding.tvClassroomEnglish,
                    textTranslateXStart,
                    0.0f)
            val headerTranslateYAnimator = AnimationUtil.createTranslateYAnimator(
                    binding.tvClassroomEnglish,
                    textTranslateYStart,
                    0.0f)
            val translateAnimatorSet = AnimatorSet()
            translateAnimatorSet.playTogether(
                    iconTranslateXAnimator,
                    iconTranslateYAnimator,
                    headerTranslateXAnimator,
                    headerTranslateYAnimator)

            val iconAlphaDuration =  137L
            val iconAlphaAnimator = AnimationUtil.createFadeOutAnimator(
                    binding.rvBg,
                    iconAlphaDuration)

            // build so that background animates in, then everything else translates from the
            // transition animation positioning
            backgroundFadeInAnimator.addListener(CustomAnimatorListener({}, {
                // start showing all the views
                binding.bg.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.VISIBLE
                binding.iv.visibility = View.VISIBLE
                binding.tvClassroomEnglish.visibility = View.VISIBLE
                translateAnimatorSet.start()
            }, {}, {}))
            translateAnimatorSet.addListener(CustomAnimatorListener({}, {
                // then fade the list background out
                iconAlphaAnimator.start()
            }, {}, {}))
            backgroundFadeInAnimator.start()
        }

        // Positions are only valid after layout, so the offsets are measured just before the first
        // draw. The listener removes itself, so it runs once, and returns true so that frame still
        // draws.
        binding.iv.viewTreeObserver
                .addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        binding.iv.viewTreeObserver.removeOnPreDrawListener(this)

                        // get the difference in on-screen position from where we're coming from to
                        // where we're going
                        val transitionLocationIcon = intArrayOf(0, 0)
                        binding.iv.getLocationOnScreen(transitionLocationIcon)
                        // The start offset is the caller-supplied screen position minus the
                        // current one. For example, extra_icon_left 40 with the icon at x 100
                        // gives -60, so the icon starts 60 px left and slides to 0. A missing
                        // extra counts as 0.
                        val translateIconXStart =
                                intent.getIntExtra("extra_icon_left", 0) -
                                        transitionLocationIcon[0].toFloat()
                        val translateIconYStart =
                                intent.getIntExtra("extra_icon_top", 0) -
                                        transitionLocationIcon[1].toFloat()

                        val transitionLocationText = intArrayOf(0, 0)
                        binding.tvClassroomEnglish.getLocationOnScreen(transitionLocationText)
                        val translateHeaderXStart =
                                intent.getIntExtra("extra_text_left", 0) -
                                        transitionLocationText[0].toFloat()
                        val translateHeaderYStart =
                                intent.getIntExtra("extra_text_top", 0) -
                                        transitionLocationText[1].toFloat()

                        animate(
                                translateIconXStart,
                                translateIconYStart,
                                translateHeaderXStart,
                                translateHeaderYStart)

                        return true
                    }
                })
    }

    fun onSourceDialectSelected(sourceDialectLocale: String) {
        // Mode comes from EXTRA_MODE, which defaults to 0, so modes 0, 4 and any other value fall
        // to the else branch.
        when (eslCoursesActivityVM.mode) {
            1 -> {
                // Adds an English target profile for the chosen source locale, then moves on to
                // subscription selection.
                LoginManager.user!!.addLanguageProfile("en-US", sourceDialectLocale)
                SelectSubscriptionActivity.start(this, true)
            }
            2 -> {
                progressDialog.show()
                // Requires subscriptionIdToForceSelectionFor to be set; the !! throws if it is
                // null. doFinally hides the dialog on both success and error.
                loginManager.updateLimitedSubscription(
                        LoginManager.user?.subscriptionIdToForceSelectionFor!!,
                        sourceDialectLocale,
                        "en-US")
                        .doFinally { hideProgressDialog() }
                        .subscribe({ resetSubscriptionAndSelect(it) }, { showSelectLanguageError(it) })
            }
            3 -> {
                // hand the chosen pairing back to the caller
                val intent = Intent()
                intent.putExtra("EXTRA_TARGET_DIALECT_LOCALE", "en-US")
                intent.putExtra("EXTRA_TARGET_DIALECT_LOCALIZED_NAME", "English")
                intent.putExtra("EXTRA_SOURCE_DIALECT_LOCALE", sourceDialectLocale)
                setResult(RESULT_OK, intent)
                finish()
            }
            else -> LanguageContentNavActivity.startWithOptions(this, sourceDialectLocale, "en-US")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate, so loginManager is set before anything uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_esl_courses)

        val mode = intent.getIntExtra("EXTRA_MODE", 0)
        // The factory passes the mode into the view model, which keeps it across configuration
        // changes.
        eslCoursesActivityVM = ViewModelProvider(this, ESLCoursesActivityVM.ESLCAVMFactory(mode, application))
                .get(ESLCoursesActivityVM::class.java)

        UIUtil.addStatusBarTopMargin(binding.btnBack)

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = ESLCourseAdapter(this)


        // The entry animation runs only on first creation; after recreation, content is shown
        // directly.
        if (savedInstanceState == null) {
            startEnterAnimation()
        }
        else{
            showContentWithoutAnimation()
        }

        // Observing after the adapter is attached ensures bindCourses always finds it; the
        // observer is tied to this Activity's lifecycle.
        eslCoursesActivityVM.getCoursesLiveData().observe(this, Observer { bindCourses(it) })


    }

}
