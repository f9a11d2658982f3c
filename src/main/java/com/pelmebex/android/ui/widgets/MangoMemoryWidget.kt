/*
 * Shows a memorization level as a rounded indicator placed in one of seven slots separated by
 * vertical lines, tinted by level and optionally marked with an icon or an inset border. The init
 * block inflates the layout and finds the views. It pulls two GradientDrawable layers out of the
 * indicator's background so later calls can tint them and reshape them in place, and it applies
 * level and icon from XML attributes when both are given. setState turns a Card into a slot
 * position and an icon code, and passes them to updateLevelIndicator. That method re-anchors the
 * indicator's horizontal constraints, tints it, picks the icon and sets the content description.
 * onMeasure keeps the indicator's ends rounded to half its width.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import com.pelmebex.android.longtermreview.model.Card

class MangoMemoryWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The six lines, with the parent start and guidelineEnd at either end, bound seven slots:
     * parent to line1, line1 to line2, and so on up to line6 to guidelineEnd.
     */
    private val line1: View
    private val line2: View
    private val line3: View
    private val line4: View
    private val line5: View
    private val line6: View
    private val guidelineEnd: Guideline
    private val memoryIndicator: View
    private val memoryIcon: ImageView

    /**
     * Both are layers inside the indicator's LayerDrawable, so changing their tint, alpha or
     * radius changes the indicator directly.
     */
    private val indicatorBackground: GradientDrawable
    private val indicatorInsetBorder: GradientDrawable

    init {
        View.inflate(context, R.layout.mango_memory_widget, this)

        line1 = findViewById(R.id.line1)
        line2 = findViewById(R.id.line2)
        line3 = findViewById(R.id.line3)
        line4 = findViewById(R.id.line4)
        line5 = findViewById(R.id.line5)
        line6 = findViewById(R.id.line6)
        guidelineEnd = findViewById(R.id.guideline_end)

        memoryIndicator = findViewById(R.id.iv_memory_indicator)
        memoryIcon = findViewById(R.id.iv_memory_icon)

        // The cast requires the indicator's background in the layout to be a LayerDrawable;
        // otherwise construction fails with a ClassCastException.
        val indicatorDrawable: LayerDrawable =
            memoryIndicator.background as LayerDrawable
        indicatorBackground = indicatorDrawable.findDrawableByLayerId(R.id.indicatorBG) as GradientDrawable

        indicatorInsetBorder = indicatorDrawable.findDrawableByLayerId(R.id.indicatorInsetBorder) as GradientDrawable
        // The border is hidden by default; only icon code 3 shows it.
        indicatorInsetBorder.alpha = 0

        if(attrs != null) {
            val typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.MangoMemoryWidget)
            // Index 1 is read as the level and index 0 as the icon. Both must be present, or the
            // indicator keeps whatever placement the layout gives it.
            if (typedArray.hasValue(1)
                    && typedArray.hasValue(0)) {
                val level = typedArray.getInt(1, 0)
                val icon = typedArray.getInteger(0, 0)

                updateLevelIndicator(level, icon)
            }
            typedArray.recycle()
        }
    }

    companion object{
        private val LEVEL_COLORS = arrayOf(
            Color.rgb(36, 162, 76), Color.rgb(34, 158, 104), Color.rgb(31, 154, 134),
            Color.rgb(29, 150, 163), Color.rgb(27, 147, 192)
        )
    }

    //constrain the indicator between the lines for the level, colour it and set the overlay icon
    fun updateLevelIndicator(position: Int, icon: Int){
        // Each branch below sets only two of these four constraints, so all four are cleared
        // first; otherwise anchors left from an earlier call would still pull on the indicator.
        val params = memoryIndicator.layoutParams as LayoutParams
        params.leftToLeft = LayoutParams.UNSET
        params.leftToRight = LayoutParams.UNSET
        params.rightToLeft  = LayoutParams.UNSET
        params.rightToRight = LayoutParams.UNSET

        // Positions below 0 fall into the first slot and positions above 6 into the last; for
        // example, position 3 goes between line3 and line4 with LEVEL_COLORS[2].
        when {
            position <= 0 -> {
                indicatorBackground.setColorFilter(ContextCompat.getColor(context, R.color.green), PorterDuff.Mode.SRC_ATOP)
                params.leftToLeft = LayoutParams.PARENT_ID
                params.rightToLeft = line1.id

            }
            position == 1 -> {
                indicatorBackground.setColorFilter(LEVEL_COLORS[0], PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line1.id
                params.rightToLeft = line2.id

            }
            position == 2 -> {
                indicatorBackground.setColorFilter(LEVEL_COLORS[1], PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line2.id
                params.rightToLeft = line3.id

            }
            position == 3 -> {
                indicatorBackground.setColorFilter(LEVEL_COLORS[2], PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line3.id
                params.rightToLeft = line4.id

            }
            position == 4 -> {
                indicatorBackground.setColorFilter(LEVEL_COLORS[3], PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line4.id
                params.rightToLeft = line5.id

            }
            position == 5 -> {
                indicatorBackground.setColorFilter(LEVEL_COLORS[4], PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line5.id
                params.rightToLeft = line6.id

            }
            position >= 6 -> {
                indicatorBackground.setColorFilter(ContextCompat.getColor(context, R.color.newBluePrimary), PorterDuff.Mode.SRC_ATOP)

                params.leftToRight = line6.id
                params.rightToLeft = guidelineEnd.id

            }
        }

        memoryIndicator.layoutParams = params

        // Code 1 shows a trophy and code 2 a leveled icon, both without the border. Code 3 shows
        // the border with no icon, and any other value clears both.
        when(icon) {
            1 -> {
                indicatorInsetBorder.alpha = 0
                memoryIcon.setImageResource(R.drawable.ic_memory_trophy)

            }
            2 -> {
                indicatorInsetBorder.alpha = 0
                memoryIcon.setImageResource(R.drawable.ic_memory_leveled)
            }
            3 -> {
                indicatorInsetBorder.alpha = 255
                memoryIcon.setImageDrawable(null)
            }
            else -> {
                indicatorInsetBorder.alpha = 0
                memoryIcon.setImageDrawable(null)
            }
        }

        // The raw, unclamped position plus one is used, so position 0 is announced as level 1 and
        // position 9 as level 10, even though both edge cases share a slot.
        this.contentDescription = context.getString(R.string.memorization_level, position + 1)

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The radius is set after super so measuredWidth reflects this pass; half the width gives
        // fully round ends.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //set the corner radius so that it automatically updates when indicatorBackground changes its size
        indicatorBackground.cornerRadius = memoryIndicator.measuredWidth/2f
        indicatorInsetBorder.cornerRadius = memoryIndicator.measuredWidth/2f
    }

    /**
     * Traces: a correct answer with state 0 gives tier 6 and the trophy. A correct answer without
     * stepout gives tier+1 and the leveled icon, or the trophy if tier+1 reaches 6. A correct
     * answer after a stepout keeps the tier with no icon. Anything else gives the border.
     */
    fun setState(card: Card){
        var tier = card.tier
        var stepout = card.stepout
        var hasGold = false

        // Anything other than exactly true, including null, takes the stepout branch.
        if(card.correctlyAnswered == true){
            if(card.state == 0){
                tier = 6
            } else {
                if(!card.stepout) {
                    hasGold = true
                    tier++
                }
                stepout = false
            }
        } else {
            stepout = true
        }
        // Reaching tier 6 takes priority over the gold and stepout markers.
        val level = when{
            tier >= 6 -> 1
            hasGold -> 2
            stepout -> 3
            else -> 0
        }

        updateLevelIndicator(tier, level)
    }

}
