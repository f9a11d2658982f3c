/*
 * Hosts the dialect list screen: it loads dialects through DialectListVM, feeds them to a
 * DialectAdapter and filters them from the search bar. The adapter calls back into
 * openCoursesWithAnimation for "en-US" and into selectDialect for other dialects. The integer mode
 * read from the launching intent decides what a selection does: add a language profile, update a
 * limited subscription, return a result to the caller, or open the language content screen. In
 * result mode, a result coming back from the courses screen is passed on to this screen's own
 * caller.
 */
package com.pelmebex.android.content.navigation.dialects

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity
import com.pelmebex.android.content.room.CourseDataDB
import com.pelmebex.android.content.room.Dialect
import com.pelmebex.android.databinding.ActivityDialectListBinding
import com.pelmebex.android.network.ContentDownloadManager
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.widgets.MangoSearchbar
import dagger.android.AndroidInjection
import javax.inject.Inject

class DialectListActivity : MangoActivity() {

    @Inject
    lateinit var courseDataDB: CourseDataDB
    @Inject
    lateinit var contentDownloadManager: ContentDownloadManager
    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Created on first use and not cancelable, so it stays up until the subscription update in
     * mode 2 finishes, whether that update succeeds or fails.
     */
    private val progressDialog: ProgressDialog by lazy {
        ProgressDialog(this).apply {
            setCancelable(false)
            setTitle(context.getString(R.string.saving_language))
            setMessage(context.getString(R.string.please_wait))
        }
    }

    /**
     * Read from "EXTRA_MODE". 1 adds a language profile, 2 updates a limited subscription, 3
     * returns the choice as a result, and 4 only changes the back animation. Any other value opens
     * language content.
     */
    private var mode: Int = 0

    lateinit var dialectListVM: DialectListVM
    lateinit var binding: ActivityDialectListBinding

    /**
     * Reads the adapter from the RecyclerView on each access, so it can only be used after
     * setupRecyclerView has run.
     */
    private val dialectAdapterView: DialectAdapter
        get() = binding.rvResults.adapter as DialectAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dagger's AndroidInjection must run before super.onCreate so the injected fields are set
        // before anything uses them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        mode = intent.getIntExtra("EXTRA_MODE", 0)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dialect_list)
        UIUtil.addStatusBarTopMargin(binding.btnBack)

        dialectListVM = ViewModelProvider(this).get(DialectListVM::class.java)
        // Modes 2 and 3 pass true to the loader. Every other mode passes false.
        dialectListVM.loadDialects(mode == 2 || mode == 3)

        // The adapter must be attached before the search bar and the observer, because both reach
        // it through dialectAdapterView.
        setupRecyclerView()
        setupSearchbar()
        observeDialects()

