/*
 * Abstract base for the phonetic popup binding. Besides final references to seven views, it holds
 * one bindable variable: the Word shown in the popup. The subclass implements setWord, which
 * stores the Word in mBoundWord and schedules a rebind; getWord only reads that field back.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmebex.android.content.data.rl.Word;

public abstract class LayoutRlPhoneticPopupBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final View bgGradient;
    @NonNull
    public final Button btnHidePhonetic;
    @NonNull
    public final FloatingActionButton btnPlaySound;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView tvPhonetic;
    @NonNull
    public final TextView tvWord;
    @NonNull
    public final TextView tvTop;
    @Bindable
    protected Word mBoundWord;
    protected LayoutRlPhoneticPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View bgGradient, Button btnHidePhonetic, FloatingActionButton btnPlaySound, CardView cardView,
        TextView tvPhonetic, TextView tvWord, TextView tvTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgGradient = bgGradient;
        this.btnHidePhonetic = btnHidePhonetic;
        this.btnPlaySound = btnPlaySound;
        this.cardView = cardView;
        this.tvPhonetic = tvPhonetic;
        this.tvWord = tvWord;
        this.tvTop = tvTop;
    }
    /**
     * Null is accepted; the subclass then binds no text to tvWord and an empty string to
     * tvPhonetic.
     */
    public abstract void setWord(@Nullable com.pelmebex.android.content.data.rl.Word Word);

    @Nullable
    public Word getWord() {
        return mBoundWord;
    }
}
