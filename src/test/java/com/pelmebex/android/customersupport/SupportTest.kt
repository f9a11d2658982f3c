/*
 * Robolectric tests of the support screens. The first test opens Support from the logged-in hub's
 * drawer and clicks each contact control in turn, checking the intent each one queues: view
 * intents for the two links and a dial intent for the phone number. It then closes the screen.
 * Next it binds the drawer's Support row to the last option to check that the adapter clears the
 * info icon when a holder is reused. The second test builds SubscriptionDetailsActivity straight
 * from its intent and closes it with back.
 */
package com.pelmebex.android.customersupport

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.subscriptions.SubscriptionDetailsActivity
import com.pelmebex.android.ui.widgets.DrawerOptionsAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SupportTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun supportOpensFromTheDrawerAndItsLinksOpenTheBrowser() {
        val hub = HubSupport.loggedInHub()
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.support))
        // The class name is the failure message, so a wrong screen is named in the report.
        assertTrue(screen.javaClass.name, screen is ContactSupportActivity)

        screen.findViewById<View>(R.id.contact_support_btn).performClick()
        // nextStartedActivity removes the intent from the queue, so each click's intent is read
        // once, in click order.
        val helpdesk = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, helpdesk.action)
        assertEquals("https://helpdesk.example/hc/en-us", helpdesk.dataString)
        screen.findViewById<View>(R.id.gdpr_request_link).performClick()
        assertEquals("https://company.example/legal/gdpr/", shadowOf(screen).nextStartedActivity.dataString)
        screen.findViewById<View>(R.id.phone_tv).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The expected value is built from the same string resource, so changing the phone number
        // needs no change here.
        assertEquals("tel:" + app.getString(R.string.support_phone_number), dial.dataString)
        screen.findViewById<View>(R.id.close_btn).performClick()
        assertTrue(screen.isFinishing)

        // The Support row, rebound to an option without info (Logout, the last), drops the info icon and its listener.
        val options = hub.binding.navigationView.findViewById<RecyclerView>(R.id.lvOptions)
        // Only children that are laid out are searched, so the Support row has to be on screen.
        // The row is matched by its label text, not by position.
        val row = (0 until options.childCount).map(options::getChildAt).first { it.findViewById<TextView>(R.id.tvOptionLabel).text.toString() == app.getString(R.string.support) }
        val adapter = options.adapter as DrawerOptionsAdapter
        // Binding the last position into the holder that shows Support copies what RecyclerView
        // does when it recycles a row. The two checks below then show that binding resets the icon
        // rather than keeping Support's state.
        adapter.onBindViewHolder(options.getChildViewHolder(row) as DrawerOptionsAdapter.DrawerOptionsViewHolder, adapter.itemCount - 1)
        assertFalse(row.findViewById<View>(R.id.ivInfo).isVisible)
        assertFalse(row.findViewById<View>(R.id.ivInfo).hasOnClickListeners())
    }

    @Test
    fun subscriptionDetailsOpensByItsIntentAndBackClosesIt() {
        // setup() drives the activity through creation to resumed and visible, so its layout is
        // ready before texts are read.
        val details = Robolectric.buildActivity(SubscriptionDetailsActivity::class.java, Intent(app, SubscriptionDetailsActivity::class.java)).setup().get()
        assertTrue(app.getString(R.string.your_subscription) in AppTestSupport.visibleTexts(details))
        details.findViewById<View>(R.id.btnBack).performClick()
        assertTrue(details.isFinishing)
    }
}
