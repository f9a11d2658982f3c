/*
 * Declares the views of one listening line and two bindable variables: a ListeningItem holding the
 * line's content and an RLItemVM. The implementation supplies the views in its constructor and
 * rebinds them whenever setItem or setVm is called.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.pelmebex.android.content.learning.rl.listening.ListeningItem;
import com.pelmebex.android.content.learning.rl.listening.RLItemVM;

/**
 * One line of a listening passage with its play and phonetic controls.
 */
public abstract class ItemListeningBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton lineButton;

  @NonNull
  public final ConstraintLayout lineRow;

  /**
   * Same view object as tvContent, so writing through either field changes one TextView.
   */
  @NonNull
  public final TextView lineText;

  @NonNull
  public final TextView phoneticHint;

  @NonNull
  public final FrameLayout phoneticholder;

  @NonNull
  public final LottieAnimationView phoneticPlayer;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final ImageButton speakerButton;

  @NonNull
  public final ImageView speakerIcon;

  @NonNull
  public final TextView tvContent;

  /**
   * Line content; during rebinding it supplies the text, the play icon and the line button's
   * enabled state.
   */
  @Bindable
  protected ListeningItem mItem;

  /**
   * View model observed as a whole object; its change notifications schedule a rebind.
   */
  @Bindable
  protected RLItemVM mVm;

  /**
   * The lineText and tvContent parameters receive the same TextView from the implementation.
   */
  protected ItemListeningBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageButton lineButton
      , ConstraintLayout lineRow
      , TextView lineText
      , TextView phoneticHint
      , FrameLayout phoneticholder
      , LottieAnimationView phoneticPlayer
      , View selectedIndicator
      , ImageButton speakerButton
      , ImageView speakerIcon
      , TextView tvContent
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineButton = lineButton;
    this.lineRow = lineRow;
    this.lineText = lineText;
    this.phoneticHint = phoneticHint;
    this.phoneticholder = phoneticholder;
    this.phoneticPlayer = phoneticPlayer;
    this.selectedIndicator = selectedIndicator;
    this.speakerButton = speakerButton;
    this.speakerIcon = speakerIcon;
    this.tvContent = tvContent;
  }

  /**
   * The implementation stores the item and marks it dirty without observing it, so changes inside
   * the item show only on a later rebind.
   */
  public abstract void setItem(@Nullable ListeningItem item);

  @Nullable
  public ListeningItem getItem() {
    return mItem;
  }

  /**
   * The implementation also registers the view model for change notifications before storing it.
   */
  public abstract void setVm(@Nullable RLItemVM vm);

  @Nullable
  public RLItemVM getVm() {
    return mVm;
  }
}
