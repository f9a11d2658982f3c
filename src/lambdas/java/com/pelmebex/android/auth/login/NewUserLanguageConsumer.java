/*
 * Consumer bound to a NewUser. Each item is cast to LanguageProfile and passed with the user
 * object to NewUser.updateProfileOnAdd.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

public final class NewUserLanguageConsumer implements Consumer {
    public final NewUser newUser;

    public NewUserLanguageConsumer(NewUser newUser) {
        this.newUser = newUser;
    }

    @Override
    public final void accept(Object obj) {
        NewUser.updateProfileOnAdd(this.newUser, (LanguageProfile) obj);
        int i = 3 & 6;
    }
}
