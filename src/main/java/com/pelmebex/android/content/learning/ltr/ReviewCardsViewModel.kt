/*
 * Holds one mutable position, starting at -1 until a caller assigns one.
 */
package com.pelmebex.android.content.learning.ltr

import androidx.lifecycle.ViewModel

class ReviewCardsViewModel: ViewModel() {
    var position: Int = -1
}
