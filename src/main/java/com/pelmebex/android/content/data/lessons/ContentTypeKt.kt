/*
 * Concatenates body-part texts with no separator and skips null texts, so "Hi", null, "there"
 * gives "Hithere".
 */
@file:JvmName("ContentTypeKt")

package com.pelmebex.android.content.data.lessons

fun List<BodyPart>.joinBodyText(): String {
    return fold(StringBuilder()) { builder, bodyPart ->
        builder.apply { append(bodyPart.text ?: return@fold builder) }
    }.toString()
}
