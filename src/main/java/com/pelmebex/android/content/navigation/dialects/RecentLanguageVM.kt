/*
 * Exposes display text, an icon and a click action for a recently studied dialect pair, reading
 * each value from the pair on every access rather than caching it.
 */
package com.pelmebex.android.content.navigation.dialects

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.content.room.DialectPair
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import java.util.concurrent.TimeUnit

@SuppressLint("LogConditional")
class RecentLanguageVM(val dialectPair: DialectPair) {

  /**
   * Study time is stored in milliseconds and truncated to whole seconds before formatting, so
   * 90500 ms shows as 90 seconds.
   */
  val timeText: String
    get() = UIUtil.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(dialectPair.aggregateStats.totalStudyTime))

  val countText: String
    get() = dialectPair.aggregateStats.completedLessons.toString()

  val pairTitle: String
    get() = Dialect.pickDisplayName(dialectPair.targetDialect, dialectPair.sourceDialect)

  val nativeName: String
    get() = dialectPair.targetDialect.nativeName

  fun getIconDrawable(context: Context): Drawable {
    return dialectPair.targetDialect.iconDrawable(context)
  }

  /**
   * Opens the content screen for the pair's source and target locales with a slide-to-left entry
   * animation built from the clicked view's context.
   */
  fun openDialectPair(view: View) {
    LanguageContentNavActivity.startWithOptions(view.context, dialectPair.sourceDialect.locale,
                                                dialectPair.targetDialect.locale, false,
                                                AnimationUtil.makeEnterOptionsBundle(view.context, AnimationUtil.TO_LEFT))
  }
}
