/*
 * Exercises the content hub that a new Spanish learner lands on, through its views and the test
 * server. Each test starts from spanishHub and calls settle after each tap, so the drawer, tab and
 * pager animations finish before views are looked up by text. viewWithText finds only views that
 * are shown, so an unsettled screen gives null. drawerOption wraps the profile button, the drawer
 * and the tap on an option, and returns the activity that the tap started, or the hub itself when
 * the option stays on the hub. The notification test checks read and delete both on screen and on
 * the server.
 */
package com.pelmebex.android.content

import android.app.Activity
import android.view.View
import androidx.core.view.GravityCompat
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.R
import com.pelmebex.android.content.learning.LearningTestSupport.learnList
import com.pelmebex.android.content.learning.LessonTestSupport.clickText
import com.pelmebex.android.auth.familyprofiles.FamilyProfileActivity
import com.pelmebex.android.content.navigation.RecentLanguagesActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.stats.activity.UserActivityActivity
import com.pelmebex.android.studyreminders.StudyReminderActivity
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.ui.widgets.notifications.MangoNotificationFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import java.io.File

/** Job: the content hub: Learn and Review tabs, the drawer and its options, notifications, profile. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ContentHubTest {
    @Test
    fun theLearnAndReviewTabsShowTheirPages() {
        val hub = spanishHub()
        settle(hub)
        // The tab titles are read as they are shown, in upper case, at positions 0 and 1.
        assertEquals(listOf("LEARN", "REVIEW"), (0..1).map { hub.binding.tabs.getTabAt(it)!!.text.toString() })
        assertNotNull(viewWithText(hub.binding.viewPager, "Spanish (Latin America)"))

        hub.binding.tabs.getTabAt(1)!!.select()
        settle(hub)
        assertEquals(1, hub.binding.viewPager.currentItem)
        // The review page's text can arrive only after more main-looper work, so the test idles
        // until the caught-up message shows instead of asserting at once.
        AppTestSupport.idleUntil { viewWithText(hub.binding.viewPager, hub.getString(R.string.ltr_caught_up_with_review)) != null }

        hub.binding.tabs.getTabAt(0)!!.select()
        settle(hub)
        assertNotNull(viewWithText(hub.binding.viewPager, "Spanish (Latin America)"))

        // A unit's chapters cover the unit list below them: their own background, and taps stay on them.
        clickText(hub, "First Steps")
        settle(hub)
        val chapters = learnList(hub).parent as View
        assertTrue(chapters.background != null && chapters.isClickable)
    }

    /** Opens the drawer with the profile button and taps the option [label]; returns what that starts. */
    private fun drawerOption(hub: LanguageContentNavActivity, label: String): Activity {
        hub.binding.btnProfile.performClick()
        settle(hub)
        assertTrue(hub.binding.drawerLayout.isDrawerOpen(GravityCompat.END))
        // Focus is given to the navigation view directly, as a real window would give it, before
        // its option rows are tapped.
        hub.binding.navigationView.onWindowFocusChanged(true)
        settle(hub)
        (viewWithText(hub.binding.navigationView, label)!!.parent as View).performClick()
        settle(hub)
        return AppTestSupport.follow(hub, 3_000)
    }

    @Test
    fun theDrawerShowsTheProfileAndEachOptionOpensItsScreen() {
        val hub = spanishHub()
        settle(hub)
        hub.binding.btnProfile.performClick()
        settle(hub)
        assertNotNull(viewWithText(hub.binding.navigationView, hub.getString(R.string.your_profile)))
        assertNotNull(viewWithText(hub.binding.navigationView, com.pelmebex.android.auth.login.LoginManager.user!!.email!!))
        assertNull(viewWithText(hub.binding.navigationView, hub.getString(R.string.upgrade))) // no linked account needed
        hub.binding.navigationView.onWindowFocusChanged(true)
        settle(hub)
        // Back closes the open drawer and does not leave the hub, as the next assert checks.
        hub.onBackPressed()
        settle(hub)
        assertFalse(hub.binding.drawerLayout.isDrawerOpen(GravityCompat.END))

        assertTrue(drawerOption(hub, "Study reminders") is StudyReminderActivity)
        assertTrue(drawerOption(hub, "Family profiles") is FamilyProfileActivity)
        assertTrue(drawerOption(hub, "Activity") is UserActivityActivity)
        assertTrue(drawerOption(hub, "Support") is ContactSupportActivity)

        // A course folder is created under content/courses so that deleting downloaded data has
        // something to remove; the test then waits until the folder is gone.
        val content = File(RuntimeEnvironment.getApplication().filesDir, "content/courses/1").apply { mkdirs() }
        // Deleting downloaded data starts no screen, so follow returns the hub itself; the
        // confirmation dialog's positive button then does the removal.
        assertTrue(drawerOption(hub, "Delete downloaded data") === hub)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppTestSupport.idleUntil { !content.exists() }
        settle(hub)

        // Changing language opens the recent-languages screen and finishes the hub.
        assertTrue(drawerOption(hub, "Change language") is RecentLanguagesActivity)
        assertTrue(hub.isFinishing)
    }

    @Test
    fun notificationsAreListedMarkedReadOnTheServerAndDeleted() {
        val hub = spanishHub()
        settle(hub)
        val token = LoginManager.user!!.apiToken!!
        // Reads the user's notifications from the server with the learner's API token, so the read
        // and delete steps are checked where they are stored.
        fun onServer() = JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v1/notifications", token))
        // The first notification of a new account starts out unread.
        assertFalse(onServer().getJSONObject(0).getBoolean("read"))

        hub.binding.btnNotification.performClick()
        settle(hub)
        val notifications = hub.supportFragmentManager.fragments.filterIsInstance<MangoNotificationFragment>().single()
        assertEquals(notifications.binding.root.height, notifications.binding.rootBG.height) // the backdrop fills the screen
        val row = notifications.binding.rvNotifications.getChildAt(0)
        val email = LoginManager.user!!.email!!
        assertNotNull(viewWithText(row, "Welcome, ${email.substringBefore('@')}! Your first lesson is ready."))
        // Opening the panel marks the shown notification read on the server; the test polls until
        // the server reports it read.
        AppTestSupport.idleUntil { onServer().getJSONObject(0).getBoolean("read") }

        row.findViewById<View>(R.id.ivDelete).performClick()
        // The row's delete icon removes the notification from the server; the wait ends when the
        // server returns an empty array.
        AppTestSupport.idleUntil { onServer().length() == 0 }
        settle(hub)
        assertTrue(viewWithText(notifications.binding.root, hub.getString(R.string.no_notifications)) != null)
        assertFalse(notifications.binding.clearButton.isShown)
        assertEquals(notifications.binding.toolbarBG.bottom, notifications.binding.closeButton.top) // the close button stays at the top
        // The user's cached display list is emptied as well, not only the screen.
        assertTrue(LoginManager.user!!.displayNotifications!!.isEmpty())
    }
}
