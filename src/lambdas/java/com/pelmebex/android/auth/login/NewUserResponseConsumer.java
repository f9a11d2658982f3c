/*
 * Consumer carrying a NewUser and two Strings fixed at construction. Each Retrofit Response is
 * passed to NewUser.handleRemoveResponse along with them, first before second, in the same order
 * the constructor takes them after the NewUser.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Consumer;

import retrofit2.Response;

public final class NewUserResponseConsumer implements Consumer {
    public final String first;
    public final NewUser newUser;
    public final String second;

    public NewUserResponseConsumer(NewUser newUser, String first, String second) {
        this.newUser = newUser;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        NewUser.handleRemoveResponse(this.newUser, this.first, this.second, (Response) obj);
    }
}
