package com.pelmebex.android.subscriptions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelmebex.android.HubSupport
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
class ProbeTest {
    fun dump(v: View, depth: Int = 0) {
        if (!v.isShown) return
        val id = if (v.id > 0) try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "?" } else ""
        println("  ".repeat(depth) + v.javaClass.simpleName + " " + id + (if (v is TextView) " '" + v.text + "'" else "") + (if (v.hasOnClickListeners()) " [click]" else "") + " h=" + v.height)
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    @Test
    fun probe() {
        val hub = HubSupport.loggedInHub()
        HubSupport.settle(hub)
        dump(hub.binding.viewPager)
        val rv = hub.findViewById<androidx.recyclerview.widget.RecyclerView>(com.pelmebex.android.R.id.unitRecycler)
        for (p in 0 until rv.adapter!!.itemCount) { rv.scrollToPosition(p); HubSupport.settle(hub); println("POS $p type " + rv.adapter!!.getItemViewType(p)); rv.findViewHolderForAdapterPosition(p)?.let { dump(it.itemView, 1) } }
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); HubSupport.settle(hub)
        println("AFTER UNIT CLICK"); dump(hub.binding.viewPager)
        val clickables = mutableListOf<View>()
        fun collect(v: View) { if (!v.isShown) return; if (v.hasOnClickListeners()) clickables.add(v); if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(hub.binding.viewPager)
        clickables.lastOrNull()?.performClick(); HubSupport.settle(hub)
        println("AFTER CHAPTER CLICK"); dump(hub.binding.viewPager)
    }
}
