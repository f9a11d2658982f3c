/*
 * Robolectric tests of organisation search, reached from a new learner's plans screen.
 * searchScreen opens the search activity. search types a query and sends the keyboard's search
 * action, then waits. open waits for a named result row, taps it and returns whichever activity
 * follow gives back. The tests check which screen each organisation leads to, that a refused link
 * shows the banner error and leaves the learner where they are, and how an empty result and a
 * cleared search bar look.
 */
package com.pelmebex.android.findorg

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.HubSupport
import com.pelmebex.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FindOrgTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The plans screen of a new learner, its find-organisation row tapped: the search screen. */
    private fun searchScreen(): FindOrgSearchActivity {
        val plans = HubSupport.plansAfterSignUp()
        // The row appears only after loading, so it is waited for. It is then looked up again
        // because idleUntil returns no value.
        AppTestSupport.idleUntil { HubSupport.find(plans.window.decorView, app.getString(R.string.search_organizations)) != null }
        HubSupport.find(plans.window.decorView, app.getString(R.string.search_organizations))!!.performClick()
        return AppTestSupport.follow(plans) as FindOrgSearchActivity
    }

    private fun search(screen: FindOrgSearchActivity, text: String) {
        screen.binding.mangoSearchBar.mangoEditText.setText(text)
        // Setting the text alone does not search. The query goes out on the IME search action, as
        // from the keyboard.
        screen.binding.mangoSearchBar.mangoEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        HubSupport.settle(screen)
    }

    /** Searches [text], taps the organisation [name], returns the screen that opens. */
    private fun open(screen: FindOrgSearchActivity, text: String, name: String): Activity {
        search(screen, text)
        AppTestSupport.idleUntil { HubSupport.rowOf(screen.binding.recyclerView, name) != null }
        HubSupport.rowOf(screen.binding.recyclerView, name)!!.performClick()
        // In the linking test, follow returns the screen itself when nothing new has started.
        return AppTestSupport.follow(screen)
    }

    @Test
    fun aSearchedOrganisationOpensTheScreenTheServerSays() {
        val screen = searchScreen()
        // The one search screen is reused for all four searches. Each open goes back to it and
        // returns the new screen.
        val access = open(screen, "riverside", "Riverside Public Library")
        assertTrue(access.javaClass.name, access is FindOrgAccessMangoActivity)
        assertTrue(app.getString(R.string.log_in_number) in AppTestSupport.visibleTexts(access))

        val info = open(screen, "Hillcrest", "Hillcrest University")
        assertTrue(info.javaClass.name, info is FindOrgInfoActivity)
        assertTrue(app.getString(R.string.find_org_iframe_instructions) in AppTestSupport.visibleTexts(info))

        val details = open(screen, "lakeside", "Lakeside Community Center")
        assertTrue(details.javaClass.name, details is FindOrgLibraryDetailsActivity)
        assertTrue(app.getString(R.string.let_your_org_know) in AppTestSupport.visibleTexts(details))

        val missing = open(screen, "northgate", "Northgate Library")
        assertTrue(missing.javaClass.name, missing is FindOrgMissingLanguageActivity)
        // The expected message is formatted with the dialect name of the signed-up learner.
        assertTrue(app.getString(R.string.find_org_missing_language, "Spanish (Latin America)") in AppTestSupport.visibleTexts(missing))
    }

    @Test
    fun linkingIsRefusedAndTheErrorShows() {
        val access = open(searchScreen(), "riverside", "Riverside Public Library") as FindOrgAccessMangoActivity
        access.binding.etTop.editText!!.setText("21234000012345")
        access.binding.btnSubmit.performClick()
        // Waits for the progress dialog to close and for the banner to get text. Either condition
        // alone can hold while the request is still outstanding.
        AppTestSupport.idleUntil { !access.progressDialog.isShowing && access.binding.banner.findViewById<TextView>(R.id.tvMessage).text.isNotEmpty() }
        assertEquals("Library and organisation sign-in is not available.", access.binding.banner.findViewById<TextView>(R.id.tvMessage).text.toString())
        // Identity, not equality: no activity was started, so the learner stays on the access
        // screen.
        assertTrue(AppTestSupport.follow(access) === access)
    }

    @Test
    fun aSearchWithNoResultListsNothing() {
        val screen = searchScreen()
        search(screen, "nowhere at all")
        // The adapter is set only when results arrive. Waiting for it keeps the zero count below
        // from being read before the search answers.
        AppTestSupport.idleUntil { screen.binding.recyclerView.adapter != null }
        assertEquals(0, screen.binding.recyclerView.adapter!!.itemCount)
        // With no results, the list stays visible with zero items rather than being hidden.
        assertEquals(View.VISIBLE, screen.binding.recyclerView.visibility)
        assertTrue(app.getString(R.string.search_nearby) !in AppTestSupport.visibleTexts(screen))

        // Cleared, the bar brings the message back but not the nearby search: Robolectric has no location feature.
        screen.binding.mangoSearchBar.findViewById<View>(R.id.mangoSearchBarImageButton).performClick()
        HubSupport.settle(screen)
        // The clear button restores the search message, but the nearby-search option stays absent.
        assertTrue(app.getString(R.string.find_org_search_message) in AppTestSupport.visibleTexts(screen))
        assertTrue(app.getString(R.string.search_nearby) !in AppTestSupport.visibleTexts(screen))
    }
}
