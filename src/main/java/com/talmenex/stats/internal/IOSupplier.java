package com.talmenex.stats.internal;

import java.io.IOException;

/// Supplier equivalent but which allows exceptions.
public interface IOSupplier<T> {
    /**
     * Like Supplier, but may throw IOException, so a stream can be opened lazily by readSupplied.
     */
    T get() throws IOException;
}
