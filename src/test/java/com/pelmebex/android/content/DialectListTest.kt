package com.pelmebex.android.content

import com.pelmebex.android.AppTestSupport
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.LanguageContentNavActivity
import com.pelmebex.android.content.navigation.dialects.courses.EslCoursesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

/** Job: pick a language in DialectListActivity, with search, in each mode the code has. */
@RunWith(RobolectricTestRunner::class)
class DialectListTest {
    @Test
    fun aLearnerWithNoLanguageSearchesPicksOneAndItsContentOpens() {
        val list = startLoggedIn(AppTestSupport.signUp())
        assertTrue(list.javaClass.name, list is DialectListActivity)
        list as DialectListActivity
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "Spanish (Latin America)") != null }

        list.binding.searchBar.mangoEditText.setText("engl")
        AppTestSupport.idleUntil { true }
        assertNull(rowWithText(list.binding.rvResults, "Spanish (Latin America)"))
        assertNotNull(rowWithText(list.binding.rvResults, "English"))
        list.binding.searchBar.mangoEditText.setText("span")
        AppTestSupport.idleUntil { true }
        rowWithText(list.binding.rvResults, "Spanish (Latin America)")!!.performClick()

        val hub = AppTestSupport.follow(list)
        assertTrue(hub.javaClass.name, hub is LanguageContentNavActivity)
        assertEquals("es-419", hub.intent.getStringExtra("Extra:TargetDialectLocale"))
        assertEquals("en-US", hub.intent.getStringExtra("Extra:SourceDialectLocale"))
    }

    @Test
    fun englishLeadsToTheEslCoursesBySourceLanguage() {
        val list = startLoggedIn(AppTestSupport.signUp()) as DialectListActivity
        AppTestSupport.idleUntil { rowWithText(list.binding.rvResults, "English") != null }
        rowWithText(list.binding.rvResults, "English")!!.performClick()

        val courses = AppTestSupport.follow(list) as EslCoursesActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the enter animation
        AppTestSupport.idleUntil { rowWithText(courses.binding.recyclerView, "English for Spanish (Latin America) speakers") != null }
        courses.binding.searchView.mangoEditText.setText("fren")
        AppTestSupport.idleUntil { courses.binding.recyclerView.childCount == 0 }
        courses.binding.searchView.mangoEditText.setText("span")
        AppTestSupport.idleUntil { rowWithText(courses.binding.recyclerView, "Español") != null }
        rowWithText(courses.binding.recyclerView, "Español")!!.performClick()

        val hub = AppTestSupport.follow(courses)
        assertTrue(hub.javaClass.name, hub is LanguageContentNavActivity)
        assertEquals("en-US", hub.intent.getStringExtra("Extra:TargetDialectLocale"))
        assertEquals("es-419", hub.intent.getStringExtra("Extra:SourceDialectLocale"))
    }
}
