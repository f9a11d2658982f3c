/*
 * Lists a passage's vocabulary, with each row showing the vocab's targetText, its phonetic when
 * present and its sourceText; tapping a row plays that item's audio. The media player is injected
 * in init, so it is ready before any row is bound or tapped.
 */
package com.pelmebex.android.content.learning.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.PassageVocab
import com.pelmebex.android.databinding.ItemRlNewVocabBinding
import com.pelmebex.android.util.MangoMediaPlayer
import javax.inject.Inject

class RLNewVocabAdapter(
    private val vocabs: List<PassageVocab>,
    private val baseDirectory: String
) : RecyclerView.Adapter<RLNewVocabAdapter.VH>() {

    @Inject
    lateinit var mangoMediaPlayer: MangoMediaPlayer

    /**
     * playVocabAudio reads the lateinit player, so without this injection the first tap would
     * throw.
     */
    init{
        MangoApp.mangoAppComponent.injectRLNewVocabAdapter(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: ItemRlNewVocabBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_rl_new_vocab,
            parent,
            false
        )

        return VH(binding)
    }

    override fun getItemCount() = vocabs.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.sourceText.text = vocabs[position].targetText
        val phonetic = vocabs[position].phonetic
        // A null phonetic hides the view.
        if (phonetic != null) {
            holder.binding.phoneticText.visibility = View.VISIBLE
            holder.binding.phoneticText.text = phonetic
        } else {
            holder.binding.phoneticText.visibility = View.GONE
        }
        holder.binding.translationText.text = vocabs[position].sourceText

        // The position is captured at bind time, and since the adapter never changes vocabs, it
        // still points at the same item when clicked.
        holder.binding.root.setOnClickListener {
            playVocabAudio(position)
        }
    }

    private fun playVocabAudio(position: Int) {
        // The path is built by plain concatenation, so baseDirectory needs its own trailing
        // separator: base/ plus clip.mp3 gives base/clip.mp3.
        mangoMediaPlayer.playAudioPath(baseDirectory + vocabs[position].audio, true)
    }

    inner class VH(val binding: ItemRlNewVocabBinding) : RecyclerView.ViewHolder(binding.root)
}
