/*
 * Builds a back control by inflating a fixed layout into this ConstraintLayout and setting up its
 * label and icon from XML attributes during construction. All attributes are read once in init,
 * and the TypedArray is recycled before inflation. Of these values, only the large-text flag is
 * kept in a field, because text sizing waits until onAttachedToWindow. The hide and inverse flags
 * and the label are applied at once to the inflated children and are not stored.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmebex.android.R
import com.pelmebex.android.ui.util.applyTextSize

class MangoBackButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val largeText: Boolean

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MangoBackButton, 0, 0)
        largeText = typedArray.getBoolean(1, false)
        val hide = typedArray.getBoolean(2, false)
        // Uses the app's generic back string when no backText attribute is given.
        val stringResource = typedArray.getString(R.styleable.MangoBackButton_backText) ?: context.getString(R.string.back)
        val inverse = typedArray.getBoolean(3, false)
        typedArray.recycle()
        ConstraintLayout.inflate(context, R.layout.mango_back_button, this)
        findViewById<TextView>(R.id.mangoTvBack).apply {
            if (hide)
                visibility = View.GONE
            // Copies the container's accessibility setting as it stands at construction; changing
            // it on the container later does not reach the children.
            importantForAccessibility = this@MangoBackButton.importantForAccessibility
            if (inverse) {
                setTextColor(Color.WHITE)
            }
            text = stringResource
        }
        findViewById<ImageView>(R.id.mangoBtnBack).apply {
            if (inverse) {
                setColorFilter(Color.WHITE)
            }
            importantForAccessibility = this@MangoBackButton.importantForAccessibility
        }
        // Sets the same padding dimension on all four sides, replacing any padding applied from
        // XML by the superclass constructor.
        val padding = context.resources.getDimensionPixelSize(R.dimen.mango_back_btn_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Runs on each attach rather than in init, passing this whole view and 14f to
        // applyTextSize.
        if (largeText) applyTextSize(this, 14f)
    }


}
