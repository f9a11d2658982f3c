package com.talmenex.stats.internal;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Utility class for Builders.
public abstract class AbstractBuilder<R> {
    /// Checks that the given value is non-null, else returns the supplied alternative.
    ///
    /// @param value values that might be null
    /// @param supplier fallback supplier if the value is null
    /// @param <T> the value type
    /// @return the value if it is non-null, or the fallback if not
    @Nonnull
    protected static <T> T valueOrSupplied(@Nullable T value, Supplier<? extends T> supplier) {
        // The supplier runs only when value is null, so a default object is built only when it is
        // needed.
        return value == null ? supplier.get() : value;
    }

    /// Checks that the given value is non-null, else returns the supplied alternative.
    ///
    /// @param value values that might be null
    /// @param defaultValue fallback value if the value is null
    /// @param <T> the value type
    /// @return the value if it is non-null, or the fallback if not
    @Nonnull
    protected static <T> T valueOrDefault(@Nullable T value, T defaultValue) {
        // The default is evaluated by the caller either way, so use valueOrSupplied when building
        // it has a cost.
        return value == null ? defaultValue : value;
    }

    /// Checks that the given value is non-null, else throws an IllegalStateException.
    ///
    /// @param propertyValue values that might be null
    /// @param property builder property name
    /// @param <T> the value type
    /// @return propertyValue, if it is non-null
    /// @throws IllegalStateException if propertyValue is null
    @Nonnull
    protected static <T> T requireSet(@Nullable T propertyValue, String property) {
        // The message names the property, so a failed build() says which setter was not called.
        if (propertyValue == null) {
            throw new IllegalStateException(property + " has not been set");
        }

        return propertyValue;
    }
}
