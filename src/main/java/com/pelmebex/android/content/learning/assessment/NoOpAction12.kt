package com.pelmebex.android.content.learning.assessment

/**
 * Usable wherever a () -> Unit is required; invoking it has no effect.
 */
internal object NoOpAction12 : () -> Unit {
    override operator fun invoke() {
        doNothing()
    }

    private fun doNothing() {}
}
