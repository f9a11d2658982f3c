/*
 * Shows the lessons of the chapter held in the activity-scoped LanguageContentNavVM as a vertical
 * list, building a LessonListAdapter from that chapter's pair value each time the fragment
 * resumes. It also registers with the injected ContentDownloadManager for download completion and
 * turns each completion into a refreshEvent on the shared LearnTabFragmentVM, until onDestroy
 * unregisters it.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavVM
import com.pelmebex.android.content.navigation.dialects.courses.LearnTabFragmentVM
import com.pelmebex.android.databinding.FragmentLtUnitBinding
import com.pelmebex.android.network.ContentDownloadManager
import javax.inject.Inject

class LTLessonsFragment: Fragment() {

    @Inject lateinit var contentDownloadManager: ContentDownloadManager

    private lateinit var binding: FragmentLtUnitBinding
    private lateinit var languageContentNavVM: LanguageContentNavVM
    private lateinit var learnTabFragmentVM: LearnTabFragmentVM

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before anything else because the listener registration below reads the
        // lateinit contentDownloadManager, which would throw if still unset.
        MangoApp.mangoAppComponent.injectLTLessonsFragment(this)
        super.onCreate(savedInstanceState)
        // Both view models are fetched from the activity's provider, so this fragment shares the
        // same instances with the other fragments of that activity.
        languageContentNavVM = ViewModelProvider(requireActivity()).get(LanguageContentNavVM::class.java)
        learnTabFragmentVM = ViewModelProvider(requireActivity()).get(LearnTabFragmentVM::class.java)
        contentDownloadManager.setCompletionListener(lessonDownloadIdleListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lt_unit, container, false)
        binding.unitRecycler.layoutManager = LinearLayoutManager(context)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the listener stops the manager from calling into this fragment after it is
        // destroyed.
        contentDownloadManager.setCompletionListener(null)
    }

    override fun onResume() {
        super.onResume()
        // A new adapter is built on every resume; if no chapter is set, the recycler keeps
        // whatever adapter it already had, or none.
        languageContentNavVM.currentChapter.value?.let {
            binding.unitRecycler.adapter = LessonListAdapter(languageContentNavVM, learnTabFragmentVM, it.first, it.second)
        }
    }

    private val lessonDownloadIdleListener: () -> Unit = {
        learnTabFragmentVM.refreshEvent.value = Unit
    }

    companion object
}
