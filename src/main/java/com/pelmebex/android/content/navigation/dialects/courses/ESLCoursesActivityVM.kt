/*
 * Holds the course list for the ESL course screen. On creation it injects the database, then loads
 * all courses and the en-US dialect icon on the IO dispatcher and posts the list. filterCourses
 * narrows that in-memory copy by source dialect name and publishes the result to the same
 * LiveData. The Factory passes mode through, because the default factory cannot supply it.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.pelmebex.android.MangoApp
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.content.room.CourseDataDB
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ESLCoursesActivityVM (val mode : Int, application: Application) :
    AndroidViewModel(application) {
    private val coursesLiveData = MutableLiveData<List<Course>>()
    private var courses = emptyList<Course>()
    var icon: Drawable? = null

    @Inject
    lateinit var courseDataDB: CourseDataDB

    init {
        // Injection must come before the launch below, which reads courseDataDB.
        MangoApp.mangoAppComponent.injectESLCoursesActivityVM(this)

        // Until this finishes, courses is empty, so a filter call publishes an empty list.
        viewModelScope.launch(Dispatchers.IO) {
            courses = courseDataDB.getCourseDAO().getAllCourses()
            // Assigned on a background thread with no notification; readers see null until the
            // load completes.
            icon = courseDataDB.getDialectDAO().getDialectByLocale("en-US").iconDrawable(getApplication<Application>())
            coursesLiveData.postValue(courses)
        }
    }

    class ESLCAVMFactory(private val mode : Int,
                         private val application: Application) :
        ViewModelProvider.AndroidViewModelFactory(application) {
        /**
         * Ignores modelClass and always builds this type, so the unchecked cast holds only when
         * this VM is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ESLCoursesActivityVM(
                mode, application
            ) as T
        }
    }

    fun filterCourses(searchTerm: String) {
        // setValue must run on the main thread. Example: "spa" matches "Spanish" in any case. A
        // course with a null sourceDialect throws.
        coursesLiveData.setValue(if (searchTerm.isNotEmpty()) {
            courses.filter { it.sourceDialect!!.localizedName.contains(
                searchTerm,
                ignoreCase = true)
            }
        } else {
            courses
        })
    }


    /**
     * The mutable type is returned, so callers can also push values into it.
     */
    fun getCoursesLiveData(): MutableLiveData<List<Course>> {
        return coursesLiveData
    }

}
