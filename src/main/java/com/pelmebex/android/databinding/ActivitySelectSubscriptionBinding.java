/*
 * Holds final references to the seven views of the subscription-choice screen: back button, layout
 * guideline, header image, the item list, two title texts and a button. A subclass finds them and
 * passes them, in constructor order, to be stored once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmebex.android.ui.widgets.MangoBackButton;

public abstract class ActivitySelectSubscriptionBinding extends ViewDataBinding {

    @NonNull
    public final MangoBackButton btnBack;

    @NonNull
    public final Guideline guidelineTop;

    @NonNull
    public final ImageView ivHeaderBg;

    /**
     * Only the RecyclerView itself is held here; the items it shows depend on the adapter that
     * code sets on it.
     */
    @NonNull
    public final RecyclerView rvSubscriptionItems;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleSubtext;

    /**
     * The subclass fills this field from the view whose id is tvTryFreeLesson, so the field name
     * and the id differ.
     */
    @NonNull
    public final Button tryFreeLessonButton;

    protected ActivitySelectSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MangoBackButton btnBack
            , Guideline guidelineTop
            , ImageView ivHeaderBg
            , RecyclerView rvSubscriptionItems
            , TextView tvTitle
            , TextView tvTitleSubtext
            , Button tryFreeLessonButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.guidelineTop = guidelineTop;
        this.ivHeaderBg = ivHeaderBg;
        this.rvSubscriptionItems = rvSubscriptionItems;
        this.tvTitle = tvTitle;
        this.tvTitleSubtext = tvTitleSubtext;
        this.tryFreeLessonButton = tryFreeLessonButton;
    }

}
