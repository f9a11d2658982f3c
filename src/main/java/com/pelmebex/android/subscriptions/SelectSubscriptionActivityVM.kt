/*
 * Backs a subscription-picker screen. It connects to Google Play Billing, syncs the user's
 * purchases with the server and publishes plan rows for the view through subscriptionItems. On
 * lifecycle ON_CREATE it picks the most recently updated language profile and then loads rows.
 * Loading zips a billing connection, the server's plan types and the user's subscriptions, asks
 * Play for SKU prices, then adds header and footer rows. Results of the purchase flow arrive in
 * onPurchasesUpdated. They are posted to the server, may patch a limited subscription with the
 * stored language pair, refresh entitlements and report a code through billingResponse. Any
 * failure is logged, sent to Bugsnag and shown as an error list or code.
 */
package com.pelmebex.android.subscriptions

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Severity
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.util.SingleLiveEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

/**
 * As a LifecycleObserver, its onCreate runs only if the instance is added to an observed
 * lifecycle.
 */
class SelectSubscriptionActivityVM(app: Application) : AndroidViewModel(app), LifecycleObserver {

    @Inject lateinit var loginManager: LoginManager
    @Inject lateinit var courseDataDB: CourseDataDB

    /**
     * One client serves the whole ViewModel life. Every purchase-flow result goes to
     * onPurchasesUpdated, and onCleared ends the connection.
     */
    val billingClient = BillingClient.newBuilder(getApplication())
        .enablePendingPurchases()
        .setListener(::onPurchasesUpdated)
        .build()

    /**
     * Set on the main thread by the load chains, either to plan rows or to the list from
     * createErrorItems.
     */
    val subscriptionItems = MutableLiveData<List<SubscriptionItemModel>>()

    // 0 = purchase synced, 1 = billing error, 2 = no action taken
    val billingResponse = SingleLiveEvent<Int>()

    /**
     * When true, a find-organization row (type 4) can lead both the normal list and the error
     * list; addExtraItems adds further conditions for the normal list.
     */
    var signupFlow: Boolean = false

    /**
     * Filled by applyLatestLanguageProfile. Both this and targetDialectLocale must be non-null for
     * applySubscriptions to patch a limited subscription.
     */
    var sourceDialect: String? = null
    var targetDialectLocale: String? = null
    var localizedName: String = ""

    init {
        // Must run before anything touches loginManager or courseDataDB, since both are lateinit
        // and set only by this injection.
        MangoApp.mangoAppComponent.injectSelectSubscriptionActivityVM(this)
    }

    /**
     * Needs a logged-in user with an API token, or the !! throws inside the chain. The array
     * becomes a list so it fits the zip in loadSubscriptionItems.
     */
    private fun fetchSubscriptionTypes(): Single<List<SubscriptionType>> {
        return RetrofitUtil.getApi()
            .subscriptionTypes(LoginManager.user?.apiToken!!)
            .map(Array<SubscriptionType>::toList)
    }

    /**
     * Turns the callback-style connection into a Single that succeeds on OK and otherwise fails
     * with the response code in its message. Each subscribe starts a new connection attempt, so
     * refreshSubscriptions and loadSubscriptionItems each connect on their own.
     */
    private fun startBillingConnection(): Single<Unit> {
        return Single.create { emitter ->
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        emitter.onSuccess(Unit)
                    } else {
                        val errorMessage = "onBillingSetupFinished resultCode: ${billingResult.responseCode}"
                        val err = Exception(errorMessage)
                        emitter.onError(err)
                    }
                }

                override fun onBillingServiceDisconnected() {
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    fun refreshSubscriptions() {
        // Purchases are synced only after billing connects, then course data is refreshed. Only
        // when all three succeed does onSetupFinished reload the rows. A failure at any step lands
        // in onSetupError instead.
        startBillingConnection()
            .flatMap { syncPurchases() }
            .flatMap { loadSecondaryUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSetupFinished, ::onSetupError)
    }

    /**
     * Used for a first purchase. The user's uuid is attached as the account id so the resulting
     * purchase can be matched to this user; a null user throws.
     */
    fun buildPurchaseParams(newSkuDetails: SkuDetails): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(LoginManager.user!!.uuid)
            .setSkuDetails(newSkuDetails)
            .build()
    }

