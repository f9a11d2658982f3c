/*
 * Room entity and JSON model of a language dialect, keyed by locale, with helpers for its card
 * photo and icon files under the app's files directory. fetchPhotoBitmap decodes the cached photo
 * from disk, or downloads and caches it when decoding fails. It shares one in-flight stream per
 * photo name through a companion map, so callers asking at once trigger a single download. The
 * courses list is not stored; it is attached after loading and drives isFree. Dialects sort by
 * localized name, and pickDisplayName chooses the label for a target and source pair.
 */
package com.pelmebex.android.content.room

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.network.RetrofitUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import okio.buffer
import okio.sink

@Entity
@Keep
class Dialect(@JsonProperty("id") var dialectId: Int = 0,
              @PrimaryKey @JsonProperty("locale") var locale: String = "",
              @JsonProperty("localized_name") var localizedName: String = "",
              @JsonProperty("native_name") var nativeName: String = "",
              @JsonProperty("esl_name") var eslName: String = "",
              @JsonProperty("color") var color: String = "",
              @JsonProperty("icon") var icon: String? = "",
              @JsonProperty("photo") var photo: String? = ""
) : Comparable<Dialect> {


    /**
     * Not a column; DialectWithCourses fills it, and isFree reports false while it is null.
     */
    @Ignore @JsonIgnore
    var courses: List<Course>? = null


    /**
     * Ignored by JSON; fetchPhotoBitmap errors while it is blank and otherwise downloads from it
     * when the cached file is missing.
     */
    @JsonIgnore
    var photoUrl : String = ""

    fun deletePhotoFromDisk(context: Context) {
        val photo = "${context.filesDir}/$CARD_FOLDER/${this.photo}.jpg"
        val file = File(photo)
        file.delete()
    }

    fun fetchPhotoBitmap(context: Context): Observable<Bitmap> {
        if (photo.isNullOrBlank()) {
            return Observable.error(Exception("Could not fetch photo for $localizedName, photo is null or empty"))
        }
        if (photoUrl.isBlank()) {
            return Observable.error(Exception("Could not fetch photo for ${localizedName}, photoUrl is empty"))
        }
        // A stream already in flight for this photo name is reused, so concurrent callers share
        // one decode or download.
        return photoDownloads[photo!!] ?: fetchPhotoSingle("${context.filesDir}/$CARD_FOLDER/${this.photo}.jpg")
    }

    private fun fetchPhotoSingle(path: String): Observable<Bitmap> {

        val url = photoUrl

        // Decode the cached file first; if that fails, download the photo and decode it then
        val observable = Single.create<Bitmap> { emitter ->
            val originalBitmap = decodeBitmap(path)
            if (originalBitmap != null) {
                emitter.onSuccess(originalBitmap)
            } else {
                emitter.onError(Throwable())
            }
        }.onErrorResumeNext {
            RetrofitUtil.getApi().downloadFile(url).map { body ->
                val file = File(path)
                file.parentFile.mkdirs()
                file.sink().buffer().use { sink ->
                    body.source().use { source ->
                        sink.writeAll(source)
                    }
                }
                // The photo is decoded from the file just written, so later calls can read it from
                // disk without downloading. A file that does not decode fails the stream.
                decodeBitmap(path)!!
            }.subscribeOn(Schedulers.io())
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { photoDownloads.remove(photo!!) }
                .toObservable()
                .replay(1)
                .autoConnect()
        val photo = this.photo
        // Stored before anyone subscribes, because autoConnect starts the work only on the first
        // subscription; doFinally clears the entry once upstream ends, so later calls read the
        // file anew.
        photoDownloads[photo!!] = observable
        return observable
    }

    private fun decodeBitmap(path: String): Bitmap? {
        val options = BitmapFactory.Options()
        // Decodes at half width and height, a quarter of the pixels; a 1200x800 photo becomes
        // 600x400.
        options.inSampleSize = 2
        return BitmapFactory.decodeFile(path, options)
    }

    fun iconDrawable(context: Context): Drawable {
        return getDrawable(context, "${context.filesDir}/$ICON_FOLDER/$icon.png", R.drawable.default_dialect_icon)
    }

    private fun getDrawable(context: Context, path: String, defaultResource: Int): Drawable {
        val file = File(path)
        // Falls back to the bundled resource when the file is absent; an existing file is decoded
        // into a drawable.
        return if (file.exists()) {
            file.inputStream().use { Drawable.createFromStream(it, null) }
        } else {
            ContextCompat.getDrawable(context, defaultResource)!!
        }
    }

    /**
     * False while courses is null; true when no course qualifies; otherwise true only if every
     * qualifying course's tagNames contain "free" in any case. With no logged-in user nothing
     * qualifies, so the result is true.
     */
    fun isFree(): Boolean {
        if (courses != null) {
            // Only app 1 courses that the logged-in user has are taken into account
            var validCourses = (courses as List<Course>).filter {
                if (it.appNumber == 1) {
                    val thisUser = LoginManager.user
                    return@filter thisUser?.userCourses?.containsKey(it.courseId) ?: false
                }
                return@filter false
            }
            if (validCourses.isNotEmpty()) {
                return validCourses.none { !it.tagNames.contains("free", ignoreCase = true) }
            }
            return true
        }
        return false
    }

    override fun toString(): String {
        return "Dialect(dialectId=$dialectId, locale='$locale', localizedName='$localizedName', nativeName='$nativeName', icon='$icon', photo='$photo')"
    }

    companion object {
        const val CARD_FOLDER = "cards"
        const val ICON_FOLDER = "icons"
        const val ENGLISH_DIALECT_ID = 1

        const val EXTRA_KEY_TARGET_LOCALE = "Extra:TargetDialectLocale"
        const val EXTRA_KEY_SOURCE_LOCALE = "Extra:SourceDialectLocale"

        const val ENGLISH_DIALECT_LOCALE = "en-US"

        private val photoDownloads = HashMap<String, Observable<Bitmap>>()

        /**
         * Example: an English target (id 1) with a source whose eslName is set gives that eslName;
         * a non-English target or an empty eslName gives the target's localizedName.
         */
        fun pickDisplayName(targetDialect: Dialect, sourceDialect: Dialect): String {
            return if (targetDialect.dialectId == Dialect.ENGLISH_DIALECT_ID
                && sourceDialect.eslName.isNotEmpty()) {
                sourceDialect.eslName
            } else {
                targetDialect.localizedName
            }
        }
    }

    override fun compareTo(other: Dialect): Int {
        // Case-sensitive comparison of localized names, so uppercase and lowercase first letters
        // order by character code.
        return localizedName.compareTo(other.localizedName, false)
    }
}
