/*
 * Abstract base of a data binding that exposes its layout's views as public final fields for
 * callers. Besides plain views, it holds includePhonetic, a LayoutRlPhoneticPopupBinding belonging
 * to an included layout. The protected constructor hands the binding component, root and
 * observed-field count to ViewDataBinding and assigns each field once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelmebex.android.ui.widgets.RLBottomBar;

public abstract class FragmentRlContentQuestionBinding extends ViewDataBinding  {

    @NonNull
    public final Guideline chatGuideline;

    @NonNull
    public final LayoutRlPhoneticPopupBinding includePhonetic;

    @NonNull
    public final RLBottomBar rlBottomBar;

    @NonNull
    public final View rootQuestionBG;

    @NonNull
    public final TabLayout rlContentChatTabDots;

    @NonNull
    public final TextView tvSoundPrompt;

    @NonNull
    public final ViewPager vpConversation;

    /**
     * Receives views and the nested includePhonetic binding already created by a subclass. Each is
     * stored once in its final field, in the order the parameters are listed.
     */
    protected FragmentRlContentQuestionBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline chatGuideline
        , LayoutRlPhoneticPopupBinding includePhonetic
        , RLBottomBar rlBottomBar
        , View rootQuestionBG
        , TabLayout rlContentChatTabDots
        , TextView tvSoundPrompt
        , ViewPager vpConversation
    ) {
        super(bindingComponent, root, localFieldCount);
        this.chatGuideline = chatGuideline;
        this.includePhonetic = includePhonetic;
        this.rlBottomBar = rlBottomBar;
        this.rootQuestionBG = rootQuestionBG;
        this.rlContentChatTabDots = rlContentChatTabDots;
        this.tvSoundPrompt = tvSoundPrompt;
        this.vpConversation = vpConversation;
    }
}
