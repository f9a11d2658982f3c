/*
 * Translates each MetaData's category and option keys through metaDataMap into display pairs,
 * dropping any entry where either key is unmapped.
 */
package com.pelmebex.android.content.learning.ltr

import com.pelmebex.android.content.data.lessons.MetaData

fun List<MetaData>.buildMetaDataPairs(metaDataMap: Map<String, String>) : List<Pair<String, String>> {
    return this.mapNotNull {
        val category = metaDataMap[it.category] ?: return@mapNotNull null
        val option = metaDataMap[it.option] ?: return@mapNotNull null
        Pair<String, String>(category, option)
    }
}
