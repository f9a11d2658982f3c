/*
 * Holds sixteen views of a card layout as public final fields, each set once by the constructor.
 * The root is a ConstraintLayout. It contains a CardView, four Guidelines, a close button, two
 * plain Views and seven TextViews, grouped as one title plus three title and description pairs.
 * Nothing is bound or observed here. A subclass looks up the views and supplies them in parameter
 * order.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentRlQuestionTypeInfoBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final androidx.cardview.widget.CardView cardViewWrapper;
    @NonNull
    public final android.view.View dottedLineOne;
    @NonNull
    public final android.view.View dottedLineTwo;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCardBottom;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glCardTop;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glEndText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline glStartText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView detailDescriptionText;
    @NonNull
    public final android.widget.TextView detailTitleText;
    @NonNull
    public final android.widget.TextView inferenceDescriptionText;
    @NonNull
    public final android.widget.TextView inferenceTitleText;
    @NonNull
    public final android.widget.TextView mainIdeaDescriptionText;
    @NonNull
    public final android.widget.TextView mainIdeaTitleText;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * The seven TextViews and four Guidelines share types and are passed by position, so the
     * compiler cannot catch two of them being swapped. A subclass must follow this exact order,
     * with each description view coming just before its title view, e.g. detailDescriptionText
     * before detailTitleText.
     */
    protected FragmentRlQuestionTypeInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageButton closeButton
        , androidx.cardview.widget.CardView cardViewWrapper
        , android.view.View dottedLineOne
        , android.view.View dottedLineTwo
        , androidx.constraintlayout.widget.Guideline glCardBottom
        , androidx.constraintlayout.widget.Guideline glCardTop
        , androidx.constraintlayout.widget.Guideline glEndText
        , androidx.constraintlayout.widget.Guideline glStartText
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.TextView detailDescriptionText
        , android.widget.TextView detailTitleText
        , android.widget.TextView inferenceDescriptionText
        , android.widget.TextView inferenceTitleText
        , android.widget.TextView mainIdeaDescriptionText
        , android.widget.TextView mainIdeaTitleText
        , android.widget.TextView titleText
    ) {
        // ViewDataBinding is initialized first. The fields that follow are final and assigned
        // exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.cardViewWrapper = cardViewWrapper;
        this.dottedLineOne = dottedLineOne;
        this.dottedLineTwo = dottedLineTwo;
        this.glCardBottom = glCardBottom;
        this.glCardTop = glCardTop;
        this.glEndText = glEndText;
        this.glStartText = glStartText;
        this.rootLayout = rootLayout;
        // The description and title pairs are stored in the same order they arrive, so a swapped
        // argument shows up as swapped text in that pair.
        this.detailDescriptionText = detailDescriptionText;
        this.detailTitleText = detailTitleText;
        this.inferenceDescriptionText = inferenceDescriptionText;
        this.inferenceTitleText = inferenceTitleText;
        this.mainIdeaDescriptionText = mainIdeaDescriptionText;
        this.mainIdeaTitleText = mainIdeaTitleText;
        this.titleText = titleText;
    }
}
