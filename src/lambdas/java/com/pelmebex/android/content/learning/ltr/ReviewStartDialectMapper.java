/*
 * Maps each Dialect item to whatever ReviewStartFragment.mapDialect returns for the captured
 * fragment; the result leaves apply typed only as Object, so the next stage must cast it to the
 * type mapDialect produces.
 */
package com.pelmebex.android.content.learning.ltr;

import com.pelmebex.android.content.room.Dialect;

import io.reactivex.rxjava3.functions.Function;

public final class ReviewStartDialectMapper implements Function {
    public final ReviewStartFragment fragment;

    public ReviewStartDialectMapper(ReviewStartFragment reviewStartFragment) {
        this.fragment = reviewStartFragment;
    }

    @Override
    public final Object apply(Object object) {
        ReviewStartFragment reviewStartFragment = this.fragment;
        Dialect dialect = (Dialect)object;
        Object result = ReviewStartFragment.mapDialect(reviewStartFragment, dialect);
        return result;
    }
}
