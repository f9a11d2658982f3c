/*
 * Keeps the review progress screen's selected tab across view recreation.
 */
package com.pelmebex.android.content.learning.ltr

import androidx.lifecycle.ViewModel

class ReviewProgressViewModel : ViewModel() {
    var selectedTab = 0
    val tabCounts = intArrayOf(-1, -1, -1)
}
