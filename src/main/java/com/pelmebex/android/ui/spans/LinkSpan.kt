/*
 * Clickable span that opens its URL through UIUtil when tapped and colors its text blue.
 */
package com.pelmebex.android.ui.spans

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.pelmebex.android.R
import com.pelmebex.android.ui.util.UIUtil

class LinkSpan(private val context: Context, private val url: String) : ClickableSpan() {

    override fun onClick(view: View) {
        UIUtil.openUrl(context, url)
    }

    override fun updateDrawState(ds: TextPaint) {
        // With no super call, the default ClickableSpan underline is not applied.
        ds.color = ContextCompat.getColor(context, R.color.blue)
    }
}
