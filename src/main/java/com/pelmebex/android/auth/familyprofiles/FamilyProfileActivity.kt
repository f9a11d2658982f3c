/*
 * Fetches the signed-in user's family profiles from the API and shows them on a screen built from
 * a list fragment and a form fragment. loadFamilyProfiles shows a progress dialog that can be
 * cancelled while fetchProfilesAndLaunch runs the request on the io scheduler. On the main thread
 * it then starts this activity with the profiles as a parcelable list extra. onCreate moves that
 * list into the view model and adds the list fragment once. It then reacts to the view model's
 * result events by refreshing and going back, or by stacking the form on top. The activity
 * finishes itself when stopped outside a configuration change.
 */
package com.pelmebex.android.auth.familyprofiles

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityFamilyProfileBinding
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.util.enableAccessibilityListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.JvmStatic

class FamilyProfileActivity : MangoActivity() {

    lateinit var binding:ActivityFamilyProfileBinding
    private lateinit var familyProfileVM: FamilyProfileVM

    companion object {
        /**
         * The drawer is closed only after the request succeeds and the activity has been started,
         * and an error shows an alert instead. In both cases doFinally dismisses the dialog.
         */
        fun loadFamilyProfiles(context: Context, drawerLayout: DrawerLayout) {
            ProgressDialog(context).apply {
                setTitle(context.getString(R.string.loading_ellipsis))
                setMessage(context.getString(R.string.please_wait))
                setCancelable(true) }.also { progressDialog ->
                val disposable = fetchProfilesAndLaunch(context)
                    .doFinally { progressDialog.dismiss() }
                    .subscribe(
                        { drawerLayout.closeDrawer(Gravity.RIGHT, false) },
                        {
                            context.showAlert(context.getString(R.string.oops_something_went_wrong), context.getString(R.string.please_try_again))
                        })
                // Cancelling the dialog disposes the subscription, so a response that arrives
                // later neither starts the activity nor closes the drawer.
                progressDialog.setOnCancelListener {
                    if (!disposable.isDisposed) {
                        disposable.dispose()
                    }
                    progressDialog.dismiss()
                }
                progressDialog.show()
            }
        }

        @JvmStatic
        fun fetchProfilesAndLaunch(context: Context) : Single<ArrayList<BaseUser>> {
            // The activity starts inside doOnSuccess, before the subscriber's success callback
            // runs.
            return getFamilyProfileSingle().doOnSuccess { profiles ->
                Intent(context, FamilyProfileActivity::class.java).apply {
                    putParcelableArrayListExtra("EXTRA_CHILD_PROFILES", profiles)
                }.also { context.startActivity(it) }
            }
        }

        fun getFamilyProfileSingle() : Single<ArrayList<BaseUser>> {
            // Both !! operators throw NullPointerException at call time when there is no user or
            // no token. This happens before any Single exists, so the exception does not reach a
            // subscriber's error callback.
            return RetrofitUtil.getApi()
                    .getFamilyProfiles(LoginManager.user!!.apiToken!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    override fun onBackPressed() {
        // The list fragment is the bottom back-stack entry, so popping it would leave an empty
        // container; finishing the activity closes the screen instead.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_family_profile)
        familyProfileVM = ViewModelProvider(this).get(FamilyProfileVM::class.java)

        // The list is copied once and the extra is then removed, so a later onCreate that reads
        // this intent leaves the view model's list untouched.
        intent.getParcelableArrayListExtra<BaseUser>("EXTRA_CHILD_PROFILES")?.let { profiles ->
            familyProfileVM.profiles = profiles
            intent.removeExtra("EXTRA_CHILD_PROFILES")
        }

        supportFragmentManager.enableAccessibilityListener()

        // A restored activity already has its fragment back stack, so the list fragment is added
        // only on a fresh start. It is added to the back stack, which the count check in
        // onBackPressed depends on.
        if (supportFragmentManager.backStackEntryCount == 0) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, FamilyProfileFragment(), "FAM_PROF_FRAG_TAG")
                    .addToBackStack(null)
                    .commit()
        }

        // RESULT_OK refreshes the list fragment if it is found and then goes back one step. The
        // values 2 and RESULT_CANCELED push the form fragment over the list. Any other value is
        // ignored.
        familyProfileVM.getErrorMessageEvent().observe(this) { result ->
            when (result) {
                RESULT_OK -> {
                    val profileFragment =
                        supportFragmentManager.findFragmentByTag("FAM_PROF_FRAG_TAG")
                    if (profileFragment != null && profileFragment is FamilyProfileFragment) {
                        profileFragment.refresh()
                    }
                    // When only the list is on the stack this finishes the activity; otherwise it
                    // pops the top fragment, usually the form.
                    onBackPressed()
                }
                2, RESULT_CANCELED -> {
                    supportFragmentManager.beginTransaction()
                            .add(R.id.fragmentContainer, FamilyProfileFormFragment())
                            .addToBackStack(null)
                            .commit()
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // the screen is not kept in the background, except across configuration changes
        if (!isChangingConfigurations) {
            finish()
        }
    }
}
