/*
 * Jackson deserializer that builds a Goal holding only its text; the other fields keep their
 * defaults.
 */
package com.pelmebex.android.content.room

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.deser.std.StdDeserializer

class GoalDeserializer @JvmOverloads constructor(
  vc: Class<Goal>? = null
) : StdDeserializer<Goal>(vc) {

  @SuppressLint("LogConditional")
  override fun deserialize(parser: JsonParser, ctx: DeserializationContext): Goal? {
    var goal: Goal? = null
    try {
      // A missing "body" makes get return null, so the next call throws. The catch then logs it
      // and returns null.
      val node = parser.codec.readTree<JsonNode>(parser)
      // This collects every "text" field found anywhere under body, in document order.
      val text = node.get("body").findValuesAsText("text")
      val fullGoalText = TextUtils.join("", text)
      goal = Goal(text = fullGoalText)
    } catch (e: Exception) {
      Log.e("GoalDeserializer", e.message, e)
    }

    return goal
  }
}
