package com.pelmebex.android.ui.util

import android.animation.LayoutTransition
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.Uri
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.pelmebex.android.R
import java.util.Formatter
import java.util.Locale
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

/**
 * Various helper functions to deal with dp to pixel conversion or anything UI related.
 */
object UIUtil {

    /**
     * Invisible zero-width Unicode directional marks that set the direction of neutral text next
     * to them.
     */
    const val LEFT_TO_RIGHT_MARK = "\u200e"
    const val RIGHT_TO_LEFT_MARK = "\u200f"

    /**
     * Adds a margin to one side of the view: 0 = left, 1 = top, 2 = right, 3 = bottom.
     * The dp amount is only used when the pixel amount is 0.
     */
    private fun addMargin(view: View, marginSide: Int, marginAmountInDp: Int = 0, marginAmountInPx: Int = 0) {
        // Margins are added to the current ones, so repeated calls accumulate. An unknown side
        // leaves the margins as they are. When both amounts are 0, nothing is added.
        val params = view.layoutParams as ViewGroup.MarginLayoutParams
        var marginAmountInPxCopy = marginAmountInPx
        if (marginAmountInPxCopy == 0)
            marginAmountInPxCopy = dpToPx(marginAmountInDp.toFloat(), view.context).toInt()
        when (marginSide) {
            0 -> params.leftMargin += marginAmountInPxCopy
            1 -> params.topMargin += marginAmountInPxCopy
            2 -> params.rightMargin += marginAmountInPxCopy
            3 -> params.bottomMargin += marginAmountInPxCopy
        }
        view.layoutParams = params
    }

    /**
     * Adds dynamic top margin based on status bar height
     */
    @JvmStatic
    fun addStatusBarTopMargin(view: View) {
        // When the status bar height is 0, this falls back to the dp default of 0, so no margin is
        // added.
        addMargin(view, 1, marginAmountInPx = getStatusBarHeight(view.context))
    }


