/*
 * Fetches the server's ranked dialect list in the background and caches it in shared preferences.
 * The request is sent with the logged-in user's API token when there is one. A successful response
 * stores the X-Upgrade-App header value and the top ten dialect codes. An HTTP error is thrown
 * from cacheResponse, so it joins the error path that onErrorResumeNext turns into a plain Unit.
 */
package com.pelmebex.android.content.data.dialects

import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.util.SharedPreferencesUtil
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException
import retrofit2.Response

class RankedDialectUtil @Inject
constructor(private val sharedPreferencesUtil: SharedPreferencesUtil) {

    fun fetchRankedDialects(): Single<Unit> {
        val headers = HashMap<String, String>()
        val loggedIn = LoginManager.user
        // Without a user or token, the request goes out with no headers.
        if (loggedIn?.apiToken != null) {
            headers.put("X-ApiToken", loggedIn.apiToken!!)
        }

        // Failures are swallowed so callers always complete
        return RetrofitUtil.getApi().getDialects(headers)
            .subscribeOn(Schedulers.io())
            .map { response -> cacheResponse(response) }
            .onErrorResumeNext { Single.just(Unit) }
    }

    private fun cacheResponse(response: Response<List<RankedDialect>>) {
        if (response.isSuccessful) {
            sharedPreferencesUtil.saveVersionSupport(response.headers().get("X-Upgrade-App"))
            // Sorts ascending by rank, so a lower rank counts as better. It keeps the first ten
            // and stores only their bcp47 codes. For example, ranks 5, 1 and 100 are stored in the
            // order 1, 5, 100.
            sharedPreferencesUtil.setRankedDialects(response.body()!!.sortedBy { it.rank }.take(10).map { it.bcp47 })
        } else {
            throw HttpException(response)
        }
    }

    companion object
}
