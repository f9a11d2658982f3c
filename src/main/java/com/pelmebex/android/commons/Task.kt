package com.pelmebex.android.commons

/**
 * The state of one request, posted to the screen that watches it. status: -1 reset, 0 started,
 * 1 success (data holds the result), 2 error (error holds the cause).
 */
class Task<T>(val status: Int, val data: T? = null, val error: Throwable? = null)
