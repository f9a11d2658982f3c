/*
 * Abstract base for the support item binding. It holds four TextViews (contact support, privacy
 * policy, sync subscriptions, and terms and conditions) and passes the rest of its arguments to
 * ViewDataBinding.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

public abstract class ItemSubscriptionSupportBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView tvContactSupport;
    @NonNull
    public final TextView tvPrivacyPolicy;
    @NonNull
    public final TextView tvSyncSubscriptions;
    @NonNull
    public final TextView tvTermsConditions;
    /**
     * Callers pass the views by position in this alphabetical order.
     * ItemSubscriptionSupportBindingImpl supplies bindings slots 4, 2, 1 and 3 to fit it.
     */
    protected ItemSubscriptionSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView tvContactSupport, TextView tvPrivacyPolicy,
        TextView tvSyncSubscriptions, TextView tvTermsConditions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvContactSupport = tvContactSupport;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSyncSubscriptions = tvSyncSubscriptions;
        this.tvTermsConditions = tvTermsConditions;
    }
}
