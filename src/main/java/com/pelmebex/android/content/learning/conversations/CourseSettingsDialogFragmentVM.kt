/*
 * Holds the dialog's pending interactive quiz choice; null means it has not yet been read.
 */
package com.pelmebex.android.content.learning.conversations

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class CourseSettingsDialogFragmentVM(application: Application) : AndroidViewModel(application) {

    var enabled: Boolean? = null

}
