/*
 * A TextInputLayout that can show a green success outline by writing private stroke-colour fields
 * through reflection and forcing a box state refresh. It drops that status and clears the error as
 * soon as the user edits the text. applyStatusColor records the applied status in statusColor, and
 * the watcher installed on attach reads it to decide whether to reset.
 */
package com.pelmebex.android.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Log

import androidx.core.content.ContextCompat

import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.google.android.material.textfield.TextInputLayout
import com.pelmebex.android.R

class MangoTextInputLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextInputLayout(context, attrs, defStyleAttr) {
    /**
     * Last status applied without error; 0 means default, which lets the watcher skip reflection.
     */
    private var statusColor: Int = 0
    /**
     * Held so a later attach can remove the earlier watcher.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Sets the status color through reflection on private TextInputLayout members.
     *
     * @param color 1 for the correct (green) color, anything else for the default color
     */
    fun applyStatusColor(color: Int) {
        try {
            val strokeColorField = TextInputLayout::class.java.getDeclaredField("defaultStrokeColor")
            strokeColorField.isAccessible = true
            val accentColorField = TextInputLayout::class.java.getDeclaredField("focusedStrokeColor")
            accentColorField.isAccessible = true
            val correctColor: Int
            var transparent = 0
            // Status 1 sets both the unfocused and focused stroke to green; any other value
            // restores the default unfocused stroke and sets the focused stroke to 0, a fully
            // transparent colour.
            if (color == 1) {
                correctColor = ContextCompat.getColor(context, R.color.green)
                transparent = correctColor
            } else {
                correctColor = ContextCompat.getColor(
                    context,
                    R.color.mtrl_textinput_default_box_stroke_color
                )
            }

            strokeColorField.set(this, correctColor)
            accentColorField.set(this, transparent)

            val refreshMethod = TextInputLayout::class.java.getDeclaredMethod("updateTextInputBoxState")
            refreshMethod.isAccessible = true
            refreshMethod.invoke(this)
            statusColor = color
        } catch (e: Exception) {
            // On any reflection failure statusColor stays unchanged; the error is logged and
            // reported at ERROR severity, and the callback returns true so the report is sent.
            Log.e("MangoTextInputLayout", e.message, e)
            Bugsnag.notify(e) {
                it.severity = Severity.ERROR
                true
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (editText != null) {
            // Each attach replaces the watcher added by the previous attach.
            textWatcher?.let { editText!!.removeTextChangedListener(it) }
            val watcher = object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {}

                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                @SuppressLint("SyntheticAccessor")
                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // e.g. after applyStatusColor(1) the first keystroke resets to 0, and later
                    // keystrokes skip the reflective call.
                    if (statusColor != 0) {
                        applyStatusColor(0)
                    }
                    // Every edit clears any error message shown.
                    error = ""
                }
            }
            textWatcher = watcher
            editText!!.addTextChangedListener(watcher)
        }
    }

    companion object
}
