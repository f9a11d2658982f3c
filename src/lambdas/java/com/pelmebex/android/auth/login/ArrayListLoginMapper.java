/*
 * A stateless shared mapper that passes each emitted ArrayList to
 * LoginManager.storeUserCoursesStatic. It returns that method's result, typed as Object.
 */
package com.pelmebex.android.auth.login;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;

public final class ArrayListLoginMapper implements Function<ArrayList, Object> {
    public static final ArrayListLoginMapper instance = new ArrayListLoginMapper();

    private ArrayListLoginMapper() {
    }

    @Override
    public final Object apply(ArrayList arrayList) {
        return LoginManager.storeUserCoursesStatic(arrayList);
    }
}
