/*
 * A stateless shared mapper that turns a BaseUser into the SingleSource returned by
 * FamilyProfileFormFragment.saveProfileForUser. One instance is reused because the mapper holds no
 * fields.
 */
package com.pelmebex.android.auth.familyprofiles;

import com.pelmebex.android.auth.login.BaseUser;

import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Function;

public final class FamilyProfileSourceMapper implements Function<BaseUser, SingleSource> {
    public static final FamilyProfileSourceMapper instance = new FamilyProfileSourceMapper();

    private FamilyProfileSourceMapper() {
    }

    @Override
    public final SingleSource apply(BaseUser baseUser) {
        return FamilyProfileFormFragment.saveProfileForUser(baseUser);
    }
}
