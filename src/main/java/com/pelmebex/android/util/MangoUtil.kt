package com.pelmebex.android.util

import android.content.Context
import android.content.pm.PackageManager
import com.pelmebex.android.Constants
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.regex.Pattern

object MangoUtil {

    /**
     * Returns a new HashMap holding only the entries whose list is non-null, so the value type can
     * drop the nullable marker. The source map's iteration order is not kept, and an empty map
     * gives an empty map.
     */
    fun <K,V> Map<K, List<V>?>.filterNullValues() : Map<K, List<V>>{
        val result = HashMap<K, List<V>>()
        for ((k, v) in this){
            if(v != null){
                result[k] = v
            }
        }
        return result
    }

    /**
     * using just /system/bin/du -sh queries size recursively
     */
    private fun getDirSize(dir: File): String {
        // -s prints a single summary line for the whole tree and -h prints the size with a unit
        // suffix, such as 12M.
        val du = Runtime.getRuntime().exec("/system/bin/du -sh ${dir.canonicalPath}")
        try {
            // du prints "<size>\t<path>", only the size part is kept
            return BufferedReader(InputStreamReader(du.inputStream)).use { it.readLines() }.first().substringBefore("\t", "")
        } finally {
            du.destroy()
        }
    }

    private fun convertUnit(value: Double, from: Char, to: Char): Double {
        val units = "BKMGTPE"
        val shift = units.indexOf(from, ignoreCase = true) - units.indexOf(to, ignoreCase = true)
        return value * Math.pow(1024.0, shift.toDouble())
    }

    /**
     * This method attempts to load the total data size of anything within the given directory
     * The directory provided should be relative to the courses folder inside the [context]'s file directory
     * (joined with [Constants.fileSeparator]); without it the whole file directory is measured
     */
    fun loadDataSize(context: Context, chapterDir: String? = null): Single<String>{
        // du runs on the io scheduler and the result is delivered on the main thread. The Single
        // fails if the output is blank or is not a number followed by a unit.
        return Single.create<String> { emitter->
            val directory = if(chapterDir.isNullOrEmpty()){
                context.filesDir
            }else{
                val fileSeparator = Constants.fileSeparator
                File("${context.filesDir}${fileSeparator}content${fileSeparator}courses$chapterDir")
            }
            var size = getDirSize(directory)
            // Add the size of the legacy chapter directory, if it still exists
            val legacyChapterDir = File("${context.filesDir}${chapterDir}")
            var legacySize = ""
            // The trailing unit letter is stripped from both sizes, the legacy number is converted to
            // the course size's unit, the numbers are added, and that unit is appended. For example,
            // legacy "1.5M" plus "2.0M" gives "3.5M".
            if(!chapterDir.isNullOrEmpty() && legacyChapterDir.exists()) {
                legacySize = getDirSize(legacyChapterDir)
                val lastChar = legacySize.last()
                val sizeUnit = size.last()
                legacySize = legacySize.dropLast(1)
                size = size.dropLast(1)
                val sum = convertUnit(legacySize.toDouble(), lastChar, sizeUnit) + size.toDouble()
                size = "$sum$sizeUnit"
            }
            when{
                size.isBlank() -> emitter.onError(Throwable("Empty string returned for data size"))
                // This accepts an optional decimal number followed by one or two letters, as in
                // "12M", "3.5M" or "3.5Mi". "12 M" is rejected.
                !Pattern.compile("^\\d*\\.?\\d*[a-zA-Z]{1,2}$").matcher(size).matches() -> emitter.onError(Throwable("Invalid data returned for data size"))
                else -> emitter.onSuccess(size)
            }
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }

    fun hasLocationFeature(context: Context) : Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_LOCATION)
    }
}
