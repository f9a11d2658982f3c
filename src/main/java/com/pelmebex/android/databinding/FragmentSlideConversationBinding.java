/*
 * Declares the typed view fields that every binding of one layout provides, for subclasses to
 * fill. More than one subclass supplies these fields, each mapping the same views from its own
 * slot order. The protected constructor initializes ViewDataBinding first and then stores each
 * view once.
 */
package com.pelmebex.android.databinding;

import androidx.annotation.NonNull;

public abstract class FragmentSlideConversationBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backgroundView;
    @NonNull
    public final android.widget.LinearLayout conversationContainer;
    @NonNull
    public final android.widget.TextView conversationText;
    @NonNull
    public final android.widget.ImageButton dropdownButton;
    /**
     * A ConstraintLayout Group, so callers can change the visibility of several views through this
     * one reference.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group chatBubbleGroup;
    @NonNull
    public final android.widget.ImageButton pausePlayButton;
    @NonNull
    public final android.widget.ImageButton replayButton;
    @NonNull
    public final android.widget.ScrollView scroller;
    @NonNull
    public final com.pelmebex.android.ui.widgets.FontFallbackTextView speakerText;
    @NonNull
    public final android.widget.TextView speakerTitle;

    /**
     * Each subclass must pass views in this exact order whatever slot order it uses. Two
     * ImageButtons, pausePlayButton and replayButton, sit next to each other, so swapping them
     * would still compile.
     */
    protected FragmentSlideConversationBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backgroundView
        , android.widget.LinearLayout conversationContainer
        , android.widget.TextView conversationText
        , android.widget.ImageButton dropdownButton
        , androidx.constraintlayout.widget.Group chatBubbleGroup
        , android.widget.ImageButton pausePlayButton
        , android.widget.ImageButton replayButton
        , android.widget.ScrollView scroller
        , com.pelmebex.android.ui.widgets.FontFallbackTextView speakerText
        , android.widget.TextView speakerTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
        this.conversationContainer = conversationContainer;
        this.conversationText = conversationText;
        this.dropdownButton = dropdownButton;
        this.chatBubbleGroup = chatBubbleGroup;
        this.pausePlayButton = pausePlayButton;
        this.replayButton = replayButton;
        this.scroller = scroller;
        this.speakerText = speakerText;
        this.speakerTitle = speakerTitle;
    }
}
