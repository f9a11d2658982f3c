/*
 * Supplies a three-page pager behind a review card. Only the middle page has visible content, a
 * coloured backing with an icon, while pages 0 and 2 inflate an invisible layout.
 * setGreenBackground and setRedBackground restyle that middle page.
 */
package com.pelmebex.android.content.learning.ltr

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemCardSlideBackingBinding
import com.pelmebex.android.longtermreview.model.Card

class ReviewCardBackgroundAdapter(private val card: Card) : PagerAdapter() {
    /**
     * Set only when page 1 is instantiated, and replaced if it is instantiated again. Calling
     * either colour method before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ItemCardSlideBackingBinding

    override fun getCount(): Int {
        return 3

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // Each page is keyed by its own root view, which is what instantiateItem returns.
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(container.context)
        val view = if (position == 1) {
            binding = DataBindingUtil.inflate<ItemCardSlideBackingBinding>(inflater, R.layout.item_card_slide_backing, container, false)
            binding.root
        } else {
            inflater.inflate(R.layout.item_card_slide_invis, container, false)
        }

        // The pager expects instantiateItem to add the page view to the container itself.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    fun setGreenBackground() {
        binding.background.background = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_slide_backing_green)
        binding.bgIcon.setImageResource(R.drawable.ic_tick_inactive)
    }

    fun setRedBackground() {
        binding.background.background  = ContextCompat.getDrawable(binding.root.context, R.drawable.bg_card_slide_backing_red)
        binding.bgIcon.setImageResource(R.drawable.ic_struggled)
    }
}
