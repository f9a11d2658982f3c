/*
 * Shows a start screen whose header, item list and bottom navigation are all filled from a
 * StartFragmentVM subclass chosen when the fragment is created. newInstance stores that subclass's
 * Class in the arguments. onCreateView reads it back, gets the view model from the activity's
 * ViewModelProvider and wires the views from its properties. The binding must be assigned before
 * setupHeader and addRecyclerDivider run, since both write through it.
 */
package com.pelmebex.android.content.learning.common

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.review.RLStartAdapter
import com.pelmebex.android.content.learning.tutorials.TutorialActivity
import com.pelmebex.android.databinding.FragmentStartBinding

class StartFragment : Fragment() {

    companion object {
        private const val EXTRA_VM_TYPE = "EXTRA_VM_TYPE"

        /**
         * The class is stored as a Serializable argument so it survives fragment recreation;
         * onCreateView casts it back without a check.
         */
        fun <T: StartFragmentVM> newInstance(startFragmentClass: Class<T>) = StartFragment().apply {
                arguments = Bundle().apply { putSerializable(EXTRA_VM_TYPE, startFragmentClass) }
        }
    }

    lateinit var binding: FragmentStartBinding
    lateinit var startFragmentVM: StartFragmentVM

    private fun addRecyclerDivider() = object : DividerItemDecoration(requireActivity(), VERTICAL) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // A row at the last adapter position gets an empty offset, so no divider space follows
            // the final item; with 4 items, position 3 is skipped.
            val pos = parent.getChildAdapterPosition(view)
            val itemCount = parent.adapter!!.itemCount

            //Don't Set Item Decorations for Last Item in List
            if (pos == itemCount-1) { outRect.setEmpty() } else { super.getItemOffsets(outRect, view, parent, state) }
        }
    }.apply {
        setDrawable(ContextCompat.getDrawable(requireActivity(), R.drawable.divider_gray)!!)
    }.run { binding.rvStartItems.addItemDecoration(this) }

    /**
     * The bitmap is set whenever the view model invokes the callback, while title and subtitle are
     * set as soon as loadHeaderImage returns.
     */
    private fun setupHeader() = startFragmentVM.loadHeaderImage {
        binding.ivHeaderBg.setImageBitmap(it)
    }.run {
        binding.run {
            title.text = startFragmentVM.title
            subtitle.text = startFragmentVM.subtitle
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_start, container, false)
        val vmType = requireArguments().getSerializable(EXTRA_VM_TYPE) as Class<StartFragmentVM>
        // Scoped to the activity, so fragments in the same activity that ask for the same class
        // share one instance.
        startFragmentVM = ViewModelProvider(requireActivity()).get(vmType)

        binding.rvStartItems.layoutManager = LinearLayoutManager(activity)
        // items must be non-null by this point, or the assertion throws.
        binding.rvStartItems.adapter = RLStartAdapter(startFragmentVM.items!!)

        setupHeader()
        addRecyclerDivider()

        if (startFragmentVM.hasStartButton) {
            binding.mangoStartNav.showPrimaryButton(getString(R.string.start), true)
            binding.mangoStartNav.setPrimaryButtonAction { startFragmentVM.startLesson() }
        } else binding.mangoStartNav.hidePrimaryButton()

        // isNavEnabled controls the tutorial button's weight, not whether the primary button is
        // shown.
        binding.mangoStartNav.setTutorialWeight(startFragmentVM.isNavEnabled)
        binding.mangoStartNav.setTutorialButtonAction { TutorialActivity.start(binding.root.context, startFragmentVM.tutorialId) }

        (binding.ivHeaderBg.layoutParams as ViewGroup.MarginLayoutParams).topMargin = startFragmentVM.topMargin

        return binding.root
    }

    /**
     * The fade is set after super returns and targets the whole root view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).apply {
        enterTransition = Fade().apply { addTarget(binding.root) }
    }
}
