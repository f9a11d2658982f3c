/*
 * Accessibility action that keeps a sentence builder fragment and a target view, and on perform
 * forwards them with the acting view and the command arguments to
 * SentenceBuilderFragment.performSentenceAccessibilityAction.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class SentenceAccessibilityCommand implements AccessibilityViewCommand {
    public final SentenceBuilderFragment fragment;
    public final View targetView;

    public SentenceAccessibilityCommand(SentenceBuilderFragment sentenceBuilderFragment, View view) {
        this.fragment = sentenceBuilderFragment;
        this.targetView = view;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SentenceBuilderFragment sentenceBuilderFragment = this.fragment;
        // The handler's boolean is returned as is; it tells the accessibility framework whether
        // the action was handled.
        return SentenceBuilderFragment.performSentenceAccessibilityAction(sentenceBuilderFragment, this.targetView, view, commandArguments);
    }
}
