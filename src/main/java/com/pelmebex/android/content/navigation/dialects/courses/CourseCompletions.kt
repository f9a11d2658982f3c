/*
 * Builds a lesson-completion tree for each course, limited to the units the user may see. It then
 * marks completed lessons from stats and keeps the last slide with the newest position timestamp
 * across all courses. Everything is computed once in init, and later calls only read the maps.
 * getCompletion turns the tree into fractions, isAvailable decides access, and isLastSlide checks
 * whether the remembered slide falls inside a given unit or chapter.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.Course
import com.pelmebex.android.stats.StatsWrapper
import com.talmenex.stats.android.StatsManager
import com.talmenex.stats.model.CoreStatsSlideRef

class CourseCompletions(val courses: List<Course>) {

  /**
   * Nested as course id, unit number, chapter number and lesson number, with true once the lesson
   * is completed.
   */
  private val completionMap = HashMap<String, HashMap<Int, HashMap<Int, HashMap<Int, Boolean>>>>()
  /**
   * Keyed by unitId, not by unit number as completionMap is.
   */
  val unitDataMap = HashMap<Int, UnitData>()
  var lastSlideRef: CoreStatsSlideRef? = null

  class UnitData(val numberOfChapters: Int, val numberOfLessons: Int) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is UnitData) return false

      if (numberOfChapters != other.numberOfChapters) return false
      if (numberOfLessons != other.numberOfLessons) return false

      return true
    }

    override fun hashCode(): Int {
      var result = numberOfChapters.hashCode()
      result = 31 * result + numberOfLessons.hashCode()
      return result
    }

    override fun toString(): String {
      return "UnitData(numberOfChapters=$numberOfChapters, numberOfLessons=$numberOfLessons)"
    }
  }

  init {
    var updateTime = 0L
    for (course in courses) {
      completionMap[course.courseId] = HashMap()
      val userUnits = course.units!!.subList(0, course.getUnitLimitForUser())
      for (unit in userUnits) {
        completionMap[course.courseId]!![unit.number] = HashMap()
        var unitLessons = 0
        for (chapter in unit.chapters) {
          completionMap[course.courseId]!![unit.number]!![chapter.number] = HashMap()
          val lessons = chapter.learningExercises()
          for (lesson in lessons) {
            // Exercises numbered -1 are neither counted nor tracked.
            if (lesson.lessonNumber != -1) {
              unitLessons++
              completionMap[course.courseId]!![unit.number]!![chapter.number]!![lesson.lessonNumber] = false
            }
          }
        }
        unitDataMap[unit.unitId] = UnitData(unit.chapters.size, unitLessons)
      }
      StatsWrapper.getLastSlideRef(course.courseId)?.let {
        val courseStudyTime = StatsManager.getUserStats().getPositionTimestamp(course.courseId)
        // Strictly greater, so on equal timestamps the earlier course keeps its slide, and a
        // timestamp of 0 never sets one.
        if (courseStudyTime > updateTime) {
          lastSlideRef = it
          updateTime = courseStudyTime
        }
      }
      val completedLessons = StatsWrapper.getCompletedLessons(course.courseId)
      for (completedLesson in completedLessons) {
        completionMap[course.courseId]?.let {
          it[completedLesson.unitNum]?.let {
            it[completedLesson.chapterNum]?.let {
              // Completed lessons with no slot in the tree, such as ones beyond the user's unit
              // limit, are skipped instead of added.
              if (!it.containsKey(completedLesson.lessonNum)) {
                return@let
              }
              it[completedLesson.lessonNum] = true
            }
          }
        }
      }
    }
  }

  private fun getChapterCompletion(courseId: String, unitNum: Int, chapterNum: Int): Float {
    return completionMap[courseId]?.get(unitNum)?.get(chapterNum)?.let {
      // A chapter with 2 of 3 lessons done gives 0.667; one with no tracked lessons divides 0 by 0
      // and gives NaN.
      it.values.filter { it }.size.toFloat() / it.size
    } ?: 0f
  }

  private fun getUnitCompletion(courseId: String, unitNum: Int): Float {
    var i = 0f
    var j = 0f
    val chapters = completionMap[courseId]?.get(unitNum)?.values ?: return 0f
    chapters.forEach {
      i += it.values.filter { it }.size
      j += it.size
    }
    // Lessons are pooled across chapters, so chapters at 1/2 and 3/3 give 4/5 = 0.8 rather than
    // their 0.75 mean.
    return i / j
  }

  fun getCompletion(courseId: String, unitNum: Int, chapterNum: Int?): Float {
    return if (chapterNum != null) {
      getChapterCompletion(courseId, unitNum, chapterNum)
    } else {
      getUnitCompletion(courseId, unitNum)
    }
  }

  fun isAvailable(courseId: String, unitNum: Int, chapterNum: Int?): Boolean {
    // Unit 1 as a whole, or its first chapter, is always open.
    if (unitNum == 1 && chapterNum.let { it == null || it == 1 }) {
      return true
    }
    return LoginManager.user?.userCourses?.get(courseId)?.available ?: false
  }

  fun isLastSlide(courseId: String, unitNum: Int, chapterNum: Int?): Boolean {
    // A null chapter matches any chapter of the unit; with no last slide the result is false.
    return lastSlideRef?.let {
      it.courseId == courseId && it.unitNum == unitNum &&
          chapterNum?.let { ch -> it.chapterNum == ch } ?: true
    } ?: false
  }

}
