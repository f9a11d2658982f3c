/*
 * Holds the activity screen's shared state: the chosen date range, the optional child profile, the
 * loaded ActivityData and the course filter label. It also holds the event channels the activity
 * observes for date-range, course and refresh requests.
 */
package com.pelmebex.android.stats.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.stats.model.ActivityData
import com.pelmebex.android.stats.model.DateRangeData
import com.pelmebex.android.util.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UserActivityActivityVM : ViewModel() {

    /**
     * Must be set by the activity before it is read, or access throws.
     */
    lateinit var currentDateRangeData: DateRangeData

    var childProfile: BaseUser? = null

    val activityData = MutableLiveData<ActivityData>()

    val courseNameLiveData = MutableLiveData<String>()

    val courseNameEvent = SingleLiveEvent<String>()

    val refreshEvent = SingleLiveEvent<Unit>()

    val dateRangeEvent = SingleLiveEvent<DateRangeData>()

    @Inject
    lateinit var courseDataDB: CourseDataDB

    init {
        MangoApp.mangoAppComponent.injectUserActivityActivityVM(this)
    }

    /**
     * Fills display names on the IO dispatcher and then posts to the main thread, so observers
     * only see data whose names are already filled in.
     */
    fun initActivityData(data: ActivityData) {
        viewModelScope.launch(Dispatchers.IO) {
            data.populateDisplayNames(courseDataDB)
            activityData.postValue(data)
        }
    }
}
