/*
 * A data-bound navigation bar whose init reads styled XML attributes to set the initial button
 * texts, the secondary button's visibility and outline, and the primary container's width, then
 * widens the flex layout on tablets. Callers are expected to call setSlide first, which hides
 * every optional part except the primary container, and then reveal parts with the show* methods
 * and attach click callbacks. The slide stored by setSlide decides whether showProgress subscribes
 * to a lesson's download. Progress values fill the bar and completion hides it, while
 * followedLessonId lets onAttachedToWindow resubscribe after onDetachedFromWindow drops the
 * subscription. The cached button texts let the spinner methods blank a label and restore it
 * afterwards.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayout
import com.pelmebex.android.R
import com.pelmebex.android.databinding.MangoExerciseNavBinding
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.isTablet
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Navigation bar of an exercise slide with primary, secondary, restart and tutorial buttons.
 */
class MangoExerciseNavView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
  /**
   * Inflated with this view as parent and attach set to true, so the layout's views become
   * children of this ConstraintLayout.
   */
  private val binding: MangoExerciseNavBinding

  /**
   * Last label given to setPrimaryButtonText; setPrimarySpinner(false) restores the button text
   * from this after the spinner blanked it.
   */
  private var primaryButtonText: String? = null
  private var secondaryButtonText: String? = null
  /**
   * Stays SLIDE_UNKNOWN until setSlide runs; only SLIDE_PRACTICE (restart layout on tablets) and
   * SLIDE_ANALYZE (download following) change behaviour.
   */
  private var slide = SLIDE_UNKNOWN
  /**
   * Lesson whose download is being followed, and the current subscription to it.
   */
  private var followedLessonId: String? = null
  /**
   * Null after detach or when no observable was found; together with a non-null followedLessonId,
   * that is what makes onAttachedToWindow subscribe again.
   */
  private var downloadDisposable: Disposable? = null

  init {
    binding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.mango_exercise_nav, this, true
    )
    // With defStyleAttr and defStyleRes both 0, values come only from the XML attrs and the theme;
    // ta must be recycled after the last read.
    val ta = context.obtainStyledAttributes(attrs, R.styleable.MangoExerciseNavView, 0, 0)
    binding.cLSecondary.setVisibility((if (ta.getBoolean(
            R.styleable.MangoExerciseNavView_showSecondaryButton, false
        )
    ) View.VISIBLE else View.GONE))
    // getString gives null when the attribute is absent, so the button starts with no label.
    primaryButtonText = ta.getString(R.styleable.MangoExerciseNavView_primaryButtonText)
    setPrimaryButtonText(primaryButtonText)
    secondaryButtonText = ta.getString(R.styleable.MangoExerciseNavView_secondaryButtonText)
    setSecondaryButtonText(secondaryButtonText)
    binding.btnSecondary.setContentDescription(
        ta.getString(R.styleable.MangoExerciseNavView_secondaryButtonContentDescription)
    )
    // Only a true value applies the outline, and nothing in this class puts the original
    // background back once it is applied.
    if (ta.getBoolean(R.styleable.MangoExerciseNavView_secondaryButtonOulined, false)) {
      showSecondaryOutline()
    }
    // Defaults to true, so the primary container matches the parent unless the XML says otherwise;
    // showPrimaryButton defaults to false instead.
    val fillPrimaryContainer =
        ta.getBoolean(R.styleable.MangoExerciseNavView_fillPrimaryContainer, true)
    setPrimaryButtonWidth(fillPrimaryContainer)
    ta.recycle()
    // Runs after the width is set, so on tablets the 272dp maxWidth caps even a MATCH_PARENT
    // primary container.
    if (context.isTablet()) {
      applyTabletLayout()
    }
  }

  /**
   * Adjusts the flexbox parameters of the primary container and the restart text for tablets.
   */
  private fun applyTabletLayout() {
    // These casts require cLPrimary and tvRestart to sit directly in a FlexboxLayout; any other
    // parent throws ClassCastException.
    val primaryLp = binding.cLPrimary.layoutParams as FlexboxLayout.LayoutParams
    primaryLp.maxWidth = UIUtil.dpToPx(272f, context).toInt()
    val secondaryLp = binding.tvRestart.layoutParams as FlexboxLayout.LayoutParams
    // Growth lets the restart text take the row's leftover space, and FLEX_END pins it to the end
    // of the cross axis.
    secondaryLp.flexGrow = 1f
    secondaryLp.alignSelf = AlignSelf.FLEX_END
    secondaryLp.bottomMargin = UIUtil.dpToPx(12f, context).toInt()
    secondaryLp.setMarginEnd(UIUtil.dpToPx(4f, context).toInt())
  }

  private fun showSecondaryOutline() {
    binding.btnSecondary.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_secondary_button))
    // Zero elevation drops the shadow so the outline background draws flat.
    binding.btnSecondary.setElevation(0f)
  }

  private fun setPrimaryButtonText(text: String?) {
    primaryButtonText = text
    binding.btnPrimary.setText(primaryButtonText)
  }

  /**
   * Makes the primary container match its parent's width when `fillWidth` is `true`,
   * otherwise it wraps its content.
   */
  private fun setPrimaryButtonWidth(fillWidth: Boolean) {
    val primaryParams = binding.cLPrimary.layoutParams as FlexboxLayout.LayoutParams
    primaryParams.width = if (fillWidth) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
  }

  private fun setSecondaryButtonText(text: String?) {
    secondaryButtonText = text
    binding.btnSecondary.setText(secondaryButtonText)
  }

  /**
   * Enables or disables the primary button.
   */
  fun setPrimaryEnabled(isEnabled: Boolean = true) {
    binding.btnPrimary.setEnabled(isEnabled)
  }

  /**
   * 启用/禁用的二次按钮。
   */
  fun setSecondaryEnabled(isEnabled: Boolean = true) {
    binding.btnSecondary.setEnabled(isEnabled)
  }

  /**
   * Enables or disables both the primary and the secondary button.
   */
  fun setButtonsEnabled(isEnabled: Boolean) {
    setPrimaryEnabled(isEnabled)
    setSecondaryEnabled(isEnabled)
  }

  /**
   * Hide the primary button.
   */
  fun hidePrimaryButton() {
    binding.cLPrimary.setVisibility(View.GONE)
  }

  /**
   * Set various exercise-specific buttons as necessary based on the current slide type.
   */
  fun setSlide(slide: Int) {
    // Every call resets the optional parts to hidden, so show* calls for the new slide must come
    // after it.
    this.slide = slide
    binding.tutorialLayout.setVisibility(View.GONE)
    binding.downloadProgressBar.setVisibility(View.GONE)
    binding.lvPrimarySpinner.setVisibility(View.GONE)
    binding.cLSecondary.setVisibility(View.GONE)
    binding.lvSecondarySpinner.setVisibility(View.GONE)
    val restartButton = binding.tvRestart
    if (slide == SLIDE_PRACTICE && restartButton.context.isTablet()) {
      // On tablet, the button keeps its space but stays hidden
      restartButton.setVisibility(View.INVISIBLE)
      // Accessibility importance NO keeps screen readers off the invisible restart button.
      restartButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO)
    } else {
      restartButton.setVisibility(View.GONE)
      // AUTO restores the default accessibility, so a later showRestartButton call makes the
      // button reachable.
      restartButton.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO)
    }
  }

  fun showPrimaryButton(text: String, fillWidth: Boolean = false) {
    binding.cLPrimary.setVisibility(View.VISIBLE)
    setPrimaryButtonText(text)
    setPrimaryButtonWidth(fillWidth)
  }

  fun showRestartButton() {
    // Only visibility changes here; on a tablet practice slide the button stays excluded from
    // accessibility until setSlide runs with another slide.
    binding.tvRestart.setVisibility(View.VISIBLE)
  }

  fun showSecondaryButton(
      text: String,
      showOutline: Boolean = false,
      wrapBefore: Boolean = true
  ) {
    binding.cLSecondary.setVisibility(View.VISIBLE)
    setSecondaryButtonText(text)
    // A false showOutline does not undo an outline applied earlier.
    if (showOutline) {
      showSecondaryOutline()
    }
    // Wrap before starts the secondary container on a new flex line (the default).
    setSecondaryButtonWrap(wrapBefore)
  }

  fun setTutorialWeight(tablet: Boolean) {
    binding.tutorialLayout.setVisibility(View.VISIBLE)
    val tutorialButtonLp = binding.tutorialLayout.layoutParams as FlexboxLayout.LayoutParams
    // A grow of 1 lets the tutorial control fill the free space; 0 keeps it at its natural width.
    tutorialButtonLp.flexGrow = if (tablet) 1f else 0f
  }

  fun setTutorialButtonVisible(visible: Boolean) {
    binding.tutorialLayout.setVisibility(if (visible) View.VISIBLE else View.GONE)
  }

  /**
   * Shows the download progress bar and, on the analyze slide, follows the lesson's download.
   */
  @SuppressLint("CheckResult")
  fun showProgress(lessonId: String) {
    // The bar appears for every slide, but only the analyze slide subscribes; on other slides it
    // keeps its current progress until setSlide hides it.
    binding.downloadProgressBar.setVisibility(View.VISIBLE)
    if (slide == SLIDE_ANALYZE) {
      // May be null; the safe call then leaves downloadDisposable null while followedLessonId is
      // set, so the next attach tries again.
      val learnableObservable = ContentDownloadManager.getDownloadObservable(lessonId)
      // Disposing the old subscription first leaves only one subscriber updating the bar.
      downloadDisposable?.dispose()
      followedLessonId = lessonId
      // Both the error and the completion callbacks clear followedLessonId so a later attach won't
      // resubscribe; only completion hides the bar.
      downloadDisposable = learnableObservable?.subscribe({ progress: Float ->
        updateProgress(
            this, progress
        )
      }, { throwable: Throwable ->
        followedLessonId = null
        logError(
            throwable
        )
      }, {
        followedLessonId = null
        hideProgress(this)
      })
      val audioObservable = ContentDownloadManager.getDownloadObservable(lessonId)
      // connect runs after subscribe, so the progress subscriber is registered before the shared
      // source starts.
      audioObservable?.connect()
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val lessonId = followedLessonId
    // showProgress subscribes again only if slide is still SLIDE_ANALYZE; otherwise it just shows
    // the bar.
    if (lessonId != null && downloadDisposable == null) {
      showProgress(lessonId)
    }
  }

  override fun onDetachedFromWindow() {
    // followedLessonId is kept on purpose; nulling the disposable is what tells onAttachedToWindow
    // a subscription is needed.
    downloadDisposable?.dispose()
    downloadDisposable = null
    super.onDetachedFromWindow()
  }

  /**
   * Shows the download progress fraction as a percentage.
   */
  private fun updateProgress(
      navView: MangoExerciseNavView,
      progress: Float
  ) {
    // The fraction is scaled to 0–100 and truncated, so 0.375 becomes 37.5 and then 37.
    navView.binding.downloadProgressBar.setProgress((progress * 100).toInt())
  }

  /**
   * Logs a download error.
   */
  private fun logError(throwable: Throwable) {
    Log.e("LsnCpdSlideFragment", throwable.message, throwable)
  }

  /**
   * Hides the progress bar once the download completes.
   */
  private fun hideProgress(navView: MangoExerciseNavView) {
    navView.binding.downloadProgressBar.setVisibility(View.GONE)
  }

  /**
   * 用新的回调,允许用户将一个动作与主按钮.
   */
  fun setPrimaryButtonAction(callback: () -> Unit) {
    // Each call replaces the listener, so only the most recent callback runs.
    binding.btnPrimary.setOnClickListener { view: View -> primaryClick(callback, view) }
  }

  /**
   * 设置基本按钮微调器的可见性。
   */
  fun setPrimarySpinner(showSpinner: Boolean) {
    // Disabled while spinning to block repeat taps; hiding the spinner always re-enables, whatever
    // setPrimaryEnabled set before.
    binding.btnPrimary.setEnabled(!showSpinner)
    if (showSpinner) {
      binding.lvPrimarySpinner.setVisibility(View.VISIBLE)
      binding.btnPrimary.setText(" ")
      binding.lvPrimarySpinner.playAnimation()
    } else {
      binding.lvPrimarySpinner.cancelAnimation()
      binding.lvPrimarySpinner.setVisibility(View.GONE)
      binding.btnPrimary.setText(primaryButtonText)
    }
  }

  /**
   * 用新的回调,允许用户将一个动作与重新开始按钮.
   */
  fun setRestartButtonAction(callback: () -> Unit) {
    binding.tvRestart.setOnClickListener { view: View -> restartClick(callback, view) }
  }

  /**
   * Sets the action run when the secondary button is clicked.
   */
  fun setSecondaryButtonAction(callback: () -> Unit) {
    binding.btnSecondary.setOnClickListener { view -> secondaryClick(callback, view) }
  }

  fun setSecondaryButtonWrap(wrapBefore: Boolean) {
    (binding.cLSecondary.layoutParams as FlexboxLayout.LayoutParams).setWrapBefore(wrapBefore)
  }

  /**
   * 设置辅助按钮旋转的可见性。
   */
  fun setSecondarySpinner(showSpinner: Boolean) {
    // Unlike the primary spinner, this leaves the secondary button's enabled state untouched.
    if (showSpinner) {
      binding.lvSecondarySpinner.setVisibility(View.VISIBLE)
      binding.btnSecondary.setText(" ")
      binding.lvSecondarySpinner.playAnimation()
    } else {
      binding.lvSecondarySpinner.cancelAnimation()
      binding.lvSecondarySpinner.setVisibility(View.GONE)
      binding.btnSecondary.setText(secondaryButtonText)
    }
  }

  /**
   * 引入了新的回调,允许用户将一个动作与新的教程按钮.
   */
  fun setTutorialButtonAction(callback: () -> Unit) {
    binding.tutorialLayout.setOnClickListener { view: View -> tutorialClick(callback, view) }
  }

  private fun primaryClick(
      callback: () -> Unit,
      view: View
  ) {
      // The clicked view is ignored; only the callback runs.
      callback()
  }

  private fun restartClick(
      callback: () -> Unit,
      view: View
  ) {
      callback()
  }

  private fun secondaryClick(
      callback: () -> Unit,
      view: View
  ) {
      callback()
  }

  private fun tutorialClick(
      callback: () -> Unit,
      view: View
  ) {
      callback()
  }

  companion object {
    /**
     * Only these values are compared; any other int given to setSlide behaves like SLIDE_UNKNOWN.
     */
    private const val SLIDE_UNKNOWN = -1
    private const val SLIDE_PRACTICE = 1
    private const val SLIDE_ANALYZE = 2
  }
}
