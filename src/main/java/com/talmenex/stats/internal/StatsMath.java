package com.talmenex.stats.internal;

public abstract class StatsMath {
    private StatsMath() {
    }

    /// Converts a long value to an int value, throwing ArithmeticException if it is out of range.
    ///
    /// @param value the value
    /// @return the value as an int
    public static int toIntExact(long value) {
        // The cast keeps the low 32 bits, so any out-of-range value compares unequal. For example,
        // 2^31 becomes -2^31.
        int intValue = (int) value;
        if (intValue != value) {
            throw new ArithmeticException("integer overflow");
        }
        return intValue;
    }
}
