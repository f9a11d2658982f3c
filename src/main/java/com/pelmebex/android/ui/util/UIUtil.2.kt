package com.pelmebex.android.ui.util

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.pelmebex.android.R
import kotlin.math.roundToInt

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
