/*
 * Supplies the body of an RxJava Observable: on each subscription,
 * ListeningItemAdapter.emitPhonetics receives the captured adapter and item binding plus that
 * subscriber's emitter, and decides what to emit and when to complete or fail. A second subscriber
 * triggers a second, separate call.
 */
package com.pelmebex.android.content.learning.rl.listening;

import com.pelmebex.android.databinding.ItemListeningBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

public final class ListeningAdapterEmitterSubscriber implements ObservableOnSubscribe {
    public final ListeningItemAdapter adapter;
    public final ItemListeningBinding binding;

    public ListeningAdapterEmitterSubscriber(ListeningItemAdapter adapter, ItemListeningBinding binding) {
        this.adapter = adapter;
        this.binding = binding;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        ListeningItemAdapter.emitPhonetics(this.adapter, this.binding, emitter);
    }

}
