/*
 * Two independent helpers: one keeps screen readers on the top fragment whenever the back stack
 * changes. The other wraps an Observable so subscribers share one replayed result until a timer
 * marks it expired, and the next subscriber then starts a fresh cached run.
 */
package com.pelmebex.android.util

import android.view.View
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

fun FragmentManager.enableAccessibilityListener() {
    addOnBackStackChangedListener {
        updateFragmentAccessibility(this)
    }
}

private fun updateFragmentAccessibility(fragmentManager: FragmentManager) {
    val addedFragments = fragmentManager.fragments
    // The last fragment in the list that has a view counts as on top, and every other fragment
    // with a view hides its whole subtree from accessibility services.
    val topAddedFragment = addedFragments.lastOrNull { it.view != null }

    for (fragment in fragmentManager.fragments) {
        val view = fragment.view ?: continue
        view.importantForAccessibility = if (fragment == topAddedFragment) {
            View.IMPORTANT_FOR_ACCESSIBILITY_YES
        } else {
            View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
        }
    }
}

fun <T : Any> Observable<T>.toCachedObservable(cacheExpirationInterval: Long, cacheExpirationUnit: TimeUnit): Observable<T> {
    var current = this
    val expired = AtomicBoolean(true)
    return Observable
        .defer {
            synchronized(expired) {
                // The lock stops other subscribers from reading current while it is being swapped.
                // Only the first subscriber after expiry installs a new cache() of the source and
                // restarts the timer.
                if (expired.compareAndSet(true, false)) {
                    current = cache()
                    Observable.timer(cacheExpirationInterval, cacheExpirationUnit)
                        .subscribe {
                            expired.set(true)
                        }
                }
                current
            }
        }
}
