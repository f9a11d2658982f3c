/*
 * Defines the data-binding contract for one lesson row. Each abstract property is a @Bindable
 * getter that a subclass computes from its model, and the layout reads it through the generated BR
 * id. The getters hold no state, so a change in the model reaches the screen only after
 * notifyPropertyChanged fires for that id.
 */
package com.pelmebex.android.content.navigation.dialects.courses.units.chapters.lessons

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.pelmebex.android.BR

abstract class BaseLessonVM : BaseObservable() {

    @get:Bindable
    abstract val background: Drawable

    @get:Bindable
    abstract val title: String

    @get:Bindable
    abstract val icon : Drawable

    @get:Bindable
    abstract val iconVisibility : Int

    @get:Bindable
    abstract val label : String

    @get:Bindable
    abstract val placeholderDrawable: Drawable

    @get:Bindable
    abstract val numberText: String

    @get:Bindable
    abstract val statusText: String

    @get:Bindable
    abstract val badgeVisibility : Int

    @get:Bindable
    abstract val completedVisibility: Int

    @get:Bindable
    abstract val progressVisibility: Int

    @get:Bindable
    abstract val availabilityVisibility : Int

    @get:Bindable
    abstract val downloadVisibility: Int

    @get:Bindable
    abstract val downloadIcon : Drawable

    @get:Bindable
    abstract val alpha : Float

    @get:Bindable
    abstract val circleBackground: Drawable

    /**
     * Re-notifies seven ids: the icon, download, circle, background and status properties. Title,
     * label, alpha, numberText and the badge, completed, progress and availability visibilities
     * are not re-read by this call, so a model change affecting them needs its own notification.
     */
    fun refreshBindings() {
        notifyPropertyChanged(BR.icon)
        notifyPropertyChanged(BR.iconVisibility)
        notifyPropertyChanged(BR.downloadIcon)
        notifyPropertyChanged(BR.downloadVisibility)
        notifyPropertyChanged(BR.circleBackground)
        notifyPropertyChanged(BR.background)
        notifyPropertyChanged(BR.statusText)
    }
}
