/*
 * Lists a review's cards, showing each card's understood or target text depending on its
 * direction, and lets at most one card at a time expand into a nested list of details. The
 * expanded index lives in reviewCardsViewModel.position, so it survives view recycling. Each bind
 * reads it to choose the expanded or collapsed layout, and taps update it and ask for the affected
 * rows to be rebound.
 */
package com.pelmebex.android.content.learning.ltr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemCardReviewBinding
import com.pelmebex.android.longtermreview.model.Card
import com.pelmebex.android.longtermreview.model.LongTermReview

class ReviewCardAdapter(private val longTermReview: LongTermReview, private val reviewCardsViewModel: ReviewCardsViewModel, private val eslCourse: Boolean) : RecyclerView.Adapter<ReviewCardAdapter.VH>() {

    inner class VH(val binding: ItemCardReviewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return longTermReview.cards.size
    }

    private fun bindCollapsed(holder: VH) {
        holder.binding.infoImage.setImageResource(R.drawable.ic_info_inactive)
        holder.binding.infoImage.contentDescription = holder.binding.root.context.getString(R.string.more_information)
        holder.binding.cardDataList.visibility = View.GONE
        // Dropping the nested adapter and layout manager stops a recycled holder from keeping an
        // earlier card's detail list.
        holder.binding.cardDataList.adapter = null
        holder.binding.cardDataList.layoutManager = null
    }

    private fun bindExpanded(holder: VH, card: Card) {
        holder.binding.infoImage.setImageResource(R.drawable.ic_close_dark)
        holder.binding.infoImage.contentDescription = holder.binding.root.context.getString(R.string.collapse)

        holder.binding.cardDataList.layoutManager = LinearLayoutManager(holder.binding.root.context)
        // A new nested adapter is built on each expanded bind, so the details match the card being
        // bound.
        holder.binding.cardDataList.adapter = ReviewCardItemAdapter(longTermReview.metaDataMap, card, longTermReview.isRTLSourceLanguage())
        holder.binding.cardDataList.visibility = View.VISIBLE
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding.reviewText.text = if(longTermReview.cards[position].direction == Card.DIRECTION_SOURCE_TO_TARGET) {
            longTermReview.cards[position].line.getUnderstoodTextWithDirectionality(eslCourse)
        } else {
            longTermReview.cards[position].line.getTargetTextWithDirectionality(eslCourse)
        }
        if (reviewCardsViewModel.position == position) {
            bindExpanded(holder, longTermReview.cards[position])
        } else {
            bindCollapsed(holder)
        }
        // Toggles the expanded card, collapsing any previously expanded one
        holder.binding.root.setOnClickListener {
            // notifyItemChanged only schedules a rebind, so the rebind sees the position set
            // afterwards. For example, with card 2 open, tapping card 5 re-requests row 2, sets
            // position to 5 and re-requests row 5; on rebind, 2 collapses and 5 expands. Tapping
            // the open card sets NO_POSITION, which closes it.
            if (reviewCardsViewModel.position == position) {
                notifyItemChanged(reviewCardsViewModel.position)
                reviewCardsViewModel.position = RecyclerView.NO_POSITION
            } else {
                if (reviewCardsViewModel.position != RecyclerView.NO_POSITION) {
                    notifyItemChanged(reviewCardsViewModel.position)
                }
                reviewCardsViewModel.position = position
                notifyItemChanged(reviewCardsViewModel.position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(DataBindingUtil.inflate<ItemCardReviewBinding>(LayoutInflater.from(parent.context), R.layout.item_card_review, parent, false))
    }
}
