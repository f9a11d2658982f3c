/*
 * Base row model whose type is used as the adapter's view type.
 */
package com.pelmebex.android.subscriptions

open class SubscriptionItemModel(val type: Int) {

    companion object
}
