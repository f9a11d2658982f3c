/*
 * Lists review cards with their target and understood text, a memory widget, and a colour and icon
 * chosen by card state, and lets at most one row per adapter be expanded. The expanded position is
 * kept in reviewProgressViewModel.tabCounts at index adapterId, where -1 means no row is expanded,
 * so several adapters can share one view model and each keep its own expanded row. Row taps only
 * update that slot and request rebinds, and onBindViewHolder derives the expanded or collapsed
 * layout from it.
 */
package com.pelmebex.android.content.learning.ltr

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.content.data.lessons.joinBodyText
import com.pelmebex.android.databinding.ItemLtrProgressBinding
import com.pelmebex.android.longtermreview.LongTermReviewManager
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.ui.util.isRtl

class ReviewProgressAdapter(val cards: List<Card>,
                            private val reviewProgressViewModel: ReviewProgressViewModel,
                            val ltrActivityViewModel: LTRActivityViewModel,
                            private val adapterId: Int) :
        RecyclerView.Adapter<ReviewProgressAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.target.text = cards[position].line.getTargetTextWithDirectionality(ltrActivityViewModel.isPlaying)
        holder.binding.source.text = cards[position].line.getUnderstoodTextWithDirectionality(ltrActivityViewModel.isPlaying)
        holder.binding.memoryWidget.setState(cards[position])
        // Colour by card state
        @ColorRes val color = cards[position].state.let {
            when (it) {
                0 -> R.color.newBluePrimary
                1 -> R.color.green
                else -> R.color.red
            }
        }
        // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the chosen one.
        holder.binding.iconBackground.background.setColorFilter(
                ContextCompat.getColor(holder.binding.root.context, color),
                PorterDuff.Mode.SRC_IN
        )
        // The icon is given a state image and made visible only under a right-to-left context;
        // otherwise its visibility and image are left as they are.
        if (isRtl(holder.binding.root.context)) {
            holder.binding.icon.visibility = View.VISIBLE
            holder.binding.icon.setImageResource(
                    when (cards[position].state) {
                        0 -> R.drawable.ic_memory_trophy
                        1 -> R.drawable.ic_check
                        else -> R.drawable.ic_close
                    }
            )
        }
        // Both branches set all four properties, so a recycled holder never keeps the expanded or
        // collapsed look of the row it showed before.
        if (reviewProgressViewModel.tabCounts[adapterId] == position) {
            holder.binding.closeButton.visibility = View.VISIBLE
            holder.binding.memoryWidget.visibility = View.GONE
            holder.binding.source.maxLines = Int.MAX_VALUE
            holder.binding.target.maxLines = Int.MAX_VALUE
        } else {
            holder.binding.closeButton.visibility = View.GONE
            holder.binding.memoryWidget.visibility = View.VISIBLE
            holder.binding.source.maxLines = 1
            holder.binding.target.maxLines = 1
        }
        holder.binding.speakerButton.setOnClickListener {
            val target = cards[position].line.target
            // With no target line nothing happens; spokenText can still be set to null when
            // bodyParts is null, and audio plays only when an audio file is named, with that name
            // appended directly to the base directory.
            if (target != null) {
                ltrActivityViewModel.spokenText.value = target.bodyParts?.joinBodyText()

                val audioFile = target.audioFile
                if (audioFile != null) {
                    ltrActivityViewModel.mangoMediaPlayer.playAudioPath(
                            LongTermReviewManager.getAudioBaseDir() + audioFile,
                            false
                    )
                }
            }
        }
        // Expands the tapped row and collapses the previously expanded one
        holder.binding.root.setOnClickListener {
            // Example: with slot 2 expanded, tapping row 5 rebinds rows 2 and 5 so 2 collapses and
            // 5 expands; tapping 5 again rebinds it and stores -1. The rebind happens on a later
            // layout pass and so reads the updated slot, and -1 itself is never passed to
            // notifyItemChanged.
            if (reviewProgressViewModel.tabCounts[adapterId] == position) {
                notifyItemChanged(reviewProgressViewModel.tabCounts[adapterId])
                reviewProgressViewModel.tabCounts[adapterId] = -1
            } else {
                if (reviewProgressViewModel.tabCounts[adapterId] != -1) {
                    notifyItemChanged(reviewProgressViewModel.tabCounts[adapterId])
                }
                reviewProgressViewModel.tabCounts[adapterId] = position
                notifyItemChanged(reviewProgressViewModel.tabCounts[adapterId])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding: ItemLtrProgressBinding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.context), R.layout.item_ltr_progress, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = cards.size

    inner class VH(val binding: ItemLtrProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
