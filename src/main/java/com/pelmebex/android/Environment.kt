/*
 * Declares Environment as an empty singleton object with no members.
 */
package com.pelmebex.android

object Environment
