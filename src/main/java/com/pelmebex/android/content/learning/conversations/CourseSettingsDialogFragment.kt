/*
 * Dialog for switching narrator, narrator subtitles, quiz timer and interactive quiz. The first
 * three switches write to SharedPreferencesUtil as soon as they change, and subtitle and
 * quiz-timer changes are also reported through the optional CourseSettingsDialogInterface. The
 * interactive quiz choice is kept in the dialog's view model. It is saved only when the dialog is
 * dismissed with a value that differs from the stored one, and that save also fires the activity's
 * finishEvent. Tapping a row container toggles that row's switch.
 */
package com.pelmebex.android.content.learning.conversations

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.CourseSettingsDialogBinding
import com.pelmebex.android.ui.widgets.OnSwitchListener
import com.pelmebex.android.util.SharedPreferencesUtil
import javax.inject.Inject

class CourseSettingsDialogFragment: DialogFragment(), View.OnClickListener, OnSwitchListener {

    @Inject
    lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    /**
     * Survives configuration changes, so an unsaved interactive quiz choice outlives a rotation.
     */
    private lateinit var courseSettingsDialogFragmentVM: CourseSettingsDialogFragmentVM

    lateinit var slidesActivityVM: SlidesActivityVM

    private lateinit var courseSettingsDialogBinding: CourseSettingsDialogBinding

    /**
     * Stays null unless setDialogInterface is called, in which case the callbacks are skipped.
     */
    private var courseSettingsDialogInterface: CourseSettingsDialogInterface? = null

    fun setDialogInterface(courseSettingsDialogInterface: CourseSettingsDialogInterface) {
        this.courseSettingsDialogInterface = courseSettingsDialogInterface
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before the enabled check below, which reads sharedPreferencesUtil.
        MangoApp.mangoAppComponent.injectCourseSettingsDialogFragment(this)
        courseSettingsDialogFragmentVM = ViewModelProvider(this).get(CourseSettingsDialogFragmentVM::class.java)
        slidesActivityVM = ViewModelProvider(requireActivity()).get(SlidesActivityVM::class.java)
        // Seeded only when null, so a recreated dialog keeps the pending choice instead of
        // rereading the stored one.
        if (courseSettingsDialogFragmentVM.enabled == null) {
            courseSettingsDialogFragmentVM.enabled = sharedPreferencesUtil.isInteractiveQuizEnabled()
        }
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        courseSettingsDialogBinding = DataBindingUtil.inflate(inflater, R.layout.course_settings_dialog, container, false)
        courseSettingsDialogBinding.doneButton.setOnClickListener(this)
        courseSettingsDialogBinding.narratorSwitchContainer.setOnClickListener(this)
        courseSettingsDialogBinding.subtitleSwitchContainer.setOnClickListener(this)
        courseSettingsDialogBinding.quizTimerSwitchContainer.setOnClickListener(this)
        courseSettingsDialogBinding.interactiveQuizSwitchContainer.setOnClickListener(this)
        courseSettingsDialogBinding.narratorSwitch.isOn = sharedPreferencesUtil.isNarratorEnabled()
        courseSettingsDialogBinding.subtitleSwitch.isOn = sharedPreferencesUtil.isNarratorSubtitlesEnabled()
        courseSettingsDialogBinding.quizTimerSwitch.isOn = sharedPreferencesUtil.isQuizTimerEnabled()
        // The !! relies on onCreate having seeded enabled.
        courseSettingsDialogBinding.interactiveQuizSwitch.isOn = courseSettingsDialogFragmentVM.enabled!!
        courseSettingsDialogBinding.narratorSwitch.setOnSwitchListener(this)
        courseSettingsDialogBinding.subtitleSwitch.setOnSwitchListener(this)
        courseSettingsDialogBinding.quizTimerSwitch.setOnSwitchListener(this)
        courseSettingsDialogBinding.interactiveQuizSwitch.setOnSwitchListener(this)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The !! needs the fragment to be shown as a dialog with a window. Otherwise it throws.
        dialog?.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return courseSettingsDialogBinding.root
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.done_button -> dismiss()
            R.id.narrator_switch_container -> courseSettingsDialogBinding.narratorSwitch.toggle()
            R.id.subtitle_switch_container -> courseSettingsDialogBinding.subtitleSwitch.toggle()
            R.id.quiz_timer_switch_container -> courseSettingsDialogBinding.quizTimerSwitch.toggle()
            R.id.interactive_quiz_switch_container -> courseSettingsDialogBinding.interactiveQuizSwitch.toggle()
        }
    }

    override fun onSwitchChanged(on: Boolean, view: View) {
        when (view.id) {
            R.id.narrator_switch -> sharedPreferencesUtil.setNarratorEnabled(on)
            R.id.subtitle_switch -> {
                sharedPreferencesUtil.setNarratorSubtitlesEnabled(on)
                // Only turning subtitles off is reported; turning them on just saves the setting.
                if (!on) courseSettingsDialogInterface?.onSubtitlesOff()
            }
            // Not saved here; onDismiss decides whether to persist it.
            R.id.interactive_quiz_switch -> courseSettingsDialogFragmentVM.enabled = on
            R.id.quiz_timer_switch -> {
                sharedPreferencesUtil.setQuizTimerEnabled(on)
                courseSettingsDialogInterface?.onQuizTimerChanged(on)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        activity?.let {
            // Skipped during configuration changes, so a rotation neither saves nor finishes.
            // Example: the stored value is true, the user switches it off and taps done, so false
            // is saved and finishEvent fires.
            if (!it.isChangingConfigurations && hasChanged()) {
                sharedPreferencesUtil.setInteractiveQuizEnabled(courseSettingsDialogFragmentVM.enabled!!)
                slidesActivityVM.finishEvent.value = Unit
            }
        }
    }

    private fun hasChanged(): Boolean {
        // Compares the pending value with the stored one, so switching it off and back on counts
        // as no change.
        return courseSettingsDialogFragmentVM.enabled != sharedPreferencesUtil.isInteractiveQuizEnabled()
    }

    interface CourseSettingsDialogInterface {
        fun onSubtitlesOff()
        fun onQuizTimerChanged(on: Boolean)
    }

}
