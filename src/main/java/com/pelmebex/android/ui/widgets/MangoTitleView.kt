/*
 * Inflates a title layout into this ConstraintLayout and fills its title TextView from the
 * mangoTitleText attribute, or with empty text when that attribute is absent.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelmebex.android.R

/**
 * A title view with an optional "need help" button
 */
class MangoTitleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                               defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Read from the TextView each time, so it reflects later setTitleText calls.
     */
    val titleText: CharSequence
        get() = findViewById<TextView>(R.id.mangoTitleView).text

    fun setTitleText(titleText: String) {
        findViewById<TextView>(R.id.mangoTitleView).text = titleText
    }

    init {
        val typedArr = context.obtainStyledAttributes(attrs, R.styleable.MangoTitleView, 0, 0)
        // Defaults to true when the attribute is not set.
        val displayNeedHelp = typedArr.getBoolean(R.styleable.MangoTitleView_displayNeedHelp, true)
        val title = typedArr.getString(R.styleable.MangoTitleView_mangoTitleText) ?: ""
        typedArr.recycle()

        inflate(context, R.layout.mango_title_view, this)

        setTitleText(title)

        // When displayNeedHelp is true, including the default case, the need-help button is set to
        // GONE; otherwise it keeps the layout's visibility.
        if (displayNeedHelp) {
            findViewById<TextView>(R.id.mangoTitleViewBtnNeedHelp).visibility = View.GONE
        }
    }
}
