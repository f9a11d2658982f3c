/*
 * Supplies everything StartFragment shows and does: list items, texts, header image, tutorial id,
 * top margin, nav flags and the start action.
 */
package com.pelmebex.android.content.learning.common

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import com.pelmebex.android.content.data.rl.StartItem

abstract class StartFragmentVM(application: Application) : AndroidViewModel(application) {
    /**
     * Must be non-null by the time StartFragment builds its view.
     */
    abstract val items : List<StartItem>?
    abstract val title: CharSequence
    abstract val subtitle: CharSequence
    abstract fun loadHeaderImage(imageCallBack: (Bitmap) -> Unit)
    abstract fun startLesson()
    abstract val isNavEnabled: Boolean
    abstract val hasStartButton: Boolean
    abstract val tutorialId: Int
    abstract val topMargin: Int
}
