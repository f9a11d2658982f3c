package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.pelmebex.android.ui.widgets.soundVisualizer.AudioVisualizer;

/**
 * Voice-compare layout. playBothBinding and waveformBinding are nested bindings for included layouts,
 * not plain views, and all fields are non-null.
 */
public abstract class LayoutVoiceCompareBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout compareLayout;
    @NonNull
    public final Group controlsGroup;
    @NonNull
    public final ImageButton playNormalButton;
    @NonNull
    public final ImageButton playSecondButton;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final AudioVisualizer secondVisualizerView;
    @NonNull
    public final TextView tvSecond;
    @NonNull
    public final TextView txtLeft;
    @NonNull
    public final ItemPlayBothBinding playBothBinding;
    @NonNull
    public final ItemWaveformProvidedBinding waveformBinding;
    /**
     * The parameter order is not the field order: playBothBinding comes first and waveformBinding
     * sixth. Subclasses pass arguments by position, so any reordering must change them as well.
     */
    protected LayoutVoiceCompareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ItemPlayBothBinding playBothBinding, ConstraintLayout contentLayout, ConstraintLayout compareLayout,
        Group controlsGroup, ImageButton playNormalButton, ItemWaveformProvidedBinding waveformBinding,
        ImageButton playSecondButton, HorizontalScrollView scrollView,
        AudioVisualizer secondVisualizerView, TextView tvSecond, TextView txtLeft) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.compareLayout = compareLayout;
        this.controlsGroup = controlsGroup;
        this.playNormalButton = playNormalButton;
        this.playSecondButton = playSecondButton;
        this.scrollView = scrollView;
        this.secondVisualizerView = secondVisualizerView;
        this.tvSecond = tvSecond;
        this.txtLeft = txtLeft;
        // The nested bindings are assigned last, but they arrive through the first and sixth
        // parameters.
        this.playBothBinding = playBothBinding;
        this.waveformBinding = waveformBinding;
    }
}
