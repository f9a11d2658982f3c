package com.pelmebex.android.content.learning.rl.listening

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pelmebex.android.BR
import com.pelmebex.android.ui.util.UIUtil

object RLItemVM : BaseObservable() {

    /**
     * One shared object, so a single call makes every binding re-read horizontalMargin.
     */
    fun refresh() {
        // Generated binding id of the bindable property below
        notifyPropertyChanged(BR.horizontalMargin)
    }

    @get:Bindable
    val horizontalMargin: Int
        get() = UIUtil.percentWidthToPx(0.04f)
}
