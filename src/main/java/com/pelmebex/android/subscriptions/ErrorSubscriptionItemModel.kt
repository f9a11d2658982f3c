/*
 * Holds an error entry's title and message, passing 0 to the SubscriptionItemModel constructor.
 */
package com.pelmebex.android.subscriptions

class ErrorSubscriptionItemModel(
    val title: String,
    val message: String)
  : SubscriptionItemModel(0)
