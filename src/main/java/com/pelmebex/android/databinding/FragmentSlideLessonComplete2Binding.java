/*
 * Declares three typed view fields for a layout binding, assigned once by the protected
 * constructor after ViewDataBinding is set up.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentSlideLessonComplete2Binding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView badgeIcon;
    @NonNull
    public final android.widget.TextView completedLessonText;
    @NonNull
    public final android.widget.TextView congratsText;

    /**
     * Subclasses pass views in this order, which need not match their slot order.
     */
    protected FragmentSlideLessonComplete2Binding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView badgeIcon
        , android.widget.TextView completedLessonText
        , android.widget.TextView congratsText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeIcon = badgeIcon;
        this.completedLessonText = completedLessonText;
        this.congratsText = congratsText;
    }
}
