package com.talmenex.stats.internal;

import javax.annotation.Nullable;

public abstract class Strings {
    private Strings() {
    }

    /**
     * True when the string is empty or holds only whitespace.
     */
    public static boolean isBlank(String s) {
        return s.trim().isEmpty();
    }

    public static boolean isNullOrEmpty(@Nullable String s) {
        return s == null || s.isEmpty();
    }
}
