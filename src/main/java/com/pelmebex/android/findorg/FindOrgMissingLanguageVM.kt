/*
 * Holds the two names for the missing-language screen and formats the message from a string
 * resource with the language name. Calling getMissingLanguageMessage before setup throws
 * UninitializedPropertyAccessException.
 */
package com.pelmebex.android.findorg

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R

class FindOrgMissingLanguageVM(application: Application) : AndroidViewModel(application) {

    /**
     * This is public, unlike languageName, presumably so the layout can read it directly.
     */
    lateinit var organizationName: String
    private lateinit var languageName: String

    fun getMissingLanguageMessage(): String =
            getApplication<MangoApp>().getString(R.string.find_org_missing_language, languageName)

    fun setup(organizationName: String, languageName: String) {
        this.organizationName = organizationName
        this.languageName = languageName
    }
}
