/*
 * Describes the Amazon store to the shared launch logic in AppStore: its store package, its web
 * listing and its app-scheme launch URI.
 */
package com.pelmebex.android.appstores

class AmazonAppStore : AppStore() {
    override val packageName = "com.amazon.venezia"
    override val webUrl = "https://www.amazon.com/gp/mas/dl/android?p=com.pelmebex.android"
    override val launchUri = "amzn://apps/android?p=com.pelmebex.android"

    companion object
}
