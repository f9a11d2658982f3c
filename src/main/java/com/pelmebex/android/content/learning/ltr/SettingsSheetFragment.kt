/*
 * Shows a floating settings sheet with two switches, narrator and narrator subtitles, whose states
 * are read from and written straight to SharedPreferencesUtil. newInstance measures the button
 * that opens the sheet and stores offsets derived from its on-screen rectangle in the arguments;
 * on tablets onCreateView reads them back and translates the sheet so it sits just under that
 * button. Tapping the close button or the backdrop pops the parent back stack. The enter
 * transition is built around the backdrop and the sheet, with the gravity chosen by orientation.
 */
package com.pelmebex.android.content.learning.ltr

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.FragmentSettingsSheetBinding
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.applyCornerRadius
import com.pelmebex.android.ui.util.isLandscape
import com.pelmebex.android.ui.util.isTablet
import com.pelmebex.android.util.SharedPreferencesUtil
import javax.inject.Inject

class SettingsSheetFragment : Fragment() {
    @Inject lateinit var sharedPreferencesUtil: SharedPreferencesUtil

    lateinit var binding: FragmentSettingsSheetBinding

    init {
        // Injection runs in the constructor, so sharedPreferencesUtil is set before onCreateView
        // reads it.
        MangoApp.mangoAppComponent.injectSettingsSheetFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater,  container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
                                          R.layout.fragment_settings_sheet,
                                          container,
                                          false)

        if (requireActivity().isTablet()) {
            arguments?.let {
                // Both offsets must be present; on phones, or without arguments, the sheet keeps
                // its laid-out position.
                if (it.containsKey(EXTRA_TOP_OFFSET) && it.containsKey(EXTRA_RIGHT_OFFSET)) {
                    positionSheet(it.getFloat(EXTRA_TOP_OFFSET), it.getFloat(EXTRA_RIGHT_OFFSET))
                }
            }
        }

        binding.apply {
            closeButton.setOnClickListener{ onCloseClick(this@SettingsSheetFragment, it) }
            root.setOnClickListener { onRootClick(this@SettingsSheetFragment, it) }
            // Listeners are attached before the stored values are applied below, so a stored value
            // of true fires the listener and writes the same true back; a stored false causes no
            // change and no callback.
            narratorSwitch.setOnCheckedChangeListener { b: CompoundButton, c: Boolean -> onNarratorChecked(this@SettingsSheetFragment, b, c) }

            narratorSubtitlesSwitch.setOnCheckedChangeListener { b: CompoundButton, c: Boolean ->  onSubtitlesChecked(this@SettingsSheetFragment, b, c) }
            narratorSwitch.isChecked = sharedPreferencesUtil.isNarratorEnabled()
            narratorSubtitlesSwitch.isChecked = sharedPreferencesUtil.isNarratorSubtitlesEnabled()

            // The listener removes itself on the first layout change and does nothing else.
            settingsRootView.addOnLayoutChangeListener(object: View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int,  bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    binding.settingsRootView.removeOnLayoutChangeListener(this)
                }
            })

            closeButton.applyCornerRadius(14f)
        }

        return binding.root
    }

    private fun positionSheet(topOffset: Float, rightOffset: Float) {
        // An 8dp gap is left between the button's bottom edge and the top of the sheet.
        val topMargin = UIUtil.dpToPx(8f, binding.root.context)

        binding.settingsRootView.apply {
            // rightOffset is the button's right edge minus the screen width, usually zero or
            // negative, so the sheet moves left by the space to the right of the button.
            this.translationX = rightOffset
            // Example: a button whose bottom is at 120px on a screen where 8dp equals 16px places
            // the sheet 136px down.
            this.translationY = topOffset + topMargin
        }
    }

    override fun getEnterTransition(): Any? {
        return UIUtil.createTransitionSet(R.id.rootBG,
                        R.id.settingsRootView,
                        when (requireContext().isLandscape()) {
                            // Landscape passes Gravity.BOTTOM to the transition; every other case
                            // passes Gravity.TOP.
                            true -> Gravity.BOTTOM
                            false -> Gravity.TOP
                        })
    }

    companion object {
        private const val EXTRA_TOP_OFFSET = "EXTRA_TOP_OFFSET"
        private const val EXTRA_RIGHT_OFFSET = "EXTRA_RIGHT_OFFSET"

        private fun onCloseClick(fragment: SettingsSheetFragment, view: View) {
            fragment.parentFragmentManager.popBackStack()
        }

        /**
         * A tap on the backdrop outside the sheet dismisses it the same way as the close button.
         */
        private fun onRootClick(fragment: SettingsSheetFragment, view: View) {
            fragment.parentFragmentManager.popBackStack()
        }

        private fun onNarratorChecked(fragment: SettingsSheetFragment, b: CompoundButton, c: Boolean) {
            fragment.sharedPreferencesUtil.setNarratorEnabled(c)
        }

        private fun onSubtitlesChecked(fragment: SettingsSheetFragment, b: CompoundButton, c: Boolean) {
            fragment.sharedPreferencesUtil.setNarratorSubtitlesEnabled(c)
        }

        /**
         * The button must already be laid out and visible, because its global visible rect
         * supplies the offsets; the Boolean that getGlobalVisibleRect returns is not checked.
         */
        fun newInstance(settingsButtonView: View):SettingsSheetFragment {
            val fragment = SettingsSheetFragment()

            Rect().let {
                settingsButtonView.getGlobalVisibleRect(it)
                fragment.arguments = createArgs(it)
            }

            return fragment
        }

        private fun createArgs(settingsRect: Rect): Bundle {
            return Bundle().apply {
                // Example: a button with right edge 1000 on a 1200px wide screen stores -200, and
                // a bottom edge of 120 stores 120 as the top offset.
                putFloat(EXTRA_RIGHT_OFFSET, settingsRect.right.toFloat() - UIUtil.getScreenWidth())
                putFloat(EXTRA_TOP_OFFSET, settingsRect.bottom.toFloat())
            }
        }
    }
}
