package com.pelmebex.android.content

object ContentConstants {

    /**
     * The highest content rating a family profile may see: the key is the value the server stores
     * in max_content_rating, the value the name shown in the profile form's dropdown, in order.
     */
    val rating_max_options: Map<String, String> = linkedMapOf(
        "G" to "G: All ages",
        "PG" to "PG: Parental guidance",
        "PG-13" to "PG-13: Ages 13 and up",
        "R" to "R: Adults only"
    )
}
