/*
 * A numbered, titled entry with an optional click listener, null by default.
 */
package com.pelmebex.android.content.data.rl

import android.view.View

data class StartItem(
    val number: Int,
    val title: String,
    val viewCallback: View.OnClickListener? = null
)
