/*
 * Wraps one SQL script, cleaning it on construction and splitting it into single statements. The
 * constructor runs normalize, which drops whole-line comments and blank lines, then runs
 * splitStatements on that result. Equality, hashing and toString all use the normalized text, so
 * scripts that differ only in comment or blank lines compare equal.
 */
package com.talmenex.stats.persistence;

import com.google.j2objc.annotations.ObjectiveCName;
import com.talmenex.stats.internal.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public final class SqlQuery {

    private static final Pattern newlinePattern = Pattern.compile(System.lineSeparator());
    private static final Pattern commentPattern = Pattern.compile("--.*$");
    /**
     * A semicolon, optionally followed by a line separator, ends a statement; the semicolon is
     * consumed here and added back in splitStatements.
     */
    private static final Pattern statementSeparatorPattern =
            Pattern.compile(";(?:" + System.lineSeparator() + ")?");
    private final String text;
    private final List<String> statements;

    @ObjectiveCName("init:")
    public SqlQuery(String text) {
        this.text = normalize(text);
        statements = splitStatements(this.text);
    }

    private static String normalize(String text) {
        final StringBuilder sb = new StringBuilder();
        for (String line : newlinePattern.split(text)) {
            // matches() needs the whole line to fit the pattern, so only lines starting with --
            // are cleared; a comment after SQL on the same line is kept.
            final Matcher matcher = commentPattern.matcher(line);
            if (matcher.matches()) {
                line = matcher.replaceAll("");
            }
            if (!Strings.isBlank(line)) {
                sb.append(line).append(System.lineSeparator());
            }
        }
        // When no lines remain, the text becomes a single line separator, which splitStatements
        // trims away, giving an empty statement list.
        if (sb.length() == 0) {
            sb.append(System.lineSeparator());
        }
        return sb.toString();
    }

    private static List<String> splitStatements(String text) {
        final List<String> list = new ArrayList<>();
        // Example with a \n line separator: "CREATE TABLE a (x);\nINSERT INTO a VALUES (1);\n"
        // splits into two pieces, which come back as "CREATE TABLE a (x);" and "INSERT INTO a
        // VALUES (1);".
        for (String statement : statementSeparatorPattern.split(text)) {
            statement = statement.trim();
            if (!statement.isEmpty()) {
                list.add(statement + ";");
            }
        }
        return Collections.unmodifiableList(list);
    }

    @Nonnull
    @ObjectiveCName("getStatements")
    public List<String> getStatements() {
        return statements;
    }

    @Override
    public boolean equals(@Nullable final Object obj) {
        return obj == this || obj instanceof SqlQuery && Objects.equals(((SqlQuery)obj).text, text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text);
    }

    @Override
    @Nonnull
    public String toString() {
        return text;
    }

}
