/*
 * Shows dialects in a RecyclerView and turns a tap on one into a call back into
 * DialectListActivity. When not searching, the list starts with a main header, then a section
 * header, and, if top dialects are set, a second section header after them. When searching, it
 * shows only the dialect rows. getItemViewType maps each position to 2 (main header), 1 (section
 * header) or 0 (dialect), and onBindViewHolder subtracts the headers above a row to find its index
 * in dialects.
 */
package com.pelmebex.android.content.navigation.dialects

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.databinding.ItemDialectBinding
import com.pelmebex.android.databinding.ItemDialectHeaderBinding
import com.pelmebex.android.databinding.ItemDialectHeaderMainBinding

class DialectAdapter(private val dialectListActivity: DialectListActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * An "en-US" dialect opens the courses screen, passing the on-screen x and y of the row's
         * icon and name text. Any other dialect goes to selectDialect together with the
         * free-access flag of the view model bound to that row.
         */
        private fun onDialectSelected(dialect: Dialect, holder: RecyclerView.ViewHolder, dialectAdapter: DialectAdapter, view: View) {
            if (dialect.locale == "en-US") {
                // Open courses view
                val locationIcon = intArrayOf(0, 0)
                // The cast holds because the click listener is only set on view type 0 rows, which
                // always use DialectViewHolder.
                val dialectViewHolder = holder as DialectViewHolder
                dialectViewHolder.binding.icon.getLocationOnScreen(locationIcon)
                val locationText = intArrayOf(0, 0)
                dialectViewHolder.binding.nameText.getLocationOnScreen(locationText)
                dialectAdapter.dialectListActivity.openCoursesWithAnimation(locationIcon[0], locationIcon[1], locationText[0], locationText[1])
            } else {
                dialectAdapter.dialectListActivity.selectDialect(dialect, (holder as DialectViewHolder).binding.dialect!!.isFreeAccess)
            }
        }
    }

    /**
     * When true, no headers are counted or bound. Setting it does not notify the adapter, so the
     * new layout only appears at the next setDialects.
     */
    private var searching: Boolean = false
    /**
     * The number of entries at the head of dialects that go under the first section header; zero
     * means there is no top section and only one section header.
     */
    private var topDialectCount: Int = 0
    private var dialects = listOf<Dialect>()

    class DialectViewHolder(val binding: ItemDialectBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(dialect: Dialect) {
            binding.dialect = DialectVM(dialect)
            binding.executePendingBindings()
        }
    }

    class HeaderViewHolder(private val binding: ItemDialectHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setTitle(title: String) {
            binding.titleText.setText(title)
            binding.executePendingBindings()
        }
    }

    class HeaderMainViewHolder(private val binding: ItemDialectHeaderMainBinding) : RecyclerView.ViewHolder(binding.root) {
    }

    fun setSearching(searching: Boolean) {
        this.searching = searching
    }

    /**
     * Replaces the whole list and rebinds every row, so this also applies any change made earlier
     * through setSearching.
     */
    fun setDialects(topDialectCount: Int, dialects: List<Dialect>) {
        this.topDialectCount = topDialectCount
        this.dialects = dialects
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // NOTE : when not searching, a main header and one or two section headers are added to the dialects
        return if (searching) dialects.size else {
            // Example, not searching: with 10 dialects and topDialectCount 3 the count is 13; with
            // topDialectCount 0 it is 12.
            if (topDialectCount > 0) dialects.size + 3 else dialects.size + 2
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (!searching && position == 0) {
            2
        } else if (!searching && (position == 1 || (topDialectCount > 0 && position == topDialectCount + 2))) {
            1
        } else {
            0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            1 -> {
                val binding = DataBindingUtil.inflate<ItemDialectHeaderBinding>(LayoutInflater.from(parent.context),
                        R.layout.item_dialect_header, parent, false)
                HeaderViewHolder(binding)
            }
            2 -> {
                val binding = DataBindingUtil.inflate<ItemDialectHeaderMainBinding>(LayoutInflater.from(parent.context),
                        R.layout.item_dialect_header_main, parent, false)
                HeaderMainViewHolder(binding)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ItemDialectBinding>(LayoutInflater.from(parent.context), R.layout.item_dialect, parent, false)
                DialectViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                val headerViewHolder = holder as HeaderViewHolder

                // Position 1 is titled as the top section only when top dialects exist. Otherwise,
                // and for the later header, the title is the full list.
                if (position == 1 && topDialectCount > 0) {
                    // Header: Top languages
                    headerViewHolder.setTitle(dialectListActivity.getString(R.string.popular_languages))
                } else {
                    // Header: All languages
                    headerViewHolder.setTitle(dialectListActivity.getString(R.string.all_languages))
                }
            }
            0 -> {
                val dialectViewHolder = holder as DialectViewHolder
                // We must adjust the position by the number of headers before this dialect
                val adjustedPosition = if (searching) {
                    position
                } else if (topDialectCount > 0 && position > topDialectCount + 1) {
                    position - 3
                } else {
                    position - 2
                }
                val dialect = dialects[adjustedPosition]
                dialectViewHolder.bind(dialect)

                // The listener is set again on each bind because holders are recycled, so it must
                // capture the dialect now shown in that row.
                val listener = View.OnClickListener { view ->
                    onDialectSelected(dialect, holder, this, view)
                }

                dialectViewHolder.binding.root.setOnClickListener(listener)
            }
        }
    }
}
