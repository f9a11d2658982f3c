package com.pelmebex.android.stats.activity

import androidx.lifecycle.ViewModel
import com.pelmebex.android.stats.model.DateRangeData

/**
 * Holds the date range sheet's draft range, which stays null until first seeded.
 */
class DateRangeSheetFragmentVM : ViewModel() {
    var dateRange: DateRangeData? = null
}
