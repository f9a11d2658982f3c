package com.pelmebex.android.util

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData whose value only notifies a single [Observer].
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * This is set on each setValue and cleared by the first wrapped observer to deliver, so each
     * value is delivered at most once.
     */
    private val pending = AtomicBoolean(false)

    companion object{
        private const val TAG = "SingleLiveEvent"
    }

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // With several observers, only the first one run after a change receives it.
        if (hasObservers()) {
            Log.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        super.observe(owner, Observer<T> { t ->
            //Unless a new value is set, the observer will not be notified of a change
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    /**
     * postValue also ends up here on the main thread, so posted values are marked pending too.
     */
    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }
}
