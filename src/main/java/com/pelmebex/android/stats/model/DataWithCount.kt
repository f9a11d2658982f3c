/*
 * Pairs a chapter with a count that callers may change.
 */
package com.pelmebex.android.stats.model

internal data class DataWithCount(val chapterData: Chapter, var count: Int)
