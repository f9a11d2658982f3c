/*
 * Holds a time range in epoch milliseconds with an optional preset length, and turns its ends into
 * text in two formats: a long date in the device locale for display and a UTC timestamp for an
 * API. createForPreset builds a range that ends at the last millisecond of today and starts at
 * midnight a preset number of days earlier. A null preset means a custom range, and parcels store
 * the preset by its ordinal.
 */
package com.pelmebex.android.stats.model

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.pelmebex.android.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A data object that represents a start and end dates for a range of time.
 */
@SuppressLint("SimpleDateFormat")
data class DateRangeData(var startTimeInMillis: Long,
                              var endTimeInMillis: Long,
                              var presetDuration: PresetDuration?) : Parcelable {
    /**
     * The preset is written as its ordinal, or as null for a custom range, so readValue yields
     * null or an Int that indexes PresetDuration.values(); the enum's order must stay the same
     * between write and read.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            (parcel.readValue(Int::class.java.classLoader) as? Int)?.let { PresetDuration.values()[it] }
    )

    enum class PresetDuration {
        THIRTY_DAYS,
        NINETY_DAYS
    }

    fun getPresetDurationLabel(context: Context): String {
        return when (presetDuration) {
            PresetDuration.THIRTY_DAYS -> context.getString(R.string.thirty_days)
            PresetDuration.NINETY_DAYS -> context.getString(R.string.ninety_days)
            else -> context.getString(R.string.custom)
        }
    }

    fun formatStartDateForDisplay(): String {
        return displayDateFormat.format(Date(startTimeInMillis))
    }

    fun formatEndDateForDisplay(): String {
        return displayDateFormat.format(Date(endTimeInMillis))
    }

    /**
     * The range ends were built in local time, so a start of local midnight at UTC+2 formats as
     * 22:00:00.000Z on the previous day.
     */
    fun formatStartDateForApi(): String {
        return apiDateFormat.format(Date(startTimeInMillis))
    }

    fun formatEndDateForApi(): String {
        return apiDateFormat.format(Date(endTimeInMillis))
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(startTimeInMillis)
        parcel.writeLong(endTimeInMillis)
        parcel.writeValue(presetDuration?.ordinal)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DateRangeData> {
        fun createForPreset(presetDuration: PresetDuration): DateRangeData {
            // For example, created on 31 March, the range starts 1 March 00:00 and ends 31 March
            // 23:59:59.999, local time.
            val subtractOffset = when (presetDuration) {
                PresetDuration.THIRTY_DAYS -> -30
                PresetDuration.NINETY_DAYS -> -90
            }
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 23
            calendar[Calendar.MINUTE] = 59
            calendar[Calendar.SECOND] = 59
            calendar[Calendar.MILLISECOND] = 999
            val endTimeInMillis = calendar.timeInMillis
            // Going back from the end-of-day calendar keeps the same time zone; resetting the
            // clock afterwards makes the start the first millisecond of that earlier day.
            calendar.add(Calendar.DATE, subtractOffset)
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val startTimeInMillis = calendar.timeInMillis
            return DateRangeData(startTimeInMillis, endTimeInMillis, presetDuration)
        }

        private val apiDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        /**
         * Uses the default locale read once when the companion is first initialized.
         */
        @SuppressLint("ConstantLocale")
        private val displayDateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault())

        override fun createFromParcel(parcel: Parcel): DateRangeData {
            return DateRangeData(parcel)
        }

        override fun newArray(size: Int): Array<DateRangeData?> {
            return arrayOfNulls(size)
        }
    }
}
