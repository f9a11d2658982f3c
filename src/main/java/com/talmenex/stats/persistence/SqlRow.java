/*
 * Holds one result row as three parallel arrays indexed by column: text values, column names and
 * numeric type codes. Each getter finds the column by name, checks its type code with
 * checkColumnType, and then parses or returns the text. A null-typed column gives null from the
 * OrNull getters, while the plain getters turn that null into a type-mismatch error. The int
 * getters go through getLongOrNull, so integers are always parsed as long first.
 */
package com.talmenex.stats.persistence;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.StatsMath;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SqlRow {

    private static final int COLUMN_TYPE_INTEGER = 1;
    private static final int COLUMN_TYPE_FLOAT = 2;
    private static final int COLUMN_TYPE_STRING = 3;
    private static final int COLUMN_TYPE_BLOB = 4;
    private static final int COLUMN_TYPE_NULL = 5;

    /**
     * Values are kept as strings even for integer columns; one index is used across all three
     * arrays, so they must line up.
     */
    private final String[] values;
    private final String[] columnNames;
    private final int[] types;

    @ObjectiveCName("init:columnNames:types:")
    public SqlRow(String[] values, String[] columnNames, int[] types) {
        this.values = values;
        this.columnNames = columnNames;
        this.types = types;
    }

    /**
     * Returns true for a null column so callers can return null early; any other type that differs
     * from the expected one throws, e.g. actual 2 with expected 1 gives "expected integer, was
     * float".
     */
    private static boolean checkColumnType(int actualType, int expectedType) {
        if (actualType != expectedType && actualType != COLUMN_TYPE_NULL) {
            throw typeMismatchError(actualType, expectedType);
        }
        return actualType == COLUMN_TYPE_NULL;
    }

    /**
     * Unknown codes fall back to the number itself, so a code of 7 prints as "7".
     */
    private static String typeName(int type) {
        switch (type) {
            case COLUMN_TYPE_INTEGER:
                return "integer";
            case COLUMN_TYPE_FLOAT:
                return "float";
            case COLUMN_TYPE_STRING:
                return "string";
            case COLUMN_TYPE_BLOB:
                return "blob";
            case COLUMN_TYPE_NULL:
                return "null";
            default:
                return Integer.toString(type);
        }
    }

    /**
     * Linear search; with duplicate names the first match wins, and a missing name throws
     * IllegalArgumentException instead of returning null.
     */
    private int columnIndex(String columnName) {
        for (int i = 0; i < columnNames.length; ++i) {
            if (columnName.equals(columnNames[i])) return i;
        }
        throw new IllegalArgumentException("Column name \"" + columnName + "\" not found in row");
    }

    private static RuntimeException typeMismatchError(int actualType, int expectedType) {
        return createTypeMismatchError(actualType, typeName(expectedType));
    }

    private static RuntimeException createTypeMismatchError(int actualType, String expectedType) {
        return new RuntimeException(
                "Column type mismatch: expected " + expectedType + ", was " + typeName(actualType)
        );
    }

    @ObjectiveCName("getIntFromColumn:")
    public int getInt(String columnName) {
        final Integer result = getIntOrNull(columnName);
        // getIntOrNull returns null only for a null-typed column, so this reports a null where an
        // integer was expected.
        if (result == null) throw typeMismatchError(COLUMN_TYPE_NULL, COLUMN_TYPE_INTEGER);
        return result;
    }

    @ObjectiveCName("getLongFromColumn:")
    public long getLong(String columnName) {
        final Long result = getLongOrNull(columnName);
        if (result == null) throw typeMismatchError(COLUMN_TYPE_NULL, COLUMN_TYPE_INTEGER);
        return result;
    }

    @Nullable
    @ObjectiveCName("getIntOrNullFromColumn:")
    public Integer getIntOrNull(String columnName) {
        final Long result = getLongOrNull(columnName);
        // The value is parsed as long and then narrowed with StatsMath.toIntExact, so the int and
        // long getters share one parsing path.
        return result == null ? null : StatsMath.toIntExact(result);
    }

    @Nullable
    @ObjectiveCName("getLongOrNullFromColumn:")
    public Long getLongOrNull(String columnName) {
        final int index = columnIndex(columnName);
        if (checkColumnType(types[index], COLUMN_TYPE_INTEGER)) return null;
        // Long.parseLong throws NumberFormatException if the stored text is not a decimal integer,
        // for example "3.0".
        return Long.parseLong(values[index]);
    }

    @Nullable
    @ObjectiveCName("getStringOrNullFromColumn:")
    public String getStringOrNull(String columnName) {
        final int index = columnIndex(columnName);
        if (checkColumnType(types[index], COLUMN_TYPE_STRING)) return null;
        return values[index];
    }

    @Nonnull
    @ObjectiveCName("getStringFromColumn:")
    public String getString(String columnName) {
        final String result = getStringOrNull(columnName);
        // Reached only when the column's type code is null, since a string-typed column returns
        // its stored value.
        if (result == null) throw typeMismatchError(COLUMN_TYPE_NULL, COLUMN_TYPE_STRING);
        return result;
    }

}
