/*
 * Lets the user search for organizations by typed text or by the device's last known network
 * location, and lists the results. The search bar calls onSearchSubmitted, which runs the API
 * query on an IO thread and, back on the main thread, cross-fades from the intro views to the
 * result list; onClearClicked reverses that swap. The nearby path checks coarse location
 * permission, asks for it with request code 1 and resumes from onRequestPermissionsResult once it
 * is granted. It then writes "lat,lon" into the search bar and submits it like a typed query.
 * Pending searches share one CompositeDisposable that is cleared in onDestroy.
 */
package com.pelmebex.android.findorg

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelmebex.android.R
import com.pelmebex.android.commons.MangoActivity
import com.pelmebex.android.databinding.ActivityFindOrgSearchBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.CustomAnimatorListener
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.widgets.MangoSearchbar
import com.pelmebex.android.util.MangoUtil
import dagger.android.AndroidInjection
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject

class FindOrgSearchActivity : MangoActivity(), MangoSearchbar.MangoSearchbarListener {
    lateinit var binding: ActivityFindOrgSearchBinding

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    /**
     * Holds every search subscription so they can all be disposed together when the activity goes
     * away.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Disposing first stops in-flight searches from delivering results into the views of a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills connectionUtil, which useCurrentLocation reads; it must run before any nearby
        // search.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_org_search) as ActivityFindOrgSearchBinding
        UIUtil.addStatusBarTopMargin(binding.btnBack)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.mangoSearchBar.listener = this

        binding.btnBack.setOnClickListener {
            onBackPressed()
            AnimationUtil.overrideExitTransition(this)
        }

        binding.tvSearchNearby.setOnClickListener { useCurrentLocation() }
        binding.btnSearchNearby.setOnClickListener { useCurrentLocation() }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start but only ever hides the nearby controls; onClearClicked brings them
        // back only under the same feature check.
        if (!MangoUtil.hasLocationFeature(this)) {
            binding.groupSearchNearby.visibility = View.GONE
        }
    }

    /**
     * Typing alone triggers nothing; a search runs only on submit.
     */
    override fun onQueryChanged(s: Editable) {}

    @SuppressLint("CheckResult")
    override fun onSearchSubmitted(searchText: CharSequence) {
        disposables.add(RetrofitUtil.getApi()
            .searchOrganizations(searchText.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ results ->
                if (binding.recyclerView.visibility != View.VISIBLE) {
                    fadeViews(
                        arrayOf<View>(binding.recyclerView),
                        arrayOf(binding.groupSearchNearby, binding.contentTv))

                    binding.titleView.setTitleText(getString(R.string.organizations_near_you))
                }

                binding.recyclerView.adapter = OrganizationAdapter(results, this)
            },
            {
                // On failure the banner shows the search error, and any list already shown stays
                // as it was.
                RetrofitUtil.reportError(
                    it,
                    binding.banner,
                    getString(R.string.error_find_org_search))
            }))
    }

    override fun onClearClicked() {
        // Does nothing while the intro views are showing, so repeated clears cannot fade views
        // that are already gone.
        if (binding.recyclerView.visibility == View.VISIBLE) {
            // The nearby group returns only where location is supported, matching what onStart
            // hides.
            fadeViews(
                if (MangoUtil.hasLocationFeature(this)) arrayOf<View>(binding.contentTv, binding.groupSearchNearby)
                else arrayOf<View>(binding.contentTv),
                arrayOf<View>(binding.recyclerView))

            binding.titleView.setTitleText(getString(R.string.search_for_access))
        }
    }

    /**
     * The fade-out set is attached to the fade-in set with playTogether, so one start call runs
     * both at once. Faded-out views end as GONE, so they no longer take layout space beside the
     * list.
     */
    private fun fadeViews(viewsToFadeIn: Array<View>, viewsToFadeOut: Array<View>) {
        val animSetFadeIn = AnimationUtil.playFadeIn(viewsToFadeIn)
        animSetFadeIn.addListener(CustomAnimatorListener {
            viewsToFadeIn.forEach { it.visibility = View.VISIBLE }
        })

        val animSetFadeOut = AnimationUtil.playFadeOut(viewsToFadeOut)
        animSetFadeOut.addListener(CustomAnimatorListener(mOnAnimationEnd = {
            viewsToFadeOut.forEach { it.visibility = View.GONE }
        }))

        animSetFadeIn.playTogether(animSetFadeOut)
        animSetFadeIn.start()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Request code 1 is the one passed in requestLocationPermission.
        if (requestCode == 1) {
            // An empty result array, as from an interrupted request, is treated as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                useCurrentLocation()
            } else {
                Toast.makeText(this, getString(R.string.youll_have_to_grant_location_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun requestLocationPermission() {
        // Asks only while the permission is missing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION), 1)
        }
    }

    @SuppressLint("SetTextI18n")
    fun useCurrentLocation() {
        // Without permission it only asks; after a grant, onRequestPermissionsResult calls back
        // into this method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            val service = getSystemService(Context.LOCATION_SERVICE)
            val locationManager = service as LocationManager
            // Reads the cached network-provider fix and requests no new one, so the result can be
            // null or old.
            val location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

            // Connectivity is checked before location, so an offline user sees the connection
            // message even when no fix exists.
            if (connectionUtil.isConnected().not()) {
                Toast.makeText(this, getText(R.string.you_must_be_connected), Toast.LENGTH_SHORT).show()
            } else if (location == null) {
                Toast.makeText(this, getString(R.string.couldnt_find_current_location), Toast.LENGTH_SHORT).show()
            } else {
                // For example, latitude 40.5 and longitude -73.25 give "40.5,-73.25".
                val latLonStr = location.latitude.toString() + "," + location.longitude
                // Shown in the search bar so the user sees the query, then submitted through the
                // same path as typed text.
                binding.mangoSearchBar.mangoEditText.setText(latLonStr)
                onSearchSubmitted(latLonStr)
            }
        } else {
            requestLocationPermission()
        }
    }

    companion object
}
