/*
 * Builds a Room Course entity from one JSON object while Jackson reads a course. The whole node is
 * read into a tree and its fields are copied into the entity. Any failure is logged, reported to
 * Bugsnag and turned into a null result rather than thrown.
 */
package com.pelmebex.android.content.data.courses

import android.text.TextUtils
import android.util.Log
import com.bugsnag.android.Bugsnag
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.core.TreeNode
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer
import com.pelmebex.android.content.room.Course

class CourseDeserializer @JvmOverloads constructor(clazz: Class<Course>? = null) : StdDeserializer<Course>(clazz) {

    override fun deserialize(parser: JsonParser, ctx: DeserializationContext): Course? {
        try {
            val treeNode: TreeNode = parser.codec.readTree(parser)
            val jsonCourse: JsonNode = treeNode as JsonNode
            // A missing course_id, localized_title, tag_names or dialect field gives a null node
            // here. The resulting exception is caught below, so the course comes back null.
            val courseId: String = jsonCourse["course_id"].asText()
            // The id is expected to be dotted. For example, "3.17" gives appNumber 3 and
            // courseNumber 17. An id with no dot fails at ids[1] and yields null.
            val ids = courseId.split(".")
            val title: String = jsonCourse["localized_title"].asText()
            val tagNames: JsonNode = jsonCourse["tag_names"]
            // Joins each element node's string form with commas into a single tags string.
            val tags = TextUtils.join(",", tagNames.toList())
            val sourceDialect: String = jsonCourse["source_dialect"].asText()
            val targetDialect: String = jsonCourse["target_dialect"].asText()
            val course = Course(courseId, title, tags, null, targetDialect, sourceDialect, false)
            course.appNumber = ids[0].toInt()
            course.courseNumber = ids[1].toInt()
            // json_path is optional, so it is only set when the key is present.
            if (jsonCourse.has("json_path")) {
                course.jsonPath = jsonCourse["json_path"].asText()
            }
            return course
        } catch (e: Exception) {
            Log.e("CourseDeserializer", e.localizedMessage, e)
            Bugsnag.notify(e)
        }
        return null
    }
}
