/*
 * Shared Jackson mapper that ignores JSON properties with no matching field and, through the
 * Kotlin module, builds Kotlin classes with their constructor defaults.
 */
package com.pelmebex.android

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.registerKotlinModule

val objectMapper: ObjectMapper = ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false).registerKotlinModule()