    /**
     * Used to move from an existing Play subscription. The old token names the purchase being
     * replaced, and SubscriptionUtil picks the proration mode from the new and old SKU details.
     */
    fun buildUpgradeParams(
        newSkuDetails: SkuDetails,
        oldGoogleSub: GoogleSubscriptionItemModel
    ): BillingFlowParams {
        return BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(LoginManager.user!!.uuid)
            .setSkuDetails(newSkuDetails)
            // An old Google subscription always comes with a verified purchase token
            .setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldSkuPurchaseToken(oldGoogleSub.purchaseToken!!)
                    .setReplaceSkusProrationMode(
                        SubscriptionUtil.getProrationTerm(
                            newSkuDetails,
                            oldGoogleSub.skuDetails
                        )
                    ).build()
            ).build()
    }

    /**
     * Swaps the rows for the error list so the screen shows the failure instead of stale plans.
     */
    private fun onSetupError(e: Throwable) {
        Log.e("SubscriptionActivity", e.message, e)
        Bugsnag.notify(e) { it.severity = Severity.ERROR; true }
        subscriptionItems.value = createErrorItems()
    }

    private fun onSetupFinished(unit: Unit) {
        loadSubscriptionItems()
    }

    /**
     * Builds the fallback list. Example: with signupFlow true the order is [type 4, error, type
     * 5], since the organization row is inserted at index 0 after the error row; otherwise the
     * list is [error, type 5].
     */
    private fun createErrorItems(): MutableList<SubscriptionItemModel> {
        val result = mutableListOf<SubscriptionItemModel>()
        val title = getApplication<MangoApp>().getString(R.string.error)
        val detail = getApplication<MangoApp>().getString(R.string.error_retrieving_subscriptions)
        val errorItem = ErrorSubscriptionItemModel(title, detail)
        result.add(errorItem)
        if (signupFlow) {
            // find organization item
            result.add(0, SubscriptionItemModel(4))
        }
        // contact support item
        val footer1 = SubscriptionItemModel(5)
        result.add(footer1)
        return result
    }

    @SuppressLint("CheckResult")
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    private fun onCreate() {
        applyLatestLanguageProfile()
            .subscribeOn(Schedulers.io())
            .subscribe(::onLanguageProfileLoaded, ::onLanguageProfileError)
    }

    private fun onLanguageProfileLoaded() {
        // Runs on the io thread, since onCreate's chain has no observeOn; loadSubscriptionItems
        // sets its own schedulers.
        loadSubscriptionItems()
    }

    private fun onLanguageProfileError(e: Throwable) {
        Log.e("SubscriptionActivity", e.message, e)
        Bugsnag.notify(e) { it.severity = Severity.ERROR; true }
        subscriptionItems.value = createErrorItems()
    }

    /**
     * Picks the profile with the greatest updatedAt; with no profiles nothing is set and the
     * Completable still completes. Only a non-free target dialect fills targetDialectLocale and
     * localizedName, so with a free target, limited subscriptions are never patched. The DB lookup
     * runs on the caller's io thread.
     */
    private fun applyLatestLanguageProfile(): Completable {
        return Completable.create { emitter ->
            val languageProfile = LoginManager.user!!
                .languageProfiles
                .maxByOrNull { it.updatedAt }

            if (languageProfile != null) {
                sourceDialect = languageProfile.sourceDialect

                val targetDialectIdentifier = languageProfile.targetDialect
                val targetDialect = courseDataDB.getDialectDAO()
                    .getDialectByLocale(targetDialectIdentifier)

                if (!targetDialect.isFree()) {
                    targetDialectLocale = targetDialect!!.locale
                    localizedName = targetDialect.localizedName
                }
            }

            emitter.onComplete()
        }
    }

    /**
     * Stores the last returned subscription on the user and saves it, then patches the first
     * limited one. Example: with [A(limited=false), B(limited=true)] the user keeps B, and B is
     * patched if both dialects are known. If no subscription is limited or a dialect is null, it
     * emits Unit without a network call.
     */
    private fun applySubscriptions(subscriptions: Array<Subscription>): Single<Unit> {
        LoginManager.user!!.subscription = subscriptions.lastOrNull()
        LoginManager.user!!.writeToDiskAsync()

        return subscriptions.firstOrNull { it.limited == true }
            ?.takeIf { sourceDialect != null && targetDialectLocale != null }
            ?.let { patchSubscription(it.id, sourceDialect!!, targetDialectLocale!!) }
            ?: Single.just(Unit)
    }

    /**
     * Posts each Play subscription purchase to the server. If the query fails or finds none, one
     * sync call without a purchase still runs, so the server state is refreshed either way. With
     * several purchases the calls are zipped, and any single failure fails the whole step.
     */
    private fun syncPurchases(): Single<*> {
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val requests = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            result.purchasesList
                ?.map { syncPurchase(it) }
                .orEmpty()
        } else listOf()

        return if (requests.isEmpty()) {
            syncPurchase(null)
        } else {
            Single.zip(requests) {}
        }
    }

    /**
     * A null purchase selects the request without a body; otherwise the purchase's original JSON
     * is sent unchanged.
     */
    private fun syncPurchase(purchase: Purchase?): Single<Array<Subscription>> {
        return if (purchase != null) {
            RetrofitUtil.getApi()
                .syncSubscription(
                    LoginManager.user?.apiToken!!,
                    SyncSubscriptionRequestBody(purchase.originalJson)
                )
        } else {
            RetrofitUtil.getApi()
                .syncSubscription(LoginManager.user?.apiToken!!)
        }
    }

    private fun loadSecondaryUser(): Single<Unit> {
        return loginManager.updateUserCourses()
    }

    /**
     * Maps the flow result onto billingResponse. OK goes on to sync, ERROR gives 1, and every
     * other code, such as a user cancel, gives 2.
     */
    private fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            handlePurchases(purchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            billingResponse.value = 1
        } else {
            billingResponse.value = 2
        }
    }

    @SuppressLint("CheckResult")
    fun handlePurchases(purchases: List<Purchase>?) {
        // A null or empty purchase list counts as no action taken, so nothing is sent to the
        // server.
        if (purchases.isNullOrEmpty()) {
            billingResponse.value = 2
            return
        }

        val requests = purchases.map { syncPurchase(it) }
        // The zipped result takes the single response array, which applySubscriptions stores;
        // entitlements are reloaded before 0 is reported on the main thread.
        Single.zip(requests) { it.single() as Array<Subscription> }
            .flatMap { applySubscriptions(it) }
            .flatMap { loadPrimaryUser() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ billingResponse.value = 0 }, ::onPurchaseError)
    }

    /**
     * A failure in syncing, patching or the entitlement refresh is reported as billing error 1.
     */
    private fun onPurchaseError(e: Throwable) {
        Log.e("SubscriptionActivity", e.message, e)
        Bugsnag.notify(e) { it.severity = Severity.ERROR; true }
        billingResponse.value = 1
    }

    private fun loadPrimaryUser(): Single<Unit> {
        return loginManager.updateUserEntitlements()
    }

    private fun fetchSubscriptions(): Single<Array<Subscription>> {
        return loginManager.fetchSubscriptions()
    }

    @SuppressLint("CheckResult")
    fun loadSubscriptionItems() {
        // Waits for all three sources. The connection's value is ignored; it only makes sure
        // billing is ready before findCurrentSubscription queries purchases. The chosen
        // subscription and plan types then drive buildSubscriptionItems.
        Single.zip(
            startBillingConnection(),
            fetchSubscriptionTypes(),
            fetchSubscriptions()
        ) { _, subscriptionTypes, subscriptions -> findCurrentSubscription(subscriptionTypes, subscriptions) }
            .flatMap { buildSubscriptionItems(it.first, it.second) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSubscriptionItemsLoaded, ::onSubscriptionItemsError)
    }

    /**
     * Reads purchases from the connected client to attach a token to a Play subscription. Example:
     * for [Braintree, GooglePlay(handle X)] the GooglePlay entry is chosen, and a purchase whose
     * skus contain X supplies its token, else the token is NO_TOKEN. With no Play entry, the last
     * subscription is used and no token is set.
     */
    private fun findCurrentSubscription(
        subscriptionTypes: List<SubscriptionType>,
        subscriptions: Array<Subscription>
    ): Pair<Subscription?, List<SubscriptionType>> {
        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        val purchases = if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            result.purchasesList.orEmpty()
        } else listOf()

        // Prefer a Google Play subscription over any other kind
        val subscription = subscriptions.firstOrNull { it.type == "GooglePlaySubscription" }
            ?: subscriptions.lastOrNull()

        if (subscription != null && subscription.type == "GooglePlaySubscription") {
            val purchase = purchases.firstOrNull { it.skus.contains(subscription.subscriptionHandle) }
            subscription.purchaseToken = purchase?.purchaseToken ?: "NO_TOKEN"
        }
        return Pair(subscription, subscriptionTypes)
    }

    @SuppressLint("CheckResult")
    private fun querySkuDetails(
        emitter: SingleEmitter<MutableList<SubscriptionItemModel>>,
        subscriptionTypes: List<SubscriptionType>,
        currentSubscription: Subscription?
    ) {
        // Only the handles of the given plan types are priced, so plans Play does not return get
        // no row.
        val skusList = subscriptionTypes.map { it.subscriptionHandle }
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skusList)
            .setType(BillingClient.SkuType.SUBS)
            .build()

        // A null or empty answer fails the emitter, which makes buildSubscriptionItems fail and
        // the error list show. The response code itself is not checked.
        billingClient.querySkuDetailsAsync(params) { _, skuDetailsList ->
            if (skuDetailsList.isNullOrEmpty()) {
                emitter.onError(Exception("Empty list returned from Google Play"))
                return@querySkuDetailsAsync
            }

            // Rows follow this order, cheapest plan first.
            skuDetailsList.sortBy { it.priceAmountMicros }

            skuDetailsList.map { skuDetails ->
                val skuId = skuDetails.sku
                // Only the SKU matching the current subscription gets its token and pause state. A
                // platform state of paused or on_hold marks it paused; any other state or no match
                // gives false.
                val activeSubscription = currentSubscription?.takeIf { it.subscriptionHandle == skuId }
                val subscriptionType = subscriptionTypes.firstOrNull { type ->
                    type.subscriptionHandle == skuDetails.sku
                }
                val purchaseToken = activeSubscription?.purchaseToken
                val isPaused = activeSubscription?.platformState?.run {
                    this == "paused" || this == "on_hold"
                } ?: false

                GoogleSubscriptionItemModel(skuDetails, subscriptionType, purchaseToken, isPaused)
            }.let { emitter.onSuccess(it.toMutableList<SubscriptionItemModel>()) }
        }
    }

    @SuppressLint("CheckResult")
    private fun onSubscriptionItemsLoaded(items: MutableList<SubscriptionItemModel>) {
        // If an active Play row has the SKU personal.annual.199, every other row of type 1 is
        // removed. Rows of other types, such as the header (4) and footer (5), stay.
        val bestValue = items.firstOrNull {
            it is GoogleSubscriptionItemModel
                    && it.isActive()
                    && it.skuDetails.sku == "personal.annual.199"
        }

        // With the annual plan active, hide every other plan
        bestValue?.run { items.removeAll { it.type == 1 && it != bestValue } }
        subscriptionItems.value = items
    }

    private fun onSubscriptionItemsError(e: Throwable) {
        Log.e("SubscriptionActivity", e.message, e)
        Bugsnag.notify(e) { it.severity = Severity.ERROR; true }
        subscriptionItems.value = createErrorItems()
    }

    /**
     * Sends the language pair for a limited subscription, then stores the server's updated
     * subscription on the user in place of the one applySubscriptions set.
     */
    private fun patchSubscription(
        subscriptionId: Int,
        sourceDialectLocale: String,
        targetDialectLocale: String
    ): Single<Unit> {
        val languagePair = LanguagePair(sourceDialectLocale, targetDialectLocale)
        return RetrofitUtil.getApi()
            .updateSubscription(
                subscriptionId.toString(),
                LoginManager.user?.apiToken!!,
                LimitedSubscriptionRequestBody(languagePair)
            ).flatMap { storeSubscription(it) }
    }

    private fun storeSubscription(subscription: Subscription): Single<Unit> {
        LoginManager.user!!.subscription = subscription
        LoginManager.user!!.writeToDiskAsync()
        return Single.just(Unit)
    }

    @SuppressLint("CheckResult")
    private fun buildSubscriptionItems(
        subscription: Subscription?,
        subscriptionTypes: List<SubscriptionType>
    ): Single<MutableList<SubscriptionItemModel>> {
        // The emitter is signalled later by querySkuDetails for a Play subscription or none, or at
        // once for Braintree and iOS. Extra rows are added only after the main list arrives.
        return Single.create<MutableList<SubscriptionItemModel>> { emitter ->
            emitSubscriptionItems(subscription, subscriptionTypes, emitter)
        }.flatMap { items -> addExtraItems(subscription, items) }
    }

    private fun emitSubscriptionItems(
        subscription: Subscription?,
        subscriptionTypes: List<SubscriptionType>,
        emitter: SingleEmitter<MutableList<SubscriptionItemModel>>
    ) {
        if (subscription != null) {
            // Braintree and iOS users get a single informational row instead of plans. A Play user
            // is offered the public plans plus their own plan, even if it is not public.
            when (subscription.type) {
                "BraintreeSubscription" -> {
                    emitter.onSuccess(mutableListOf(SubscriptionItemModel(3)))
                }
                "IosAppStoreSubscription" -> {
                    emitter.onSuccess(mutableListOf(SubscriptionItemModel(2)))
                }
                // Offer the public plans plus the one the user already has
                "GooglePlaySubscription" -> {
                    subscriptionTypes
                        .filter { it.public || subscription.subscriptionHandle == it.subscriptionHandle }
                        .let { querySkuDetails(emitter, it, subscription) }
                }
            }
        } else {
            // With no subscription, only public plans are offered, and there is no current
            // purchase token.
            subscriptionTypes
                .filter { it.public }
                .let { querySkuDetails(emitter, it, null) }
        }

    }

    private fun addExtraItems(
        subscription: Subscription?,
        items: MutableList<SubscriptionItemModel>
    ): SingleSource<MutableList<SubscriptionItemModel>> {
        // The organization header needs signup flow, no subscription and hasLinkedAccounts equal
        // to false. The contact-support footer is always appended last.
        if (signupFlow && subscription == null && LoginManager.user!!.hasLinkedAccounts == false) {
            // find organization item
            val header1 = SubscriptionItemModel(4)
            items.add(0, header1)
        }

        // contact support item
        val footer1 = SubscriptionItemModel(5)
        items.add(footer1)
        return Single.just(items)
    }

    override fun onCleared() {
        super.onCleared()
        // Closes the connection opened by startBillingConnection when the ViewModel goes away, but
        // only while the client reports it is ready.
        if (billingClient.isReady) {
            billingClient.endConnection()
        }
    }

    companion object
}
