/*
 * Function bound to a NewUser. Each List item goes with that object to
 * NewUser.applyFetchedLanguageProfiles, whose result is returned.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import java.util.List;

public final class NewUserListMapper implements Function {
    public final NewUser newUser;

    public NewUserListMapper(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final Object apply(Object obj) {
        return NewUser.applyFetchedLanguageProfiles(this.newUser, (List) obj);
    }
}
