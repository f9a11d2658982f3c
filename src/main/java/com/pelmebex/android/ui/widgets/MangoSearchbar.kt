/*
 * Builds a search field from an EditText and a clear button and reports text changes, clear clicks
 * and IME search submissions to one optional listener. The init block reads the hint from
 * attribute index 0, inflates the layout, and registers this view as the click, text-change and
 * editor-action listener. After the first layout pass it widens the clear button's touch area by
 * 32dp on each side through a TouchDelegate on its parent. Typing toggles the clear button and
 * forwards the text.
 */
package com.pelmebex.android.ui.widgets

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelmebex.android.R
import com.pelmebex.android.ui.util.UIUtil

class MangoSearchbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs),
        TextWatcher, View.OnClickListener, TextView.OnEditorActionListener {

    /**
     * The field is public, so callers can set its text directly; doing so still runs
     * afterTextChanged and notifies the listener.
     */
    val mangoEditText: EditText
    private val clearButton: ImageButton
    /**
     * This is the same field that setSearchbarListener assigns. While it is null, events only
     * update the bar's own UI.
     */
    var listener: MangoSearchbarListener? = null

    interface MangoSearchbarListener {
        fun onQueryChanged(s: Editable)

        /**
         * Called when the clear button is clicked
         */
        fun onClearClicked() {

        }

        /**
         * Use this when your search requires explicit submission - e.g., because search results must be downloaded from the web
         */
        fun onSearchSubmitted(searchText: CharSequence) {

        }
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MangoSearchbar, 0, 0)
        val hintText = typedArray.getString(0)

        View.inflate(context, R.layout.mango_searchbar, this)

        clearButton = findViewById(R.id.mangoSearchBarImageButton)
        clearButton.setOnClickListener(this)

        // expand the touch target of the clear button
        post {
            // The code runs in post so the bar is attached and laid out before bounds are read.
            // The parent must be a ViewGroup, and its existing touchDelegate, if any, is replaced.
            val parent = parent as View
            val bounds = Rect()
            // The button's own drawing rect is shifted into the parent's coordinates, because a
            // TouchDelegate checks touches against bounds in the coordinates of the view it is set
            // on.
            clearButton.getDrawingRect(bounds)
            (parent as ViewGroup).offsetDescendantRectToMyCoords(clearButton, bounds)

            // Now expand the touch area
            val expansionRadiusDp = 32
            // For example, at a density of 2 this gives 64 pixels added to each side.
            val expansionRadiusPixels = UIUtil.dpToPx(expansionRadiusDp.toFloat(), this.context).toInt()

            bounds.left -= expansionRadiusPixels
            bounds.top -= expansionRadiusPixels
            bounds.bottom += expansionRadiusPixels
            bounds.right += expansionRadiusPixels

            parent.touchDelegate = TouchDelegate(bounds, clearButton)
        }

        mangoEditText = findViewById(R.id.mangoSearchBarEditText)
        mangoEditText.hint = hintText
        mangoEditText.addTextChangedListener(this)

        mangoEditText.setOnEditorActionListener(this)
        typedArray.recycle()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.mangoSearchBarImageButton) {
            listener?.onClearClicked()
            // The listener's onClearClicked runs first; clearing the text then triggers
            // afterTextChanged, which hides the button and sends an empty query.
            mangoEditText.setText("")
            this.hideKeyboard()
        }
    }

    override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed. Returning false for other actions leaves them to the
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH){
            listener?.onSearchSubmitted(v.text)
            hideKeyboard()
            return true
        }
        return false
    }

    private fun hideKeyboard() {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    fun setSearchbarListener(listener: MangoSearchbarListener) {
        this.listener = listener
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(editable: Editable) {
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden.
        clearButton.visibility = if (editable.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        listener?.onQueryChanged(editable)
    }
}
