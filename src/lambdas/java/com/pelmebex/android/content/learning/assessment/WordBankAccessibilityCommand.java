/*
 * Accessibility action bound to one WordBank entry: it keeps the fragment, that word bank and a
 * target view, and on perform passes all three, plus the acting view and the command arguments, to
 * SentenceBuilderFragment.performWordBankAccessibilityAction.
 */
package com.pelmebex.android.content.learning.assessment;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.pelmebex.android.stats.model.WordBank;

public final class WordBankAccessibilityCommand implements AccessibilityViewCommand {
    public final SentenceBuilderFragment fragment;
    public final WordBank wordBank;
    public final View targetView;

    public WordBankAccessibilityCommand(SentenceBuilderFragment sentenceBuilderFragment, WordBank wordBank, View view) {
        this.fragment = sentenceBuilderFragment;
        this.wordBank = wordBank;
        this.targetView = view;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SentenceBuilderFragment sentenceBuilderFragment = this.fragment;
        // The handler's result goes straight back to the accessibility framework as the action's
        // handled flag.
        return SentenceBuilderFragment.performWordBankAccessibilityAction(sentenceBuilderFragment, this.wordBank, this.targetView, view, commandArguments);
    }
}
