/*
 * A two-position toggle between an "understood" and a "literal" state that moves an indicator
 * image across a vertical guideline and swaps black and white tints on two icons. On each click,
 * toggle cancels any earlier popup and pending dismissal and starts a delayed transition so the
 * constraint and tint changes animate. It then updates the state, notifies the listener, shows a
 * popup at the newly selected icon, and schedules its dismissal 500 ms later. setState applies the
 * same visual change without animation or popup. onLayout keeps the popup's horizontal offset
 * matched to the view's on-screen left edge.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import com.pelmebex.android.R
import com.pelmebex.android.ui.popups.MangoLtrSwitchPopup

class MangoLtrSwitch @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private var toggleListener: ((Boolean) -> Unit)? = null
  private val indicator: ImageView
  private val iv_understood: ImageView
  private val iv_literal: ImageView
  /**
   * One popup is reused; every toggle cancels it before showing it again.
   */
  private val popup = MangoLtrSwitchPopup()
  /**
   * Reused on every changed layout instead of allocating a Rect each time.
   */
  private val visibleRect = Rect()
  /**
   * Kept as a field so removeCallbacks can cancel exactly this pending dismissal.
   */
  private val dismissRunnable = Runnable { dismissPopup(this) }
  /**
   * Holds the guideline's id, since the constraint fields take view ids.
   */
  private val gl_center_vertical: Int
  /**
   * Starts true to match the showUnderstoodState call in init, which bypasses setUnderstood and so
   * never notifies the listener.
   */
  private var understood = true
  private val transitions = TransitionSet()

  init {
    inflate(context, R.layout.ltr_switch, this)
    indicator = findViewById(R.id.ivIndicator)
    iv_understood = findViewById(R.id.iv_understood)
    iv_literal = findViewById(R.id.iv_literal)
    gl_center_vertical = findViewById<Guideline>(R.id.guideline_center_vertical).id
    background = ContextCompat.getDrawable(context, R.drawable.ltr_switch_bg)
    setOnClickListener { onToggleClick(this, it) }
    val changeBounds = ChangeBounds()
    val tint_iv_understood = TintTransition()
    val tint_iv_literal = TintTransition()
    // The indicator slides over 200 ms while each icon's tint changes over 100 ms.
    changeBounds.addTarget(indicator).duration = 200
    tint_iv_understood.addTarget(iv_understood).duration = 100
    tint_iv_literal.addTarget(iv_literal).duration = 100
    transitions.addTransition(changeBounds).addTransition(tint_iv_understood).addTransition(tint_iv_literal)
    showUnderstoodState()
  }

  private fun onToggleClick(
    ltrSwitch: MangoLtrSwitch,
      v: View
  ) {
    ltrSwitch.toggle()
  }

  private fun dismissPopup(ltrSwitch: MangoLtrSwitch) {
    ltrSwitch.popup.dismiss(true)
  }

  private fun showLiteralState() {
    val layoutParams = indicator.layoutParams as LayoutParams
    // Move indicator
    layoutParams.startToStart = gl_center_vertical
    layoutParams.endToEnd = LayoutParams.PARENT_ID
    // Switch tints.
    ImageViewCompat.setImageTintList(iv_understood, ColorStateList.valueOf(Color.rgb(0, 0, 0)))
    ImageViewCompat.setImageTintList(iv_literal, ColorStateList.valueOf(Color.rgb(255, 255, 255)))
    indicator.layoutParams = layoutParams
    indicator.contentDescription =
        context.getString(
            R.string.cd_toggle_and_selected,
            context.getString(R.string.literal)
        )
    announceForAccessibility(context.getString(R.string.literal))
  }

  private fun showUnderstoodState() {
    val layoutParams = indicator.layoutParams as LayoutParams
    // Move indicator.
    layoutParams.startToStart = LayoutParams.PARENT_ID
    layoutParams.endToEnd = gl_center_vertical
    // Switch tints.
    ImageViewCompat.setImageTintList(iv_literal, ColorStateList.valueOf(Color.rgb(0, 0, 0)))
    ImageViewCompat.setImageTintList(iv_understood, ColorStateList.valueOf(Color.rgb(255, 255, 255)))
    indicator.layoutParams = layoutParams
    indicator.contentDescription =
        context.getString(
            R.string.cd_toggle_and_selected,
            context.getString(R.string.understood)
        )
    announceForAccessibility(context.getString(R.string.understood))
  }

  private fun toggle() {
    popup.cancel()
    removeCallbacks(dismissRunnable)
    // Must come before the layout-param and tint changes so the transition captures them as
    // animations.
    TransitionManager.beginDelayedTransition(this, transitions)
    // Branches on the old value: understood moves to literal, and literal moves back to
    // understood.
    if (understood) {
      popup.show(
          context.getString(R.string.literal),
          ResourcesCompat.getColor(context.resources, R.color.green, null),
          iv_literal
      )
      showLiteralState()
    } else {
      popup.show(
          context.getString(R.string.understood),
          ResourcesCompat.getColor(context.resources, R.color.green, null),
          iv_understood
      )
      showUnderstoodState()
    }
    // Called after the visual change, so the listener receives the new state.
    setUnderstood(!understood)
    postDelayed(dismissRunnable, 500)
  }

  private fun setUnderstood(understood: Boolean) {
    // The listener fires only on a real change; toggle always causes one, setState does only when
    // the value differs.
    if (this.understood != understood) {
      toggleListener?.invoke(understood)
    }
    this.understood = understood
  }

  override fun onLayout(
    changed: Boolean,
    l: Int,
    t: Int,
    r: Int,
    b: Int
  ) {
    super.onLayout(changed, l, t, r, b)
    if (changed) {
      getGlobalVisibleRect(visibleRect)
      // Updated only when the bounds changed, using the left edge of this view's global visible
      // rect.
      popup.setHorizontalOffset(visibleRect.left)
    }
  }

  /**
   * Same-state calls do nothing; otherwise the state switches instantly with no popup, but the
   * listener still fires.
   */
  fun setState(understood: Boolean) {
    if (this.understood != understood) {
      if (understood) {
        showUnderstoodState()
      } else {
        showLiteralState()
      }
      setUnderstood(understood)
    }
  }

  /**
   * Passing null stops notifications.
   */
  fun setToggleListener(toggleCallback: ((Boolean) -> Unit)?) {
    toggleListener = toggleCallback
  }
}
