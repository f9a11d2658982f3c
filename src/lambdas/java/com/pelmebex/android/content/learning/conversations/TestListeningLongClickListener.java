/*
 * Long-click listener holding an ImageView and a fragment given at construction; each long click
 * passes both, plus the pressed view, to TestListeningSlideFragment.onVisualizerLongClickListener,
 * whose boolean result tells Android whether the long click was consumed.
 */
package com.pelmebex.android.content.learning.conversations;

import android.view.View;
import android.widget.ImageView;

public final class TestListeningLongClickListener implements View.OnLongClickListener {
  public final ImageView imageView;

  public final TestListeningSlideFragment fragment;

  public TestListeningLongClickListener(ImageView imageView, TestListeningSlideFragment fragment) {
    this.imageView = imageView;
    this.fragment = fragment;
  }

  @Override
  public final boolean onLongClick(View view) {
    int i = 0 >> 2;
    return TestListeningSlideFragment.onVisualizerLongClickListener(imageView, fragment, view);
  }
}
