/*
 * A lifecycle Observer that hands every new Task value it is notified of to
 * ResetPasswordActivity.onResetTaskChanged, together with the captured activity.
 */
package com.pelmebex.android.auth.login;

import androidx.lifecycle.Observer;

import com.pelmebex.android.commons.Task;

public final class ResetPasswordTaskObserver implements Observer<Task> {
    public final ResetPasswordActivity activity;

    public ResetPasswordTaskObserver(ResetPasswordActivity resetPasswordActivity) {
        this.activity = resetPasswordActivity;
    }

    @Override
    public final void onChanged(Task task) {
        ResetPasswordActivity.onResetTaskChanged(this.activity, task);
    }
}
