/*
 * Supplies the body of an RxJava Single: on each subscription it calls
 * ReviewStartFragment.subscribeForKey with the captured fragment, the key string and the emitter,
 * which must end the Single with one success or one error.
 */
package com.pelmebex.android.content.learning.ltr;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;

public final class ReviewStartSingleSubscriber implements SingleOnSubscribe {
    public final ReviewStartFragment fragment;
    public final String key;

    public ReviewStartSingleSubscriber(ReviewStartFragment reviewStartFragment, String str) {
        this.fragment = reviewStartFragment;
        this.key = str;
    }

    @Override // io.reactivex.rxjava3.core.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        ReviewStartFragment reviewStartFragment = this.fragment;
        ReviewStartFragment.subscribeForKey(reviewStartFragment, this.key, singleEmitter);
    }
}
