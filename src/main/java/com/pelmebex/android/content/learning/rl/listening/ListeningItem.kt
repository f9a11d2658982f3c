/*
 * Holds the display state of one listening line: buildText turns the line's words into styled text
 * precomputed for the row's TextView, and text returns it later. Callers set playingPosition and
 * playingAll, and the icon and description getters compare them with this item's position.
 */
package com.pelmebex.android.content.learning.rl.listening

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import com.pelmebex.android.R
import com.pelmebex.android.content.data.rl.RLDataUtil
import com.pelmebex.android.content.data.rl.Word
import com.pelmebex.android.databinding.ItemListeningBinding

class ListeningItem(
    private var lineExtended: RLDataUtil.LineExtended,
    private val position: Int
) {
    /**
     * Stays null until buildText runs, so text gives an empty builder before then.
     */
    private var spannedText: Spannable? = null
    /**
     * Starts at -1, so the getters pick the play state unless position equals it.
     */
    var playingPosition: Int = -1
    var playingAll = false

    fun buildText(context: Context, binding: ItemListeningBinding) {
        // Concatenate the display span of each word in this line
        val spannableStringBuilder = SpannableStringBuilder()
        lineExtended.line.target.forEach { word: Word ->
            spannableStringBuilder.append(word.buildDisplaySpan(context))
        }

        val params = TextViewCompat.getTextMetricsParams(binding.tvContent)
        // Uses the row's own TextView metrics, so the precomputed layout fits the view it is shown
        // in.
        val formattedText = PrecomputedTextCompat.create(spannableStringBuilder, params)
        spannedText = formattedText
    }

    val text: Spannable
        get() = spannedText ?: SpannableStringBuilder()

    val isNotPlayingAll: Boolean
        get() = !playingAll

    /**
     * playingAll is checked first, so during play-all every row shows the disabled icon, even the
     * row whose position is playing.
     */
    fun getPlayIcon(context: Context): Drawable = when {
        playingAll -> AppCompatResources.getDrawable(context, R.drawable.ic_rl_play_outline_disabled)!!
        playingPosition == position -> AppCompatResources.getDrawable(context, R.drawable.ic_rl_pause_outline)!!
        else -> AppCompatResources.getDrawable(context, R.drawable.ic_rl_play_outline)!!
    }

    fun getContentDescription(context: Context): String {
        return when {
            playingAll -> context.getString(R.string.playing_all)
            playingPosition == position -> context.getString(R.string.cd_pause)
            else -> context.getString(R.string.cd_play_line_num, position)
        }
    }

    fun getLineTextDescription(context: Context): String = context.getString(R.string.cd_show_line_text, position)

    fun getSpeakerNumText(context: Context): String = context.getString(R.string.speaker_no, lineExtended.speakerNum)
}
