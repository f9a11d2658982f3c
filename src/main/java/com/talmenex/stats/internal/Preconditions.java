/*
 * Static argument checks throw unchecked exceptions whose messages include the parameter name.
 * Each check returns its argument, so it can be used inline in an assignment or a constructor
 * call.
 */
package com.talmenex.stats.internal;

import com.talmenex.stats.model.CoreEnum;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class Preconditions {
    private Preconditions() {
    }

    /**
     * Thread.holdsLock checks only the current thread, so this throws unless the caller is inside
     * a synchronized block on that object.
     */
    public static void checkMonitorHeld(Object object, String parameterName) {
        if (!Thread.holdsLock(object)) {
            throw new IllegalMonitorStateException("The monitor lock on " + parameterName + " is not held by the current thread");
        }
    }


    public static long checkNonNegative(long x, String parameterName) {
        if (x < 0) {
            throw new IllegalArgumentException(parameterName + " is negative");
        }
        return x;
    }

    /**
     * The negative check runs first, so this effectively requires x > 0, and -1 fails with "is
     * negative" rather than "is zero".
     */
    public static long checkNonZero(long x, String parameterName) {
        checkNonNegative(x, parameterName);
        if (x == 0) {
            throw new IllegalArgumentException(parameterName + " is zero");
        }
        return x;
    }

    @Nonnull
    public static <T> T checkNotNull(@Nullable T x, String parameterName) {
        if (x == null) {
            throw new NullPointerException(parameterName + " is null");
        }
        return x;
    }

    @Nonnull
    public static String checkNotEmpty(@Nullable String s, String parameterName) {
        // A null string fails with NullPointerException here, and only a non-null empty string
        // gets the IllegalArgumentException below.
        checkNotNull(s, parameterName);
        //noinspection ConstantConditions
        if (s.isEmpty()) {
            throw new IllegalArgumentException(parameterName + " is non-null, but empty");
        }
        return s;
    }

    @Nonnull
    public static <T extends CoreEnum> T checkSpecified(@Nullable T e, String parameterName) {
        checkNotNull(e, parameterName);
        // Any constant whose name ends in _UNSPECIFIED is rejected.
        if (e.name().endsWith("_UNSPECIFIED")) {
            throw new IllegalArgumentException(parameterName + " is unspecified");
        }
        return e;
    }

    /**
     * Both bounds are inclusive, so checkInRange(11, 0, 10, "n") throws "n is 11 (> 10)" and
     * checkInRange(10, 0, 10, "n") returns 10.
     */
    public static long checkInRange(long x, long min, long max, String parameterName) {
        if (x < min) {
            throw new IllegalArgumentException(parameterName + " is " + x + " (< " + min + ")");
        }
        if (x > max) {
            throw new IllegalArgumentException(parameterName + " is " + x + " (> " + max + ")");
        }
        return x;
    }
}
