/*
 * Routes a click to EslCoursesActivity.onBackButtonClick for the activity held here; the listener
 * keeps a strong reference to that activity while a view holds the listener.
 */
package com.pelmebex.android.content.navigation.dialects.courses;

import android.view.View;

public final class EslCoursesActivityClickListener implements View.OnClickListener {
    public final EslCoursesActivity activity;

    public EslCoursesActivityClickListener(EslCoursesActivity eslCoursesActivity) {
        this.activity = eslCoursesActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        EslCoursesActivity.onBackButtonClick(this.activity, view);
    }
}
