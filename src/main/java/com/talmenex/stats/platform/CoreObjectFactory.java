/*
 * Creates platform instances of a given class, and CoreEnum values looked up by name;
 * CorePlatformType uses createEnum to build client types.
 */
package com.talmenex.stats.platform;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.model.CoreEnum;

import javax.annotation.Nonnull;

public interface CoreObjectFactory {

    @Nonnull
    @ObjectiveCName("createObject:")
    <T> T create(Class<T> cls);

    @Nonnull
    @ObjectiveCName("createEnum:ordinal:")
    <T extends CoreEnum> T createEnum(String name, Class<T> cls);

}
