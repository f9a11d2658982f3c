/*
 * Pages through the signed-in user's recent language pairs, fed by the dialectPairs map of
 * RecentLanguagesActivityVM. onCreate injects dependencies and leaves for the logout route when no
 * user is signed in. Otherwise it wires the pager, page-dot tabs, arrow buttons, drawer and
 * notification panel, and only then observes the map. onResume reloads the pairs each time the
 * screen returns, and each emitted map replaces the adapter's key list. An empty map sends the
 * user to the full language list and closes this screen. The lateinit checks exist because the
 * early return in onCreate leaves the view model and adapter unset.
 */
package com.pelmebex.android.content.navigation

import android.os.Bundle
import android.view.View
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayoutMediator
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.content.navigation.dialects.DialectListActivity
import com.pelmebex.android.content.navigation.dialects.courses.RecentLanguagePagerAdapter
import com.pelmebex.android.content.room.DialectPair
import com.pelmebex.android.databinding.ActivityRecentLanguagesBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.widgets.MangoNavViewCloseListener
import com.pelmebex.android.ui.widgets.notifications.MangoNotificationFragment
import com.pelmebex.android.ui.widgets.notifications.UserNotificationUtil
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * Pages through the user's recent languages, one page per language profile with courses, with
 * the drawer, notifications and a way to all languages.
 */
class RecentLanguagesActivity : MangoActivity() {

    @Inject lateinit var connectionUtil: ConnectionUtil
    @Inject lateinit var loginManager: LoginManager

    private lateinit var binding: ActivityRecentLanguagesBinding
    private lateinit var recentLanguagesActivityVM: RecentLanguagesActivityVM
    private lateinit var pagerAdapter: RecentLanguagePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills connectionUtil and loginManager; loginManager is needed a few lines below, when no
        // user is signed in.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The layout is set before the user check, so binding is initialized even on the
        // early-return path.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recent_languages)
        // Without a user there are no language profiles; the logout route decides where to go.
        if (LoginManager.user == null) {
            loginManager.routeAfterLogout(this, true)
            return
        }
        // Reached only with a signed-in user. onResume tests this field to tell whether setup
        // happened.
        recentLanguagesActivityVM = ViewModelProvider(this).get(RecentLanguagesActivityVM::class.java)

        pagerAdapter = RecentLanguagePagerAdapter(this)
        binding.viewPager.adapter = pagerAdapter
        // The tabs are the page dots under the pager.
        TabLayoutMediator(binding.tabStrip, binding.viewPager) { _, _ -> }.attach()

        binding.ibPrevious.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.ibNext.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem + 1 }
        binding.btnSeeLanguages.setOnClickListener { DialectListActivity.start(this, 0) }
        binding.btnProfile.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.END) }
        binding.btnNotification.setOnClickListener {
            // Passes whether the device is online at the moment of the click, together with the
            // drawer layout's id.
            MangoNotificationFragment.open(connectionUtil.isConnected(), binding.drawerLayout.id, this)
        }
        binding.navigationView.closeListener = MangoNavViewCloseListener(this, binding.drawerLayout)
        // Closing the notifications updates the badge.
        supportFragmentManager.addOnBackStackChangedListener {
            binding.btnNotification.setImageResource(UserNotificationUtil.getNotificationIcon())
        }

        // Observation starts last because onLanguagesMapChanged writes to pagerAdapter and the
        // arrow buttons, which must already be set up.
        recentLanguagesActivityVM.dialectPairs.observe(this) { onLanguagesMapChanged(it) }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when onCreate returned early, since the view model was never created then. The
        // icons are refreshed because they can change while the screen is away, and the reload
        // reaches onLanguagesMapChanged through the observer.
        if (this::recentLanguagesActivityVM.isInitialized) {
            binding.btnNotification.setImageResource(UserNotificationUtil.getNotificationIcon())
            binding.btnProfile.setImageResource(UIUtil.getMenuIconRes())
            recentLanguagesActivityVM.loadDialectPairs()
        }
    }

    /**
     * With no language left the user picks one from all languages.
     */
    private fun onLanguagesMapChanged(dialectPairs: Map<String, DialectPair>) {
        if (dialectPairs.isEmpty()) {
            DialectListActivity.start(this, 0)
            finish()
            return
        }
        // The keys are "target|source" strings in the map's iteration order, so the pages follow
        // that order. The whole list is replaced and every page is redrawn.
        pagerAdapter.dialectKeys = dialectPairs.keys.toList()
        pagerAdapter.notifyDataSetChanged()
        // With a single pair there is no other page to step to, so the arrows are hidden.
        // INVISIBLE keeps their space in the layout, so nothing shifts.
        val arrows = if (dialectPairs.size > 1) View.VISIBLE else View.INVISIBLE
        binding.ibPrevious.visibility = arrows
        binding.ibNext.visibility = arrows
    }

    override fun onBackPressed() {
        // An open end drawer is closed first; back leaves the screen only when the drawer is shut.
        if (this::binding.isInitialized && binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
            binding.drawerLayout.closeDrawer(GravityCompat.END)
        } else {
            super.onBackPressed()
        }
    }
}
