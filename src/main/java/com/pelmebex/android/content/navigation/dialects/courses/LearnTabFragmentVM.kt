/*
 * Holds activity-scoped state for the learn tab: one-shot events for refresh, update and child
 * pops, plus the last seen back-stack size, with dependencies injected when it is built.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import androidx.lifecycle.ViewModel
import com.pelmebex.android.MangoApp
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.util.SingleLiveEvent
import javax.inject.Inject

class LearnTabFragmentVM : ViewModel() {

    @Inject
    lateinit var contentDownloadManager: ContentDownloadManager

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    init {
        // Injection runs in init, so the lateinit fields are set before any caller can reach them.
        MangoApp.mangoAppComponent.injectLearnTabFragmentVM(this)
    }

    val refreshEvent = SingleLiveEvent<Unit>()
    val updateEvent = SingleLiveEvent<Unit>()
    val childFragmentEvents = SingleLiveEvent<ChildFragmentEvents>()

    enum class ChildFragmentEvents {
        POP_CHILD_FRAGMENT
    }

    /**
     * LearnTabFragment compares against this after each back-stack change and then overwrites it.
     * It starts at 0.
     */
    var backStackEntryCount: Int = 0
}
