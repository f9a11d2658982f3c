/*
 * Serializes objects to JSON strings through one shared Jackson mapper, rethrowing Jackson
 * processing failures as StatsJsonException.
 */
package com.talmenex.stats.android.platform

import com.fasterxml.jackson.annotation.JsonAutoDetect
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.annotation.PropertyAccessor
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.SerializationFeature
import com.talmenex.stats.StatsJsonException
import com.talmenex.stats.platform.CoreJsonSerializer

object JsonSerializer : CoreJsonSerializer {
    private val objectMapper = ObjectMapper().apply {
        // Auto-detection is off for fields, getters, setters and creators alike, so only
        // explicitly annotated members are mapped.
        setDefaultVisibility(JsonAutoDetect.Value.construct(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE))
        setPropertyNamingStrategy(PropertyNamingStrategies.LOWER_CAMEL_CASE)
        // Properties holding null, empty or type-default values such as 0 or false are left out of
        // the output.
        setSerializationInclusion(JsonInclude.Include.NON_DEFAULT)

        // The reading rules reject floats for integer fields, nulls for primitives and numbers for
        // enums, but skip unknown properties.
        configure(DeserializationFeature.ACCEPT_FLOAT_AS_INT, false)
        configure(DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, true)
        configure(DeserializationFeature.FAIL_ON_NUMBERS_FOR_ENUMS, true)
        configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        // Dates and durations are written as text rather than as numeric timestamps.
        configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false)
        configure(SerializationFeature.WRITE_DURATIONS_AS_TIMESTAMPS, false)
    }

    override fun serialize(value: Any): String = try {
        objectMapper.writeValueAsString(value)
    } catch (e: JsonProcessingException) {
        throw StatsJsonException(e)
    }
}
