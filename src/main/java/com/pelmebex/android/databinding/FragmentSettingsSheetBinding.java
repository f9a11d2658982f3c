/*
 * Declares one final, typed field for each view a layout binding exposes, and lets subclasses fill
 * them. A subclass finds the views in the inflated tree and passes them to the protected
 * constructor. That constructor first initializes ViewDataBinding and then assigns each field
 * exactly once. After construction the fields never change.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentSettingsSheetBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView narratorIcon;
    @NonNull
    public final android.widget.ImageView narratorSubtitlesIcon;
    /**
     * The outermost FrameLayout. The shown subclass passes the view from mapBindings slot 0 here.
     */
    @NonNull
    public final android.widget.FrameLayout root;
    @NonNull
    public final android.view.View rootBackground;
    @NonNull
    public final androidx.cardview.widget.CardView settingsRootView;
    /**
     * The shown subclass installs no listeners on either switch, so callers attach their own to
     * react to toggles.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat narratorSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat narratorSubtitlesSwitch;
    @NonNull
    public final android.widget.TextView narratorText;
    @NonNull
    public final android.widget.TextView narratorSubtitlesText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * _localFieldCount goes straight to ViewDataBinding. The shown subclass passes 0 because it
     * observes no fields.
     */
    protected FragmentSettingsSheetBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , android.view.View divider
        , android.widget.ImageView narratorIcon
        , android.widget.ImageView narratorSubtitlesIcon
        , android.widget.FrameLayout root
        , android.view.View rootBackground
        , androidx.cardview.widget.CardView settingsRootView
        , androidx.appcompat.widget.SwitchCompat narratorSwitch
        , androidx.appcompat.widget.SwitchCompat narratorSubtitlesSwitch
        , android.widget.TextView narratorText
        , android.widget.TextView narratorSubtitlesText
        , android.widget.TextView titleText
    ) {
        // The views are stored only after the parent is initialized. The parameters are
        // positional, so swapping two with the same type, such as the two TextViews, would compile
        // but bind the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.divider = divider;
        this.narratorIcon = narratorIcon;
        this.narratorSubtitlesIcon = narratorSubtitlesIcon;
        this.root = root;
        this.rootBackground = rootBackground;
        this.settingsRootView = settingsRootView;
        this.narratorSwitch = narratorSwitch;
        this.narratorSubtitlesSwitch = narratorSubtitlesSwitch;
        this.narratorText = narratorText;
        this.narratorSubtitlesText = narratorSubtitlesText;
        this.titleText = titleText;
    }
}
