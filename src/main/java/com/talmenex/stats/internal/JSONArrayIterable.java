/*
 * Presents a JSONArray as an Iterable. Each iterator keeps its own index and maps the element at
 * that index through the mapper. A JSONException raised by the mapper reaches the caller as a
 * NoSuchElementException whose message is the exception class name and whose cause is the original
 * exception.
 */
package com.talmenex.stats.internal;

import java.util.Iterator;
import java.util.NoSuchElementException;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/// Simple helper to iterate a JSONArray. Exceptions thrown in the use of the next method are
/// propagated as {@link NoSuchElementException}.
public final class JSONArrayIterable<T> implements Iterable<T> {
    private final JSONArray array;
    private final IndexMapper<? extends T> mapper;

    private interface IndexMapper<T> {
        T map(JSONArray jsonArray, int index) throws JSONException;
    }

    private JSONArrayIterable(JSONArray jsonArray, IndexMapper<? extends T> indexMapper) {
        this.array = Preconditions.checkNotNull(jsonArray, "jsonArray");
        this.mapper = Preconditions.checkNotNull(indexMapper, "indexMapper");
    }

    @Nonnull
    public static JSONArrayIterable<JSONObject> of(JSONArray jsonArray) {
        // getJSONObject throws JSONException for an element that is not an object, which surfaces
        // from next() as NoSuchElementException.
        return new JSONArrayIterable<>(jsonArray, JSONArray::getJSONObject);
    }

    @Nonnull
    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int position;

            @Override
            public boolean hasNext() {
                // The array length is read on every call, so elements added to the array during
                // iteration are still visited.
                return position < array.length();
            }

            @Override
            public T next() {
                try {
                    return mapper.map(array, position);
                } catch (JSONException e) {
                    NoSuchElementException noSuchElement = new NoSuchElementException(e.getClass().getName());
                    noSuchElement.initCause(e);
                    throw noSuchElement;
                } finally {
                    // The index moves forward even when mapping fails, so a caller that catches
                    // the exception can skip the bad element and keep going.
                    position++;
                }
            }
        };
    }

    @Override
    public String toString() {
        return array.toString();
    }
}
