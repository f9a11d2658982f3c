/*
 * Declares an empty singleton object that holds no constants or other members.
 */
package com.pelmebex.android.analytics

object FirebaseConstants
