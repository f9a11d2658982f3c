/*
 * Fills the expanded detail list of one review card. Row 0 shows a memory widget for the card, and
 * each following row shows one translated metadata category and option. The pairs are computed
 * once at construction from the card's line metadata and the given map, so later map changes are
 * not seen. Row backgrounds alternate, and the key and value columns swap sides for right-to-left
 * source languages.
 */
package com.pelmebex.android.content.learning.ltr

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemMemorizationCardReviewBinding
import com.pelmebex.android.databinding.ItemMetaDataCardReviewBinding
import com.pelmebex.android.longtermreview.model.Card
import javax.inject.Inject

class ReviewCardItemAdapter(metaDataMap: Map<String, String>?, val card: Card, private val rtlSourceLanguage: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val MEMORIZATION = 0
        const val META_DATA = 1
    }

    private val metaDataPairs: List<Pair<String, String>>

    @Inject
    lateinit var context: Context

    init {
        MangoApp.mangoAppComponent.injectReviewCardItemAdapter(this)
        // A null map or null line metadata both yield no metadata rows, leaving only the
        // memorization row.
        metaDataPairs = if(metaDataMap != null) {
            card.line.metaData?.buildMetaDataPairs(metaDataMap) ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Adds one row for the memorization entry, so the count is never below 1; two pairs give 3
     * rows.
     */
    override fun getItemCount(): Int = metaDataPairs.size + 1

    override fun getItemViewType(position: Int): Int = when(position) {
        0 -> MEMORIZATION
        else -> META_DATA
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is MemorizationVH) {
            holder.binding.memoryWidget.setState(card)
            holder.binding.rootLayout.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.review_start_data_bg)
        } else if (holder is MetaDataVH) {
            // Row 0 also gets the shaded background, so rows 0, 2 and 4 are shaded and metadata
            // rows alternate starting unshaded at row 1.
            if (position % 2 == 0) { // Even rows
                holder.binding.rootLayout.background = ContextCompat.getDrawable(holder.binding.root.context, R.drawable.review_start_data_bg)
            } else {
                holder.binding.rootLayout.background = null
            }

            // Position minus one indexes the pairs because row 0 is the memorization row, so row 1
            // shows pair 0. In RTL mode the key goes in the right view and the value in the left
            // view, with the same styles as the left-to-right case.
            if (rtlSourceLanguage) {
                // include alignment for both keys and values
                holder.binding.right.text = metaDataPairs[position - 1].first
                TextViewCompat.setTextAppearance(holder.binding.right, R.style.TextAppearance_SmallText)
                holder.binding.right.gravity = Gravity.START
                holder.binding.left.text = metaDataPairs[position - 1].second
                TextViewCompat.setTextAppearance(holder.binding.left, R.style.TextAppearance_BodySmall)
                holder.binding.left.gravity = Gravity.END
            } else {
                holder.binding.left.text = metaDataPairs[position - 1].first
                TextViewCompat.setTextAppearance(holder.binding.left, R.style.TextAppearance_SmallText)
                holder.binding.left.gravity = Gravity.START
                holder.binding.right.text = metaDataPairs[position - 1].second
                TextViewCompat.setTextAppearance(holder.binding.right, R.style.TextAppearance_BodySmall)
                holder.binding.right.gravity = Gravity.END
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than MEMORIZATION gets a metadata holder, which matches
        // getItemViewType returning only the two constants.
        return when(viewType) {
            MEMORIZATION -> MemorizationVH(DataBindingUtil.inflate<ItemMemorizationCardReviewBinding>(LayoutInflater.from(parent.context), R.layout.item_memorization_card_review, parent, false))
            else -> MetaDataVH(DataBindingUtil.inflate<ItemMetaDataCardReviewBinding>(LayoutInflater.from(parent.context), R.layout.item_meta_data_card_review, parent, false))
        }
    }

    private class MetaDataVH(val binding: ItemMetaDataCardReviewBinding) : RecyclerView.ViewHolder(binding.root)

    private class MemorizationVH(val binding: ItemMemorizationCardReviewBinding) : RecyclerView.ViewHolder(binding.root)
}
