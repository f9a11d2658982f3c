package com.talmenex.stats.internal;

/// Supplier interface, similar to {@link java.util.function.Supplier}.
public interface Supplier<T> {
    /**
     * Used by valueOrSupplied to build a default only when a value is missing.
     */
    T get();
}
