/*
 * Turns one OrganizationModel into the text and click behaviour of the details layout, switching
 * headline, action text and a hint's visibility on hasMango. Its constructor touches views on the
 * activity's binding, so it can only be built after setContentView has run. Click handlers launch
 * external map, browser or subscription screens and show a Toast when no app can handle the
 * request.
 */
package com.pelmebex.android.findorg

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.Toast
import com.pelmebex.android.R
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil

class FindOrgLibraryDetailsActivityVM(private val findOrgLibraryDetailsActivity: FindOrgLibraryDetailsActivity,
                                      private val organizationModel: OrganizationModel) {
    init {
        if (organizationModel.hasMango) {
            // Partner organizations hide this view; for others it keeps its layout-defined
            // visibility.
            findOrgLibraryDetailsActivity.binding.textView6.visibility = View.GONE
        }
        // Shifts the back button below the status bar; this runs once, when the view model is
        // created.
        UIUtil.addStatusBarTopMargin(findOrgLibraryDetailsActivity.binding.backButton)
    }

    fun getHeadline(): String {
        return if (organizationModel.hasMango) {
            findOrgLibraryDetailsActivity.getString(R.string.great_news_has_mango)
        } else {
            findOrgLibraryDetailsActivity.getString(R.string.let_your_org_know)
        }
    }

    fun getOrganization(): OrganizationModel {
        return organizationModel
    }

    fun getActionText(): String {
        return if (organizationModel.hasMango) {
            findOrgLibraryDetailsActivity.getString(R.string.unlock_access)
        } else {
            findOrgLibraryDetailsActivity.getString(R.string.organization_isnt_partner)
        }
    }

    fun getAddressText(): String {
        return findOrgLibraryDetailsActivity.getString(R.string.organizationDetailsAddress, organizationModel.address, organizationModel.city, organizationModel.stateAbbr, organizationModel.zip)
    }

    fun getPhoneText(): CharSequence {
        // With no phone number, an empty string is returned so the phone view renders blank rather
        // than a dangling label.
        if (organizationModel.phone == null) {
            return ""
        }
        val builder = SpannableStringBuilder(findOrgLibraryDetailsActivity.getString(R.string.organizationDetailsPhone))
        val start = builder.length
        builder.append(organizationModel.phone)
        // Only the appended number gets the semi-bold style: with a 7-character label and a
        // 12-character number, the span covers 7 to 19. INCLUSIVE_EXCLUSIVE means text inserted at
        // the span's start is styled and text appended after its end is not.
        builder.setSpan(TextAppearanceSpan(findOrgLibraryDetailsActivity, R.style.TextAppearance_Body_SemiBold), start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return builder
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // On Click Methods
    ///////////////////////////////////////////////////////////////////////////////////////////////

    fun onBackClick(view: View) {
        findOrgLibraryDetailsActivity.onBackPressed()
        // The transition override is applied right after the back press, so the screen leaves with
        // the app's exit animation.
        AnimationUtil.overrideExitTransition(findOrgLibraryDetailsActivity)
    }

    fun onMapClick(view: View) {
        //try to open a google maps navigation app first
        try {
            // The address from getAddressText is appended unchanged as the navigation query.
            val navigationIntent = Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=" + getAddressText()))
            // Pinning the package makes startActivity throw when Google Maps is missing, which
            // sends control into the generic fallback.
            navigationIntent.setPackage("com.google.android.apps.maps")
            findOrgLibraryDetailsActivity.startActivity(navigationIntent)
        } catch (e: Exception) {    //if there's an exception, try to open a map app
            try {
                // The geo URI with 0,0 coordinates plus a query lets any installed map app search
                // for the address.
                val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + getAddressText()))
                findOrgLibraryDetailsActivity.startActivity(mapIntent)
            } catch (e: Exception) {
                Toast.makeText(findOrgLibraryDetailsActivity, findOrgLibraryDetailsActivity.getText(R.string.navigation_app_not_found), Toast.LENGTH_LONG).show()
            }
        }
    }

    fun onWebsiteClick(view: View) {
        // A null link never reaches Uri.parse; the user gets a "can't find website" Toast instead.
        if (organizationModel.mangoLink != null) {
            try {
                findOrgLibraryDetailsActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(organizationModel.mangoLink)))
            } catch (e: Exception) {
                Toast.makeText(findOrgLibraryDetailsActivity, findOrgLibraryDetailsActivity.getText(R.string.browser_reqd_to_view_web_page), Toast.LENGTH_SHORT).show()
            }

        } else {
            Toast.makeText(findOrgLibraryDetailsActivity, findOrgLibraryDetailsActivity.getString(R.string.cant_find_website_for_this_org), Toast.LENGTH_SHORT).show()
        }
    }

    fun onSubscribeClick(view: View) {
        // This activity is not finished, so back from the subscription screen returns here.
        findOrgLibraryDetailsActivity.startActivity(Intent(findOrgLibraryDetailsActivity, SelectSubscriptionActivity::class.java), null)
        AnimationUtil.overrideExitTransition(findOrgLibraryDetailsActivity)
    }
}
