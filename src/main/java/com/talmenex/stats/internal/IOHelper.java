package com.talmenex.stats.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.Buffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.annotation.Nonnull;

/**
 * Stream-to-string helpers. Without an explicit charset they decode as UTF-8.
 */
public abstract class IOHelper {
    /// Default IO charset: UTF-8.
    static final Charset DEFAULT_CHARSET = StandardCharsets.UTF_8;

    private IOHelper() {
    }

    /// Reads the given input stream to a string.
    ///
    /// @param inputStream the input stream to read
    /// @return the string value
    /// @throws IOException if a failure occurred during the read
    @Nonnull
    public static String readString(InputStream inputStream) throws IOException {
        return readString(inputStream, DEFAULT_CHARSET);
    }

    /// Reads the given input stream to a string.
    ///
    /// @param inputStream the input stream to read
    /// @param charset the character set to use to decode the stream
    /// @return the string value
    /// @throws IOException if a failure occurred during the read
    @Nonnull
    public static String readString(InputStream inputStream, Charset charset) throws IOException {
        // A buffer of 8192 chars.
        return readStringWithBuffer(inputStream, charset, 8192);
    }

    /// Reads the given input stream to a string, with an explicitly specified buffer size.
    ///
    /// @param inputStream the input stream to read
    /// @param charset the character set to use to decode the stream
    /// @param bufferSize the size of the buffer to use
    /// @return the string value
    /// @throws IOException if a failure occurred during the read
    @Nonnull
    public static String readStringWithBuffer(InputStream inputStream, Charset charset, int bufferSize) throws IOException {
        // Closing the reader also closes the given stream, so callers must not reuse it, whether
        // the read succeeds or fails.
        try (Reader reader = new InputStreamReader(inputStream, charset)) {
            StringBuilder buffer = new StringBuilder();
            // bufferSize must be positive. CharBuffer.allocate rejects negative sizes.
            CharBuffer cbuf = CharBuffer.allocate(bufferSize);

            // After each read, flip exposes the chars just written, append copies them, and clear
            // readies the buffer for the next read. The casts to Buffer bind to Buffer's own flip
            // and clear, which exist on older runtimes too. An empty stream yields "".
            while (reader.read(cbuf) != -1) {
                ((Buffer) cbuf).flip();
                buffer.append(cbuf);
                ((Buffer) cbuf).clear();
            }

            return buffer.toString();
        }
    }

    /// Reads the given input stream to a string. The input stream is obtained from the given
    /// supplier, which may throw {@link IOException}. The exception will be wrapped in a
    /// runtime {@link IllegalStateException}.
    ///
    /// @param supplier supplier for the resource
    /// @return the string value
    @Nonnull
    public static String readSupplied(IOSupplier<? extends InputStream> supplier) {
        return readSupplied(supplier, DEFAULT_CHARSET);
    }

    /// Reads the given input stream to a string. The input stream is obtained from the given
    /// supplier, which may throw {@link IOException}. The exception will be wrapped in a
    /// runtime {@link IllegalStateException}.
    ///
    /// @param supplier supplier for the resource
    /// @param charset the character set to use to decode the stream
    /// @return the string value
    @Nonnull
    public static String readSupplied(IOSupplier<? extends InputStream> supplier, Charset charset) {
        // A buffer of 8192 chars.
        return readSuppliedUnchecked(supplier, charset, 8192);
    }

    /// Reads the given input stream to a string. The input stream is obtained from the given
    /// supplier, which may throw {@link IOException}. The exception will be wrapped in a
    /// runtime {@link IllegalStateException}.
    ///
    /// @param supplier supplier for the resource
    /// @param charset the character set to use to decode the stream
    /// @param bufferSize the size of the buffer to use
    /// @return the string value
    @Nonnull
    public static String readSuppliedUnchecked(IOSupplier<? extends InputStream> supplier, Charset charset, int bufferSize) {
        try {
            // supplier.get() is inside the try, so failing to open the stream is wrapped the same
            // way as failing to read it. The opened stream is always closed.
            return readStringWithBuffer(supplier.get(), charset, bufferSize);
        } catch (IOException e) {
            // Only IOException is wrapped, and it is kept as the cause. Runtime exceptions pass
            // through unchanged.
            throw new IllegalStateException(e);
        }
    }
}
