/*
 * Keeps the state of one sentence-building exercise: the exercise itself, its quiz hash, the
 * shuffled word bank and the words chosen so far. The bank is shuffled once in init, and the
 * setters replace whole lists, so callers must pass both lists back whole to keep them current.
 */
package com.pelmebex.android.content.learning.assessment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.stats.model.SentenceBuilder
import com.pelmebex.android.stats.model.WordBank

class SentenceBuilderFragmentVM(private val sentenceBuilder: SentenceBuilder, private val quizHash: Int) : ViewModel() {

    fun getSentenceBuilder() = sentenceBuilder

    /**
     * Starts empty; nothing counts as selected until setSelectedWords is called.
     */
    private var selectedWords: List<WordBank> = listOf()

    private var wordBank: List<WordBank> = listOf()

    init {
        wordBank = sentenceBuilder.wordBank.shuffled()
    }

    fun setSelectedWords(selectedWords: List<WordBank>) {
        this.selectedWords = selectedWords
    }

    fun setWordBank(wordBank: List<WordBank>) {
        this.wordBank = wordBank
    }

    fun getWordBank() = wordBank

    fun getSelectedWords() = selectedWords

    fun getQuizHash() = quizHash

    class SBVMFactory(
        private val sentenceBuilder: SentenceBuilder,
        private val quizHash: Int) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SentenceBuilderFragmentVM(sentenceBuilder, quizHash) as T
        }
    }
}
