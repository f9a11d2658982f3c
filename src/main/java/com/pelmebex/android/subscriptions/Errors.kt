/*
 * Declares an empty Jackson type that leaves out null fields and is kept during code shrinking.
 */
package com.pelmebex.android.subscriptions

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonInclude

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
class Errors
