/*
 * Loads the user's dialects on an IO coroutine, puts the ones ranked in shared preferences ahead
 * of the full list and posts the result to searchResults. filterDialects then narrows that cached
 * list by name, so it sees empty lists until loadDialects has finished.
 */
package com.pelmebex.android.content.navigation.dialects

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelmebex.android.MangoApp
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.util.SharedPreferencesUtil
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DialectListVM : ViewModel() {
  @Inject lateinit var sharedPrefUtil: SharedPreferencesUtil

  val searchResults = MutableLiveData<List<Dialect>>()
  var resultCount: Int = 0
  private var allDialects: List<Dialect> = listOf()
  private var recentDialects: List<Dialect> = listOf()

  init {
    MangoApp.mangoAppComponent.injectDialectListVM(this)
  }

  fun loadDialects(showAll: Boolean) {
    viewModelScope.launch(Dispatchers.IO) {
      // Throws if no user is logged in; when showAll is true, free dialects are removed before
      // ranking.
      allDialects = LoginManager.user!!.allDialects()
      if (showAll) {
        allDialects = allDialects.filter { !(it.isFree()) }
      }
      recentDialects = sharedPrefUtil.getRankedDialects().mapNotNull { locale ->
        allDialects.firstOrNull { it.locale == locale }
      }
      // Counts only the ranked entries at the head of the posted list.
      resultCount = recentDialects.size
      searchResults.postValue(recentDialects + allDialects)
    }
  }

  fun filterDialects(searchTerm: String) {
    val dialects = if (searchTerm.isNotEmpty()) {
      allDialects.filter {
        it.localizedName.contains(searchTerm, ignoreCase = true) }
    } else {
      recentDialects + allDialects
    }
    searchResults.value = dialects
  }

}
