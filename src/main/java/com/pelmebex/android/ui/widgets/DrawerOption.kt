/*
 * Holds the icon, label, tap actions and new-badge flag for one drawer row.
 */
package com.pelmebex.android.ui.widgets

data class DrawerOption(
    val icon: Int,
    val callback: () -> Unit,
    val label: String,
    val infoCallback: (() -> Unit)? = null,
    val infoADALabel: String? = null,
    val new: Boolean=false
)
