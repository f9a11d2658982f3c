/*
 * Static helpers reduce fields to int hashes and fold them with the multiply-by-31-and-add scheme,
 * starting at 17, so combine() with no arguments returns 17.
 */
package com.talmenex.stats.internal;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/// Utilities for implementing hashCodes.
public abstract class HashCodes {
    private HashCodes() {
    }

    public static int combine(@Nonnull int... hashCodes) {
	int result = 17;

	for (int hashCode : hashCodes) {
	    result = 31 * result + hashCode;
	}

	return result;
    }

    public static int hashInt(int i) {
	return i;
    }

    public static int hashLong(long l) {
        // XORs the high 32 bits into the low 32 bits, the same result as Long.hashCode.
        return (int) (l ^ (l >>> 32));
    }

    public static int hashObject(@Nullable Object o) {
	return o != null ? o.hashCode() : 0;
    }

    public static int hashBoolean(boolean b) {
        // Uses the same two constants as Boolean.hashCode.
        return b ? 1231 : 1237;
    }
}
