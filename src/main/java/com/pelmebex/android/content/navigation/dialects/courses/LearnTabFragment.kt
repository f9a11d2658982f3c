/*
 * Hosts a three-level drill-down of units, chapters and lessons as stacked child fragments, driven
 * by two activity-scoped view models. Picking a unit or chapter in the shared navigation view
 * model adds the next child. A pop event from LearnTabFragmentVM clears the matching selection and
 * pops one level. After each back-stack change, the fragment records the top child's class and
 * whether the stack shrank, keeps the new size in LearnTabFragmentVM for the next comparison, and
 * announces a title for accessibility.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.units.LTChapterFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LTLessonsFragment
import com.pelmebex.android.content.navigation.dialects.courses.units.LTUnitFragment
import com.pelmebex.android.content.room.Chapter
import com.pelmebex.android.content.room.Unit
import com.pelmebex.android.databinding.FragmentLearnTabBinding
import com.pelmebex.android.util.enableAccessibilityListener

class LearnTabFragment : Fragment() {

    private lateinit var learnTabFragmentVM: LearnTabFragmentVM

    lateinit var binding: FragmentLearnTabBinding

    lateinit var languageContentNavVM: LanguageContentNavVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        languageContentNavVM = ViewModelProvider(requireActivity()).get(LanguageContentNavVM::class.java)
        // Both view models are scoped to the activity, so they outlive this fragment, and the
        // stored back-stack count stays valid when the fragment is recreated.
        learnTabFragmentVM = ViewModelProvider(requireActivity()).get(LearnTabFragmentVM::class.java)

        childFragmentManager.apply {
            enableAccessibilityListener()
            // The listener is registered in onCreate, before onCreateView adds the first child, so
            // that first add is already recorded.
            addOnBackStackChangedListener { handleBackStackChanged(this@apply) }
        }

        // These observers are tied to the fragment's lifecycle, not the view's, and a null
        // selection (set when popping) adds nothing.
        languageContentNavVM.currentUnit.observe(this) { addChapterFragment(it) }
        languageContentNavVM.currentChapter.observe(this) { addLessonsFragment(it) }
        learnTabFragmentVM.childFragmentEvents.observe(this) { popChildFragment(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learn_tab, container, false)

        // This runs on every view creation, but addChildFragment skips it once the units fragment
        // exists, so the root level is never stacked twice.
        addChildFragment(LTUnitFragment(), "LT_UNITS_FRAGMENT_TAG")

        return binding.root
    }

    private fun addChildFragment(frag: Fragment, tag: String) {
        // The tag check stops duplicates, for example when currentUnit re-delivers the same unit
        // and would otherwise push a second chapter screen.
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_right,
                    R.anim.slide_out_right,
                    R.anim.slide_in_right,
                    R.anim.slide_out_right
                )
                .add(binding.frameRoot.id, frag, tag)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onResume() {
        announceCurrentTitle()
        super.onResume()
    }

    private fun announceCurrentTitle() {
        binding.root.announceForAccessibility(
            when (languageContentNavVM.currentFragment.value?.first) {
                LTUnitFragment::class.java -> languageContentNavVM.targetDialect.localizedName
                LTChapterFragment::class.java -> getString(R.string.unit, languageContentNavVM.currentUnit.value?.first?.number)
                LTLessonsFragment::class.java -> getString(R.string.chapter_num, languageContentNavVM.currentChapter.value?.second?.number)
                else -> getString(R.string.back)
            }
        )
    }

    private fun handleBackStackChanged(manager: FragmentManager) {
        // This compares the stored size with the current one: a stored 3 and a current 2 means a
        // pop, so isGoingBack is true, while 1 to 2 gives false.
        val isGoingBack = learnTabFragmentVM.backStackEntryCount > manager.backStackEntryCount

        languageContentNavVM.currentFragment.value =
            Pair(manager.fragments.lastOrNull()?.javaClass, isGoingBack)

        // The size is saved only after the comparison, so the next change is measured against this
        // one.
        learnTabFragmentVM.backStackEntryCount = manager.backStackEntryCount

        announceCurrentTitle()
    }

    private fun addChapterFragment(pair: Pair<Unit, Boolean>?) {
        pair?.let {
            addChildFragment(LTChapterFragment(), "LT_CHAPTER_FRAGMENT_TAG")
        }
    }

    private fun addLessonsFragment(pair: Pair<Unit, Chapter>?) {
        pair?.let {
            addChildFragment(LTLessonsFragment(), "LT_LESSONS_FRAGMENT_TAG")
        }
    }

    private fun popChildFragment(events: LearnTabFragmentVM.ChildFragmentEvents?) {
        when (events) {
            // The selection is cleared before popping so that currentUnit or currentChapter
            // observers see null instead of re-adding the screen being removed.
            LearnTabFragmentVM.ChildFragmentEvents.POP_CHILD_FRAGMENT -> {
                // manually update state vm
                when (childFragmentManager.fragments.lastOrNull()) {
                    is LTChapterFragment -> languageContentNavVM.currentUnit.value = null
                    is LTLessonsFragment -> languageContentNavVM.currentChapter.value = null
                }
                // The pop runs synchronously, and the back-stack listener then records the new top
                // child and announces it.
                childFragmentManager.popBackStackImmediate()
            }
            null -> {}
        }
    }
}
