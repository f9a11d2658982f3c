/*
 * Checks the organizations drawer entry: it opens LinkedAccountsActivity, lists the organization
 * linked on the server for the new user, and its support row leads to ContactSupportActivity.
 */
package com.pelmebex.android.auth

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.linkedaccounts.LinkedAccountsActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class LinkedAccountsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theDrawerListsTheLinkedAccountsAndTheSupportRow() {
        // The callback links the new user's email on StandInServer with 501; the wait below
        // expects that link listed as Riverside Public Library.
        val hub = HubSupport.loggedInHub { StandInServer.link(it.getString("email"), 501) }
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.organizations))
        assertTrue(screen.javaClass.name, screen is LinkedAccountsActivity)
        // The name may appear only after the list has loaded, so the test waits for it instead of
        // asserting at once.
        AppTestSupport.idleUntil { "Riverside Public Library" in AppTestSupport.visibleTexts(screen) }

        HubSupport.find(screen.window.decorView, app.getString(R.string.need_help_contact_support))!!.performClick()
        // follow moves the test to the Activity the support row started.
        val support = AppTestSupport.follow(screen)
        assertTrue(support.javaClass.name, support is ContactSupportActivity)
    }
}
