package com.pelmebex.android.auth.familyprofiles

import androidx.lifecycle.ViewModel

/**
 * Form state that must outlive a recreated view: whether the saved dialog is open, and the uuid
 * and username of the profile being edited.
 */
class FamilyProfileFormVM : ViewModel() {
    var savedDialogShown: Boolean = false
    var uuid: String? = null
    var username: String? = null
}