    /**
     * Colors the first annotation if its key is "color", green for the value "green" and blue otherwise,
     * and inserts [insertionString] at its start when given.
     */
    fun applyColorAnnotation(context: Context, spannableString: SpannableStringBuilder,
                             insertionString: String? = null): SpannableStringBuilder{
        // Only the first span returned is examined; any other annotations are ignored.
        val annotations = spannableString.getSpans(0,spannableString.length, Annotation::class.java)
        if(annotations.isNotEmpty()){
            val firstAnnotation = annotations.first()
            if (firstAnnotation.key == "color"){
                val annotationStart = spannableString.getSpanStart(firstAnnotation)
                val annotationEnd = spannableString.getSpanEnd(firstAnnotation)
                if (firstAnnotation.value == "green")
                    spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.green)),
                            annotationStart, annotationEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                else
                    spannableString.setSpan(
                            ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue)),
                            annotationStart, annotationEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // The insertion happens after the color span is set. Because the span's start is
                // inclusive, the inserted text lands inside the span and is colored too.
                if (insertionString != null)
                    spannableString.insert(annotationStart, insertionString)
            }
        }
        return spannableString
    }

    /**
     * Convert the percent in the fraction to pixels on this screen
     */
    @JvmStatic
    fun percentWidthToPx(percent : Float) : Int {
        // Uses the whole display, not the window. For example, 0.25 on a 1080 px screen gives 270
        // px.
        return (percent * getScreenWidth()).roundToInt()
    }

    /**
     * Adds a divider decoration to the given recycler view but omits it after the last item
     */
    fun addRecyclerDivider(recyclerView: RecyclerView, dividerResourceId: Int) {
        val dividerItemDecoration = object : DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL) {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // The last item gets empty offsets, so no space is reserved after it. The adapter
                // must be set, or this throws.
                if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.setEmpty()
                } else {
                    super.getItemOffsets(outRect, view, parent, state)
                }
            }
        }
        // Throws if the drawable cannot be loaded.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(recyclerView.context, dividerResourceId)!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
    }

    /**
     * Pushes the given guideline down the status bar height
     */
    fun setGuidelineBeginToStatusBar(guideline: Guideline) {
        // The cast requires the guideline to sit in a ConstraintLayout.
        val guidelineLayoutParams = guideline.layoutParams as ConstraintLayout.LayoutParams
        guidelineLayoutParams.guideBegin = getStatusBarHeight(guideline.context)
        guideline.layoutParams = guidelineLayoutParams
    }

    /**
     * Formats the elapsed time in seconds into a clock watch format. eg. 0:02:30, 1:03:40 (1 hour, 3 minutes and 40s)
     */
    fun formatElapsedTime(elapsedSeconds: Long): String {
        // For example, 3780 gives "1:03:00" and 150 gives "0:02:30".
        var secondsLeft = elapsedSeconds
        var hours: Long = 0
        var minutes: Long = 0
        if (secondsLeft >= 3600) {
            hours = secondsLeft / 3600
            secondsLeft -= hours * 3600
        }
        if (secondsLeft >= 60) {
            minutes = secondsLeft / 60
            secondsLeft -= minutes * 60
        }
        val builder = StringBuilder(9)
        val formatter = Formatter(builder, Locale.getDefault())
        // The hours width equals its own digit count, so hours are never zero-padded. The default
        // locale may change the digits used.
        return formatter.format("%0" + hours.toString().length + "d:%02d:%02d", hours, minutes, secondsLeft).toString()
    }

    /**
     * Factory function to create a [TransitionSet] of a fade and a slide
     */
    fun createTransitionSet(targetForFade: Int, targetForSlide: Int, slideAxis: Int = Gravity.BOTTOM,
                            interpolator : Interpolator = OvershootInterpolator(0.6f)): TransitionSet {
        val transitionSet = TransitionSet()
        val fadeTransition = Fade()
        fadeTransition.addTarget(targetForFade)
        transitionSet.addTransition(fadeTransition)
        val slideTransition = Slide(slideAxis)
        // The interpolator applies only to the slide; the fade keeps its default.
        slideTransition.setInterpolator(interpolator)
        slideTransition.duration = 500
        slideTransition.addTarget(targetForSlide)
        transitionSet.addTransition(slideTransition)
        return transitionSet
    }

    /**
     * Retrieve the correct icon based the [mangoAppIsDark] value
     */
    fun getMenuIconRes(mangoAppIsDark: Boolean = false): Int =
            if (mangoAppIsDark) R.drawable.ic_menu_white else R.drawable.ic_menu

    /**
     * Retrieves current screen height in pixel value
     */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    /**
     * Retrieves current screen width in pixel value
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Returns the smaller of the screen height and width in dp
     */
    fun getSmallestScreenWidthDp() =
        (Resources.getSystem().displayMetrics.heightPixels/
                Resources.getSystem().displayMetrics.density).coerceAtMost(
            Resources.getSystem().displayMetrics.widthPixels/ Resources.getSystem().displayMetrics.density)

    /**
     * Returns the status bar height in pixels, or 0 if the resource is missing
     */
    fun getStatusBarHeight(context: Context): Int {
        // Looks the framework dimen up by name. The result is 0 when it is absent, which keeps
        // callers from adding any height.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) context.resources.getDimensionPixelSize(resourceId) else 0
    }

    /**
     * Opens provided url in the default web browser or shows a toast if that fails
     */
    fun openUrl(context: Context, url: String) {
        try {
            // Any failure here, such as no app able to open the URL, shows the toast instead.
            ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.browser_reqd_to_view_web_page, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The simplest way to close a soft keyboard manually.
     */
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus
        // With nothing focused there is no window token to pass, so the keyboard is left as it is.
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }
    /**
     * Converts dp to pixels using the screen density.
     * If the density is 160 dpi, the same value is returned.
     */
    fun dpToPx(dp: Float, context: Context): Float {
        // For example, a densityDpi of 480 gives a factor of 3, so 10 dp becomes 30 px.
        return dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Convenience method that calls [dpToPx] but returns integer after rounding [dpToPx] result.
     */
    fun dpToPxInt(dp: Float, context: Context) = dpToPx(dp, context).roundToInt()

    /**
     * Removes the view from the layout.
     */
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Gives a back button the spoken "back" label when its layout sets none.
     */
    fun setUpBackButton(backButton: View) {
        if (backButton.contentDescription.isNullOrEmpty()) {
            backButton.contentDescription = backButton.context.getString(R.string.back)
        }
    }

    /**
     * Gives a close (X) button its spoken label when its layout sets none.
     */
    fun styleCloseButton(closeButton: ImageView) {
        if (closeButton.contentDescription.isNullOrEmpty()) {
            closeButton.contentDescription = closeButton.context.getString(R.string.cd_close)
        }
    }

    /**
     * Lets the group's parts change (shown, hidden, moved) through a short animation rather than
     * all at once.
     */
    fun interpolateDrawables(view: ViewGroup) {
        view.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
    }

    /**
     * Keeps the view as wide as the screen is in portrait, so a form does not stretch across a
     * landscape screen.
     */
    fun constrainWidth(view: View) {
        val params = view.layoutParams
        params.width = getScreenWidth().coerceAtMost(getScreenHeight())
        view.layoutParams = params
    }

    /**
     * Lets the web view run the page's scripts and storage, which the loaded pages need.
     */
    fun configureWebView(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
    }

    /**
     * Toggle the keyboard visibility
     */
    fun toggleKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Shows the keyboard if it is hidden and hides it if it is shown. SHOW_FORCED keeps a
        // shown keyboard open until it is explicitly closed.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }
}

/**
 * Converts dp to pixels for this context's display density. For example, 50dp at density 2.0 gives
 * 100px.
 */
fun Context.dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        dp,
        resources.displayMetrics
    )
}

