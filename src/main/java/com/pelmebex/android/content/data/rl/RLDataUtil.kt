/*
 * Derives state from one RLPassage: whether all of its questions are answered, clearing their
 * selections, and a flat list of lines tagged by speaker. The answered flag and the line list are
 * each computed on first read and then cached.
 */
package com.pelmebex.android.content.data.rl

class RLDataUtil(private val rlPassage: RLPassage) {
    private var extendedLines: List<LineExtended>? = null

    inner class LineExtended(val line: PassageLine, val speakerNum: Int)

    /**
     * Computed on first read: false if any question still holds -1, otherwise true, which includes
     * a passage with no questions.
     */
    var allAnswered: Boolean? = null
        get() {
            if (field == null) {
                for (question in rlPassage.questions) {
                    if (question.selectedAnswer == -1) {
                        field = false
                        break
                    }
                }
                if (field == null) {
                    field = true
                }
            }
            return field
        }
        private set

    fun resetAnswers(): Boolean {
        for (question in rlPassage.questions) {
            question.selectedAnswer = -1
        }
        return true
    }

    /**
     * Walks each speaker paragraph, then each inner list, then each line in order, pairing every
     * line with its paragraph's speakerNum.
     */
    fun getExtendedLines(): List<LineExtended>? {
        if (extendedLines == null) {
            val extendedLineList: MutableList<LineExtended> = ArrayList()
            for (paragraph in rlPassage.speakerParagraphs) {
                for (lines in paragraph.paragraphs) {
                    for (line in lines) {
                        extendedLineList.add(LineExtended(line, paragraph.speakerNum))
                    }
                }
            }
            extendedLines = extendedLineList
        }
        return extendedLines
    }
}
