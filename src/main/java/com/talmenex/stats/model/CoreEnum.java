package com.talmenex.stats.model;

import javax.annotation.Nonnull;

/**
 * An interface to enable Enum-like handling of objects in platform-agnostic code.
 */
public interface CoreEnum {
    /**
     * Matches the signature of java.lang.Enum.name(), so any Java enum implementing this interface
     * satisfies it with no extra code.
     */
    @Nonnull
    String name();
}
