/*
 * Holds a source locale, target locale, unit id and chapter number; equality and hashing cover all
 * four.
 */
package com.pelmebex.android.content.learning.assessment

data class FullPlacementLocation(private val sourceLocale: String, private val targetLocale: String, private val unitID: Int, private val chapterNumber: Int) {

    fun getSourceLocale() = sourceLocale

    fun getTargetLocale() = targetLocale

    fun getUnitID() = unitID

    fun getChapterNumber() = chapterNumber
}
