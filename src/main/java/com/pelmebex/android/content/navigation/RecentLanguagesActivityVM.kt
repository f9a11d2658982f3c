package com.pelmebex.android.content.navigation

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.DialectPair
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * The user's language profiles that have courses, as dialect pairs keyed by "target|source",
 * most recently updated first.
 */
class RecentLanguagesActivityVM(application: Application) : AndroidViewModel(application) {

    @Inject
    lateinit var database: CourseDataDB

    private val dialectPairsData = MutableLiveData<Map<String, DialectPair>>()
    val dialectPairs: LiveData<Map<String, DialectPair>>
        get() = dialectPairsData

    private val disposables = CompositeDisposable()

    init {
        MangoApp.mangoAppComponent.injectRecentLanguagesActivityVM(this)
    }

    /**
     * Reads the profiles and their dialects on the io thread; each pair also sums its study stats.
     */
    fun loadDialectPairs() {
        disposables.add(Single.fromCallable {
            val dialectDAO = database.getDialectDAO()
            val pairs = LinkedHashMap<String, DialectPair>()
            LoginManager.user?.pinnedLanguageProfilesWithCourses()?.keys
                ?.sortedByDescending { it.updatedAt }
                ?.forEach { profile ->
                    pairs[profile.targetDialect + "|" + profile.sourceDialect] = DialectPair(
                        dialectDAO.getDialectByLocale(profile.sourceDialect),
                        dialectDAO.getDialectByLocale(profile.targetDialect)
                    )
                }
            pairs as Map<String, DialectPair>
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dialectPairsData.value = it }, { e ->
                Log.e("RecentLanguagesVM", e.message, e)
                Bugsnag.notify(e)
            }))
    }

    /**
     * The profile is removed locally at once and synced with the server by the user; the pair
     * leaves the list right away.
     */
    fun removeLanguageProfile(targetLocale: String, sourceLocale: String) {
        LoginManager.user?.removeLanguageProfile(targetLocale, sourceLocale)
        dialectPairsData.value = dialectPairsData.value?.filterKeys { it != "$targetLocale|$sourceLocale" }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
