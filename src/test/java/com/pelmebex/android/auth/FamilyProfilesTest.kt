/*
 * Robolectric tests of the family profiles screen reached from the hub's drawer, checked both on
 * screen and against the server's v2 family_profiles list. Each test logs in through HubSupport,
 * opens the screen, drives the add/edit form fragment by typing into its fields and tapping its
 * primary action, then waits with AppTestSupport.idleUntil for the state the step should reach.
 * The helpers form, fillForm, submit and profiles are shared by the tests, and fillForm itself
 * waits for the form fragment before typing.
 */
package com.pelmebex.android.auth

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import com.pelmebex.android.auth.familyprofiles.FamilyProfileActivity
import com.pelmebex.android.auth.familyprofiles.FamilyProfileFormFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FamilyProfilesTest {
    /**
     * The application context, used to resolve the same string resources the screens show, so
     * assertions follow the active locale.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aFreeUserSeesWhyFamilyProfilesAreLocked() {
        // Logged in without grant = true, the screen must show the locked message and no create
        // button.
        val hub = HubSupport.loggedInHub()
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.family_profiles))
        assertTrue(screen.javaClass.name, screen is FamilyProfileActivity)
        val texts = AppTestSupport.visibleTexts(screen)
        // The assertion message is the whole list of visible texts, so a failure shows what the
        // screen did show.
        assertTrue(texts.toString(), app.getString(R.string.family_profile_not_enabled_access) in texts)
        assertFalse(texts.toString(), app.getString(R.string.create_profile) in texts)
    }

    @Test
    fun aGrantedUserCreatesEditsAndDeletesAChildProfile() {
        // Filled by the loggedInHub callback from the user JSON's api_token; profiles() needs it
        // to read the server's list.
        var token = ""
        val hub = HubSupport.loggedInHub(grant = true) { token = it.getString("api_token") }
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.family_profiles))
        assertTrue(screen.javaClass.name, screen is FamilyProfileActivity)
        assertTrue(app.getString(R.string.no_family_profiles_yet) in AppTestSupport.visibleTexts(screen))

        screen.findViewById<Button>(R.id.btnAdd).performClick()
        // The nanoTime suffix keeps the username distinct between runs, since a username the
        // server already has is refused, as the last test shows.
        fillForm(screen, "Ana", "ana-${System.nanoTime()}", "secret123")
        // Success is the success text becoming shown; Continue then returns to the list, where the
        // new name must appear and the server must hold exactly one profile.
        submit(screen) { screen.findViewById<TextView>(R.id.tvSuccess).isShown }
        screen.findViewById<Button>(R.id.btnContinue).performClick()
        AppTestSupport.idleUntil { "Ana" in AppTestSupport.visibleTexts(screen) }
        assertEquals(1, profiles(token).length())

        // The list holds only Ana at this point, so the Edit view found here opens her form.
        HubSupport.find(screen.window.decorView, app.getString(R.string.edit))!!.performClick()
        AppTestSupport.idleUntil { form(screen) != null }
        // The form reloads the content setting saved at creation, the same value fillForm typed.
        assertEquals("G: All ages", screen.findViewById<TextView>(R.id.etContentSettings).text.toString())
        screen.findViewById<TextView>(R.id.appCompatEtFullName).text = "Ana Maria"
        // Saving an edit ends in a dialog titled changes_saved rather than the success text; its
        // positive button closes it.
        submit(screen) { latestDialogTitle() == app.getString(R.string.changes_saved) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Both conditions must hold: the form fragment detached and the list showing the new name.
        AppTestSupport.idleUntil { form(screen) == null && "Ana Maria" in AppTestSupport.visibleTexts(screen) }
        assertEquals("Ana Maria", profiles(token).getJSONObject(0).getString("name"))

        HubSupport.find(screen.window.decorView, app.getString(R.string.edit))!!.performClick()
        AppTestSupport.idleUntil { form(screen) != null }
        // Delete asks for confirmation first; the positive button of the latest dialog confirms
        // it.
        screen.findViewById<Button>(R.id.btnDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Back to the empty-list message once the form is gone, and the server list must be empty
        // too.
        AppTestSupport.idleUntil { form(screen) == null && app.getString(R.string.no_family_profiles_yet) in AppTestSupport.visibleTexts(screen) }
        assertEquals(0, profiles(token).length())
    }

    @Test
    fun aUsernameAlreadyTakenIsShownUnderTheField() {
        var email = ""
        // Reusing the account's own email as the username gives one the server already has, so the
        // form must refuse it.
        val hub = HubSupport.loggedInHub(grant = true) { email = it.getString("email") }
        val screen = HubSupport.drawerOption(hub, app.getString(R.string.family_profiles))
        screen.findViewById<Button>(R.id.btnAdd).performClick()
        // The name is left empty; the expected error is only the one under the username.
        fillForm(screen, "", email, "secret123")
        // Done when the username field carries a non-empty error, read through the form fragment,
        // which must still be attached.
        submit(screen) { form(screen)!!.binding.etUsername.error != null && form(screen)!!.binding.etUsername.error!!.isNotEmpty() }
        assertEquals(app.getString(R.string.profile_with_username_exists), form(screen)!!.binding.etUsername.error.toString())
        // The success text staying hidden shows the create step did not succeed.
        assertFalse(screen.findViewById<TextView>(R.id.tvSuccess).isShown)
    }

    /**
     * The attached form fragment, or null while the list shows; tests use null versus non-null to
     * tell which view is up, and the cast fails for any other Activity.
     */
    private fun form(screen: Activity) =
        (screen as FamilyProfileActivity).supportFragmentManager.fragments.filterIsInstance<FamilyProfileFormFragment>().firstOrNull()

    /**
     * Waits for the form first, because the field ids only resolve once the fragment's view
     * exists.
     */
    private fun fillForm(screen: Activity, name: String, username: String, password: String) {
        AppTestSupport.idleUntil { form(screen) != null }
        screen.findViewById<TextView>(R.id.appCompatEtFullName).text = name
        screen.findViewById<TextView>(R.id.appCompatEtUsername).text = username
        screen.findViewById<TextView>(R.id.appCompatEtPassword).text = password
        // The content setting is typed as text into its field, not picked from a list.
        screen.findViewById<TextView>(R.id.etContentSettings).text = "G: All ages"
    }

    /**
     * Taps the primary action, then checks done repeatedly until it is true or idleUntil's default
     * timeout runs out.
     */
    private fun submit(screen: Activity, done: () -> Boolean) {
        screen.findViewById<Button>(R.id.btnPrimaryAction).performClick()
        AppTestSupport.idleUntil(done = done)
    }

    /**
     * Title of the latest AlertDialog only while it is showing, else null, so a dismissed earlier
     * dialog cannot end the wait; the title is read from the AppCompat title view.
     */
    private fun latestDialogTitle(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    /**
     * The profiles the server holds for the token's user, read over HTTP so the check does not go
     * through the app.
     */
    private fun profiles(token: String) =
        JSONArray(AppTestSupport.request("GET", "https://connect.app.example/api/v2/family_profiles", token))
}
