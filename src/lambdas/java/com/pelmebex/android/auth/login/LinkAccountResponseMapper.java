/*
 * A stateless shared mapper that hands an array of LinkAccountResponse to
 * LoginManager.applyLinkedAccountsStatic. It returns that call's result, typed as Object, to the
 * next stream step.
 */
package com.pelmebex.android.auth.login;

import com.pelmebex.android.auth.linkedaccounts.LinkAccountResponse;

import io.reactivex.rxjava3.functions.Function;

public final class LinkAccountResponseMapper implements Function<LinkAccountResponse[], Object> {
    public static final LinkAccountResponseMapper instance = new LinkAccountResponseMapper();

    private LinkAccountResponseMapper() {
    }

    @Override
    public final Object apply(LinkAccountResponse[] linkAccountResponseArr) {
        return LoginManager.applyLinkedAccountsStatic(linkAccountResponseArr);
    }
}
