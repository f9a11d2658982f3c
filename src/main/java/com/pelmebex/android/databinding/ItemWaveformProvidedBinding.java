/*
 * Abstract base for the provided-waveform item binding. It holds the root ConstraintLayout, a
 * pronounce ImageButton and an AudioVisualizer, each passed in by a subclass.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmebex.android.ui.widgets.soundVisualizer.AudioVisualizer;

public abstract class ItemWaveformProvidedBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageButton pronounceButton;
    @NonNull
    public final AudioVisualizer visualizerView;
    /**
     * Unlike the other item bindings shown, the root itself is a public field, rootLayout, so
     * callers can use it alongside getRoot().
     */
    protected ItemWaveformProvidedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, ImageButton pronounceButton, AudioVisualizer visualizerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.pronounceButton = pronounceButton;
        this.visualizerView = visualizerView;
    }
}
