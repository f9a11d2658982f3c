/*
 * Ranks sentence-builder exercises in three levels. Their JSON and parcel form is the 1-based
 * ordinal, from LOW=1 to HIGH=3, so reordering the constants changes every stored value.
 */
package com.pelmebex.android.stats.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue
import kotlin.jvm.JvmStatic

@Keep
enum class SentenceBuilderDifficulty {
  LOW,
  MEDIUM,
  HIGH;

  @JsonValue
  fun toValue(): Int = this.ordinal + 1

  companion object {
    @JvmStatic
    @JsonCreator
    fun fromValue(value: Int): SentenceBuilderDifficulty {
      // A value outside 1..3 throws ArrayIndexOutOfBoundsException; for example, 0 becomes index
      // -1.
      return values()[value - 1]
    }
  }
}
