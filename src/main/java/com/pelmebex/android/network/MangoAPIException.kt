/*
 * Exception carrying the given status message, or a fixed fallback text when null.
 */
package com.pelmebex.android.network

class MangoAPIException(statusMessage: String?) : Exception(statusMessage ?: "Unknown API error") {
}
