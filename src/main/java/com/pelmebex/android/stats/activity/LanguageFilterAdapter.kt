/*
 * Lists a fixed all-courses row followed by every language in the set and tracks one selected row.
 * Position 0 means no language filter, and position n maps to the set element at n - 1, using the
 * set's iteration order both when binding and when reading the choice back. Tapping a row moves
 * the selection and redraws only the old and new rows; the owner reads the result through
 * getSelectedLanguage.
 */
package com.pelmebex.android.stats.activity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemLanguageBinding

class LanguageFilterAdapter(private val languages: Set<String>, currentSelectedLanguage: String?) :
    RecyclerView.Adapter<LanguageFilterAdapter.LanguageFilterItemViewHolder>() {

    /**
     * null selects row 0; otherwise the set index is shifted by one, so "B" in {A, B} gives 2. A
     * name not in the set gives indexOf -1 and so also falls back to row 0.
     */
    private var selectedPosition =
        if (currentSelectedLanguage == null) 0 else languages.indexOf(currentSelectedLanguage) + 1

    inner class LanguageFilterItemViewHolder(private val itemActivityBinding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(itemActivityBinding.root) {

        @SuppressLint("SyntheticAccessor")
        fun bind(language: String, position: Int) {
            itemActivityBinding.languageText.text = language
            itemActivityBinding.root.isSelected = selectedPosition == position

            itemActivityBinding.root.setOnClickListener {
                // Tapping the row that is already selected changes nothing.
                if (position != selectedPosition) {
                    val prevPosition = selectedPosition
                    selectedPosition = position

                    // Both rows are rebound so the old one loses isSelected and the new one gains
                    // it.
                    notifyItemChanged(prevPosition)
                    notifyItemChanged(selectedPosition)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: LanguageFilterItemViewHolder, position: Int) {
        if (position == 0) {
            holder.bind(holder.itemView.context.getString(R.string.all_courses), position)
        } else {
            val language = languages.elementAt(position - 1)
            holder.bind(language, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageFilterItemViewHolder {
        val binding = DataBindingUtil.inflate<ItemLanguageBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_language,
            parent,
            false
        )
        return LanguageFilterItemViewHolder(binding)
    }

    /**
     * One extra row for the all-courses entry, so an empty set still shows one row.
     */
    override fun getItemCount(): Int = languages.size + 1

    /**
     * Row 0 maps back to null, which callers treat as no filter.
     */
    fun getSelectedLanguage(): String? =
        if (selectedPosition == 0) null else languages.elementAt(selectedPosition - 1)

    fun getSelectedPosition() = selectedPosition

}
