/*
 * Shows course rows in a RecyclerView, binding each to an ESLCourseVM through data binding. A tap
 * reports that course's source dialect locale back to the owning EslCoursesActivity.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.content.navigation.dialects.ESLCourseVM
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.databinding.ItemEslCourseBinding

class ESLCourseAdapter(private val eslCoursesActivity: EslCoursesActivity)
    : RecyclerView.Adapter<ESLCourseAdapter.CourseViewHolder>() {

    private var courses: List<Course> = emptyList()

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val course = courses[position]
        holder.bind(course)
        // The listener is replaced on every bind and captures this position's course, so a
        // recycled row reports its current course.
        holder.binding.root.setOnClickListener {
            eslCoursesActivity.onSourceDialectSelected(course.sourceDialectLocale)
        }
    }

    /**
     * Only swaps the backing list; no notify method is called here.
     */
    fun setCourses(d: List<Course>) {
        courses = d
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val binding: ItemEslCourseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_esl_course, parent, false)
        return CourseViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return courses.size
    }

    class CourseViewHolder(val binding: ItemEslCourseBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(course: Course) {
            binding.setVm(ESLCourseVM(
                course
            ))
            // Applies the binding at once, so a recycled row shows its new course before layout,
            // not a frame later.
            binding.executePendingBindings()
        }
    }
}
