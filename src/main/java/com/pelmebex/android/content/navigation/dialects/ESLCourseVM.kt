/*
 * Holds a single course for binding and adds no behavior.
 */
package com.pelmebex.android.content.navigation.dialects

import com.pelmebex.android.content.room.Course

class ESLCourseVM(val course: Course) {}
