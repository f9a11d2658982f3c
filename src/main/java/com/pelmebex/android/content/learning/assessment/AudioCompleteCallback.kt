package com.pelmebex.android.content.learning.assessment

/**
 * A completion callback whose invocation does nothing.
 */
internal object AudioCompleteCallback : () -> Unit {

    override operator fun invoke() {
    }
}
