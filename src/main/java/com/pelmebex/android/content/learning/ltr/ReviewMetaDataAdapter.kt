/*
 * Each row takes one Pair: first is styled as SmallText with START gravity, second as BodySmall
 * with END gravity, and rtlLanguage only decides whether the left or the right view receives each
 * of them. The flag is fixed for the adapter's lifetime, so every row takes the same branch, and
 * an empty list simply yields no rows.
 */
package com.pelmebex.android.content.learning.ltr

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemMetaDataReviewBinding

/**
 * Lists metadata as label/value pairs; the columns swap for right-to-left languages.
 */

class ReviewMetaDataAdapter(private val metaData: List<Pair<String, String>>, private val rtlLanguage: Boolean) :
        RecyclerView.Adapter<ReviewMetaDataAdapter.VH>() {

    override fun onBindViewHolder(holder: VH, position: Int) {
        // START and END are relative gravities, so the side they resolve to follows each view's
        // layout direction, not the left or right name of the view.
        if (rtlLanguage) {
            holder.binding.right.text = metaData[position].first
            TextViewCompat.setTextAppearance(holder.binding.right, R.style.TextAppearance_SmallText)
            holder.binding.right.gravity = Gravity.START

            holder.binding.left.text = metaData[position].second
            TextViewCompat.setTextAppearance(holder.binding.left, R.style.TextAppearance_BodySmall)
            holder.binding.left.gravity = Gravity.END
        } else {
            holder.binding.left.text = metaData[position].first
            TextViewCompat.setTextAppearance(holder.binding.left, R.style.TextAppearance_SmallText)
            holder.binding.left.gravity = Gravity.START

            holder.binding.right.text = metaData[position].second
            TextViewCompat.setTextAppearance(holder.binding.right, R.style.TextAppearance_BodySmall)
            holder.binding.right.gravity = Gravity.END
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        // The parent is passed only for layout parameters; attachToParent is false because
        // RecyclerView attaches the item view itself.
        val binding: ItemMetaDataReviewBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_meta_data_review, parent, false)
        return VH(binding)
    }

    override fun getItemCount(): Int = metaData.size

    inner class VH(val binding: ItemMetaDataReviewBinding) : RecyclerView.ViewHolder(binding.root)
}