// Helper to access content view inside Activity
val Activity.contentView: View
    get() = findViewById(android.R.id.content)

/**
 * The keyboard counts as open when the visible window frame is more than 50dp shorter than the
 * content view. A gap of 50dp or less counts as closed.
 */
fun Activity.isKeyboardOpen(): Boolean =

    Rect().run {
        contentView.getWindowVisibleDisplayFrame(this)
        contentView.height - this.height() > dpToPx(50f).roundToInt()
    }

fun Context.showAlert(title: String, message: String) {
    val dialogBuilder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.cancel() }

    // The button text colour is set after show(), because the dialog's buttons are created when it
    // is first shown.
    val alert = dialogBuilder.create()
    alert.show()

    alert
        .getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(alert.context, R.color.blue))
}

fun Context.showDialog(
    title: String,
    message: String,
    positiveText: String = getString(R.string.ok),
    positiveAction: (() -> Unit)? = null,
    negativeText: String? = null,
    negativeAction: (() -> Unit)? = null,
    cancelAction: (() -> Unit)? = null
) {
    // With no positiveAction, the positive button dismisses the dialog. With no negativeAction,
    // the negative button cancels it, which also runs cancelAction.
    val dialogBuilder = AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ -> onPositiveClick(positiveAction, dialog) }

    // The negative button is added only when negativeText is given.
    if (negativeText != null)
        dialogBuilder.setNegativeButton(negativeText) { dialog, _ -> onNegativeClick(negativeAction, dialog) }

    // This runs on back press, on an outside touch, and whenever the negative button falls back to
    // cancel().
    dialogBuilder.setOnCancelListener { onCancelClick(cancelAction) }
    val dialog = dialogBuilder.create()
    dialog.show()

    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(ContextCompat.getColor(dialog.context, R.color.black))

    dialog
        .getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
}

private fun onCancelClick(cancelAction: (() -> Unit)?) {
    cancelAction?.invoke()
}

/**
 * Without an action, this calls cancel() rather than dismiss(), so the cancel listener and
 * cancelAction still fire.
 */
private fun onNegativeClick(negativeAction: (() -> Unit)?, dialog: DialogInterface) {
    if (negativeAction != null)
        negativeAction()
    else {
        dialog.cancel()
    }
}

/**
 * A supplied action replaces the default dismiss(). dismiss() does not fire the cancel listener.
 */
private fun onPositiveClick(positiveAction: (() -> Unit)?, dialog: DialogInterface) {
    if (positiveAction != null)
        positiveAction()
    else
        dialog.dismiss()
}

/**
 * The dialog is returned already shown, so the caller owns dismissing it.
 */
fun Context.showProgressDialog(
    title: String,
    message: String,
    isCancelable: Boolean
): ProgressDialog {
    val dialog = ProgressDialog(this).apply {
        setTitle(title)
        setMessage(message)
        setCancelable(isCancelable)
        show()
    }
    return dialog
}
