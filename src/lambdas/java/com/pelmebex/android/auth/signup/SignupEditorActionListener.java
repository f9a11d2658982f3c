/*
 * Passes every editor action from a text field, meaning the view, the action id and a key event
 * that may be null, to SignupActivity.handleEditorAction and returns its boolean, which tells
 * Android whether the action was consumed.
 */
package com.pelmebex.android.auth.signup;

import android.view.KeyEvent;
import android.widget.TextView;

public final class SignupEditorActionListener implements TextView.OnEditorActionListener {
  public final SignupActivity activity;

  public SignupEditorActionListener(SignupActivity signupActivity) {
    this.activity = signupActivity;
  }

  @Override
  public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
    return SignupActivity.handleEditorAction(this.activity, textView, i, keyEvent);
  }
}
