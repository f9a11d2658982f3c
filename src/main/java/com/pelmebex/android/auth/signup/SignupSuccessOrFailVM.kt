/*
 * Supplies the result screen's text, badge and button action. Each property is a getter that
 * recomputes from successType every time it is read. For type 3: headline and message fall through
 * to the generic error strings, the button reads reload_app, the badge is the error badge, and a
 * click restarts into UpdateActivity. Type 5 gets its own family-account headline and message, the
 * default continue button, and the error badge.
 */
package com.pelmebex.android.auth.signup

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.dataupdates.UpdateActivity
import javax.inject.Inject

class SignupSuccessOrFailVM(
    val activity: SignupSuccessOrFailActivity,
    val successType: Int
) {
    @Inject
    lateinit var loginManager: LoginManager

    /**
     * Type 3 and any unlisted value share the generic error headline.
     */
    val headline: CharSequence
        get() {
            return when (successType) {
                0 -> activity.getString(R.string.profile_has_been_saved_signup)
                1 -> activity.getString(R.string.profile_has_been_saved_pathway)
                2 -> activity.getString(R.string.select_premium_language)
                4 -> activity.getString(R.string.congrats_unlock)
                5 -> activity.getString(R.string.looks_like_family_acct)
                6 -> activity.getString(R.string.password_successfully_updated)
                else -> activity.getString(R.string.looks_like_error)
            }
        }
    val message: String
        get() {
            // Types 1 and 6 share the success message; 3 and unlisted values get the generic error
            // message.
            return when (successType) {
                0 -> activity.getString(R.string.profile_created_successfully)
                1, 6 -> activity.getString(R.string.success)
                2 -> activity.getString(R.string.single_language)
                4 -> activity.getString(R.string.thank_you)
                5 -> activity.getString(R.string.looking_for_content)
                else -> activity.getString(R.string.oops_something_wrong)
            }
        }
    /**
     * Types 4 and 5, and unlisted values, use the generic continue label.
     */
    val ctaText: String
        get() {
            return when (successType) {
                0, 6 -> activity.getString(R.string.start_learning)
                1 -> activity.getString(R.string.view_unlocked_content)
                2 -> activity.getString(R.string.select_language)
                3 -> activity.getString(R.string.reload_app)
                else -> activity.getString(R.string.continue_cta)
            }
        }
    val badgeDrawable: Drawable?
        get() {
            // Reads the activity's own successType, which is the same value it passed into this
            // constructor.
            return if (activity.isErrorType()) {
                AppCompatResources.getDrawable(activity, R.drawable.ic_error_badge)
            } else {
                AppCompatResources.getDrawable(activity, R.drawable.ic_success_badge)
            }
        }
    val clickListener: View.OnClickListener
        get() {
            // Type 2 opens the dialect list and finishes this screen. Type 3 restarts into
            // UpdateActivity. Every other type, including 5, goes through routeAfterLogout.
            return View.OnClickListener {
                when (successType) {
                    2 -> {
                        DialectListActivity.start(activity, 2)
                        activity.finish()
                    }

                    else -> if (successType == 3) {
                        val intent = Intent(activity, UpdateActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK replaces the whole task, so back
                        // cannot return to screens from before the update.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        activity.startActivity(intent)
                        activity.finish()
                    } else {
                        loginManager.routeAfterLogout(activity)
                    }
                }
            }
        }

    /**
     * loginManager is only read inside a click, which comes after this injection has run.
     */
    init {
        MangoApp.mangoAppComponent.injectSignupSuccessOrFailVM(this)
    }
}
