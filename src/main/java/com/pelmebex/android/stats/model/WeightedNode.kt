package com.pelmebex.android.stats.model

/**
 * A value paired with a weight.
 * [remainingWeight] is always going to be the same as [weight] initially.
 */
class WeightedNode<out T>(
        val value: T,
        var weight: Int) {
    /**
     * Copied from weight only at construction. Later changes to weight do not reset it.
     */
    var remainingWeight: Int = weight
}
