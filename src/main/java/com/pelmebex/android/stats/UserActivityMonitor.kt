/*
 * Intercepts a window's callback to notice user input. The constructor saves the window's current
 * Window.Callback and installs itself in its place, and every callback method forwards to the
 * saved one. Key, key shortcut and touch dispatches first invoke interactionCallback, while
 * generic motion, trackball and all other callbacks pass through unchanged.
 * restoreOriginalCallback puts the saved callback back on the window, which is held only weakly.
 */
package com.pelmebex.android.stats

import android.os.Build
import android.view.ActionMode
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import java.lang.ref.WeakReference

class UserActivityMonitor(
    window: Window,
    private val interactionCallback: () -> Unit
) : Window.Callback {

    /**
     * Initialised before the init block runs, so it captures the callback that was in place before
     * this monitor replaced it.
     */
    private val originalCallback: Window.Callback = window.callback
    /**
     * Held weakly so the monitor does not keep the window alive; the saved callback, by contrast,
     * is held strongly.
     */
    private val windowRef: WeakReference<Window> = WeakReference(window)

    init {
        window.callback = this
    }

    fun restoreOriginalCallback() {
        // Does nothing once the window has been collected. Otherwise it overwrites whatever
        // callback is installed at that moment, including any set after this monitor.
        windowRef.get()?.callback = originalCallback
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent?): Boolean {
        return originalCallback.dispatchGenericMotionEvent(event)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // The hook runs before delegation, so it fires even when the event goes unconsumed, and it
        // fires for every key event, down and up alike.
        interactionCallback()
        return originalCallback.dispatchKeyEvent(event)
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent?): Boolean {
        interactionCallback()
        return originalCallback.dispatchKeyShortcutEvent(event)
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent?): Boolean {
        return originalCallback.dispatchPopulateAccessibilityEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Every touch event, including each move of a drag, invokes the hook, so it can run many
        // times per gesture.
        interactionCallback()
        return originalCallback.dispatchTouchEvent(event)
    }

    override fun dispatchTrackballEvent(event: MotionEvent?): Boolean {
        return originalCallback.dispatchTrackballEvent(event)
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        originalCallback.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        originalCallback.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        originalCallback.onAttachedToWindow()
    }

    override fun onContentChanged() {
        originalCallback.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return originalCallback.onCreatePanelMenu(featureId, menu)
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return originalCallback.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        originalCallback.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return originalCallback.onMenuItemSelected(featureId, item)
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return originalCallback.onMenuOpened(featureId, menu)
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        originalCallback.onPanelClosed(featureId, menu)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return originalCallback.onPreparePanel(featureId, view, menu)
    }

    override fun onSearchRequested(): Boolean {
        return originalCallback.onSearchRequested()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return originalCallback.onSearchRequested(searchEvent)
    }

    override fun onWindowAttributesChanged(attrs: WindowManager.LayoutParams?) {
        originalCallback.onWindowAttributesChanged(attrs)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        originalCallback.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return originalCallback.onWindowStartingActionMode(callback)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return originalCallback.onWindowStartingActionMode(callback, type)
    }
}
