/*
 * Holds final references to the ten views of the sign-up screen: email and password fields with
 * their input layouts, the sign-up, sign-in and privacy-policy controls, a back button, a title
 * and a banner. A subclass finds them and passes them in constructor order to be stored once.
 */
package com.pelmebex.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.pelmebex.android.ui.widgets.MangoBackButton;
import com.pelmebex.android.ui.widgets.MangoBannerView;
import com.pelmebex.android.ui.widgets.MangoTextInputLayout;
import com.pelmebex.android.ui.widgets.MangoTitleView;

public abstract class ActivitySignupBinding extends ViewDataBinding {

    /**
     * Filled from the view with id appCompatEtEmail; the view with id etEmail goes to emailLayout
     * instead, and the password pair follows the same split.
     */
    @NonNull
    public final TextInputEditText emailEditText;

    @NonNull
    public final TextInputEditText passwordEditText;

    @NonNull
    public final MangoBannerView banner;

    /**
     * Typed as TextView, not Button, so only TextView methods are reachable here; the same holds
     * for signInButton.
     */
    @NonNull
    public final TextView privacyPolicyButton;

    @NonNull
    public final TextView signInButton;

    @NonNull
    public final Button signUpButton;

    @NonNull
    public final MangoTextInputLayout emailLayout;

    @NonNull
    public final MangoTextInputLayout passwordLayout;

    @NonNull
    public final MangoBackButton backButton;

    @NonNull
    public final MangoTitleView titleView;

    /**
     * Several parameters share a type, so swapping two of them compiles but stores the wrong view.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText emailEditText
            , TextInputEditText passwordEditText
            , MangoBannerView banner
            , TextView privacyPolicyButton
            , TextView signInButton
            , Button signUpButton
            , MangoTextInputLayout emailLayout
            , MangoTextInputLayout passwordLayout
            , MangoBackButton backButton
            , MangoTitleView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailEditText = emailEditText;
        this.passwordEditText = passwordEditText;
        this.banner = banner;
        this.privacyPolicyButton = privacyPolicyButton;
        this.signInButton = signInButton;
        this.signUpButton = signUpButton;
        this.emailLayout = emailLayout;
        this.passwordLayout = passwordLayout;
        this.backButton = backButton;
        this.titleView = titleView;
    }

}