        binding.btnBack.setOnClickListener {
            onBackPressed()
            // Only mode 4 replaces the exit transition, with a slide toward the left.
            if (mode == 4) {
                AnimationUtil.overrideExitTransition(this, AnimationUtil.TO_LEFT)
            }
        }
    }

    fun openCoursesWithAnimation(
        iconLeft: Int,
        iconTop: Int,
        textLeft: Int,
        textTop: Int
    ) {
        val intent = Intent(this, EslCoursesActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("extra_icon_left", iconLeft)
        intent.putExtra("extra_icon_top", iconTop)
        intent.putExtra("extra_text_left", textLeft)
        intent.putExtra("extra_text_top", textTop)
        intent.putExtra("EXTRA_MODE", mode)

        // In mode 3 the courses screen is started with request code 101, so its answer comes back
        // through onActivityResult.
        if (mode == 3) {
            startActivityForResult(intent, 101)
        } else {
            startActivity(intent)
        }

        // Turns off the default window transition when the courses screen opens. The icon and text
        // coordinates travel to it as extras.
        overridePendingTransition(0, 0)
    }

    fun selectDialect(
        dialect: Dialect,
        isFree: Boolean
    ) {
        when (mode) {
            1 -> {
                // Adds the chosen locale as a profile with "en-US" as the source. The route then
                // depends on free access: a free dialect goes on through routeAfterLogout,
                // otherwise the subscription picker opens.
                LoginManager.user!!.addLanguageProfile(dialect.locale, "en-US")
                if (isFree) {
                    loginManager.routeAfterLogout(this, true)
                } else {
                    SelectSubscriptionActivity.start(this, true)
                }
            }
            2 -> {
                progressDialog.show()

                // Requires the user to have a subscriptionIdToForceSelectionFor. On success that
                // id is cleared and routing continues. On error the failure is logged and a toast
                // is shown, and the screen stays open. Either way doFinally hides the dialog.
                loginManager
                    .updateLimitedSubscription(
                        LoginManager.user?.subscriptionIdToForceSelectionFor!!,
                        "en-US",
                        dialect.locale
                    )
                    .doFinally { progressDialog.dismiss() }
                    .subscribe({
                        LoginManager.user?.subscriptionIdToForceSelectionFor = null
                        loginManager.routeAfterLogout(this, true)
                    }, { throwable ->
                        Log.e("DialectListActivity", throwable.message, throwable)
                        Toast.makeText(this, getString(R.string.error_selecting_language), Toast.LENGTH_SHORT).show()
                    })
            }
            3 -> {
                returnResult(dialect.locale, dialect.localizedName, "en-US")
            }
            else -> LanguageContentNavActivity.startWithOptions(this, "en-US", dialect.locale)
        }
    }

    private fun returnResult(
        targetDialectLocale: String,
        targetDialectLocalizedName: String,
        sourceDialectLocale: String
    ) {
        val returnIntent = Intent()
        returnIntent.putExtra("EXTRA_TARGET_DIALECT_LOCALE", targetDialectLocale)
        returnIntent.putExtra("EXTRA_TARGET_DIALECT_LOCALIZED_NAME", targetDialectLocalizedName)
        returnIntent.putExtra("EXTRA_SOURCE_DIALECT_LOCALE", sourceDialectLocale)
        setResult(Activity.RESULT_OK, returnIntent)
        finish()
    }

    private fun setupRecyclerView() {
        binding.rvResults.layoutManager = LinearLayoutManager(this)
        binding.rvResults.adapter = DialectAdapter(this)
    }

    private fun setupSearchbar() {
        binding.searchBar.setSearchbarListener(object : MangoSearchbar.MangoSearchbarListener {
            override fun onQueryChanged(s: Editable) {
                // The adapter's searching flag is set before filtering, so the header layout is
                // already correct when the filtered results arrive through the observer.
                dialectAdapterView.setSearching(s.isNotEmpty())
                dialectListVM.filterDialects(s.toString())
            }

            override fun onClearClicked() {
                dialectListVM.filterDialects("")
            }

            override fun onSearchSubmitted(searchText: CharSequence) {
                // do nothing
            }
        })
    }

    private fun observeDialects() {
        dialectListVM.searchResults.observe(this) {
            // The view model's resultCount is passed as the adapter's top dialect count, which
            // sets how many rows go under the first header.
            dialectAdapterView.setDialects(dialectListVM.resultCount, it)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only an OK result from the courses screen, with data, is passed on, and all three extras
        // must be present. Otherwise this list stays open.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                returnResult(
                    data.getStringExtra("EXTRA_TARGET_DIALECT_LOCALE")!!,
                    data.getStringExtra("EXTRA_TARGET_DIALECT_LOCALIZED_NAME")!!,
                    data.getStringExtra("EXTRA_SOURCE_DIALECT_LOCALE")!!
                )
            }
        }
    }

    companion object {

        fun start(
            context: Context,
            mode: Int
        ) {
            val intent = Intent(context, DialectListActivity::class.java)
            intent.putExtra("EXTRA_MODE", mode)
            // Modes 1 and 2 start in a fresh task and clear the old one, so back cannot return to
            // earlier screens.
            if(mode == 1 || mode == 2){
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Always uses mode 3 and request code 100. The caller reads the three "EXTRA_..." values
         * that returnResult sets.
         */
        fun startForResult(activity: Activity) {
            val intent = Intent(activity, DialectListActivity::class.java)
            intent.putExtra("EXTRA_MODE", 3)
            activity.startActivityForResult(intent, 100)
        }
    }
}
