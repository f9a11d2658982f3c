/*
 * Abstract data-binding class for the autoplay screen, holding eighteen non-null views as public
 * final fields. These are a back button, four ImageButton or Button controls, four Ring views, a
 * CircularProgressBar, an ImageView, six TextViews and the root ConstraintLayout. A concrete
 * subclass resolves them from the inflated layout and passes them to the protected constructor.
 * That constructor forwards the component, root and observable-field count to ViewDataBinding
 * before storing each view. Callers read the fields directly; no binding variables are declared.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelmebex.android.ui.widgets.CircularProgressBar;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.Ring;

public abstract class ActivityAutoplayBinding extends ViewDataBinding {
  @NonNull
  public final MangoBackButton btnBack;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final Button btnNextLesson;

  @NonNull
  public final ImageButton btnPlayPause;

  @NonNull
  public final ImageButton btnPrevious;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final CircularProgressBar nextLessonProgress;

  @NonNull
  public final Ring ringNext;

  @NonNull
  public final Ring ringPlayPause;

  @NonNull
  public final Ring ringPrevious;

  @NonNull
  public final Ring ringRepeatLevel;

  @NonNull
  public final TextView tvAutoplay;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvRepeatLevel;

  @NonNull
  public final TextView tvRepeatWords;

  @NonNull
  public final TextView tvSlideNum;

  @NonNull
  public final TextView tvUnitChapterLessonNum;

  /**
   * The parameter order is alphabetical by field, not by layout position. The subclass passes
   * views positionally, so swapping two same-typed arguments, such as two of the four Rings or two
   * of the six TextViews, would compile but bind the wrong views.
   */
  protected ActivityAutoplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MangoBackButton btnBack, ImageButton btnNext, Button btnNextLesson, ImageButton btnPlayPause,
      ImageButton btnPrevious, ConstraintLayout cl, ImageView ivIndicator, CircularProgressBar nextLessonProgress,
      Ring ringNext, Ring ringPlayPause, Ring ringPrevious, Ring ringRepeatLevel, TextView tvAutoplay,
      TextView tvChapterName, TextView tvRepeatLevel, TextView tvRepeatWords, TextView tvSlideNum,
      TextView tvUnitChapterLessonNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnNextLesson = btnNextLesson;
    this.btnPlayPause = btnPlayPause;
    this.btnPrevious = btnPrevious;
    this.cl = cl;
    this.ivIndicator = ivIndicator;
    this.nextLessonProgress = nextLessonProgress;
    this.ringNext = ringNext;
    this.ringPlayPause = ringPlayPause;
    this.ringPrevious = ringPrevious;
    this.ringRepeatLevel = ringRepeatLevel;
    this.tvAutoplay = tvAutoplay;
    this.tvChapterName = tvChapterName;
    this.tvRepeatLevel = tvRepeatLevel;
    this.tvRepeatWords = tvRepeatWords;
    this.tvSlideNum = tvSlideNum;
    this.tvUnitChapterLessonNum = tvUnitChapterLessonNum;
  }
}
