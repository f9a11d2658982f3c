/*
 * Renders one saved language pair as a pager page. The pair is looked up in the activity view
 * model's map, using the key stored in the fragment's arguments. The fragment binds the pair,
 * loads a background photo asynchronously and wires two delete controls. Both controls disable
 * themselves and call removeLanguageProfile with the pair's target and source locales. When the
 * user's subscription is limited to exactly this pair, the delete group is hidden and a pinned
 * group is shown instead.
 */
package com.pelmebex.android.content.navigation.dialects.courses

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bugsnag.android.Bugsnag
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.content.navigation.RecentLanguagesActivityVM
import com.pelmebex.android.content.navigation.dialects.RecentLanguageVM
import com.pelmebex.android.databinding.FragmentRecentLanguageBinding

class RecentLanguageFragment : Fragment() {

    private lateinit var recentLanguageVM: RecentLanguageVM
    private lateinit var recentLanguagesActivityVM: RecentLanguagesActivityVM

    lateinit var binding: FragmentRecentLanguageBinding

    companion object {
        private const val TAG = "RecentLanguageFragment"
        private const val EXTRA_DIALECT_KEY = "EXTRA_DIALECT_KEY"

        /**
         * The key goes into the arguments bundle so it is still present when the system recreates
         * the fragment.
         */
        fun newInstance(dialectKey: String): RecentLanguageFragment {
            return RecentLanguageFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_DIALECT_KEY, dialectKey)
                }
            }
        }
    }

    private fun setPhotoBitmap(bitmap: Bitmap?) {
        binding.bg.setImageBitmap(bitmap)
    }

    private fun handleLanguageViewClick(view: View) {
        selectRecentLanguage()
    }

    private fun logPhotoFetchError(e: Throwable) {
        Log.e(TAG, e.message, e)
        Bugsnag.leaveBreadcrumb("Could not fetch photo for recent language.")
    }

    private fun handleLanguageButtonClick(view: View) {
        selectRecentLanguage()
    }

    private fun selectRecentLanguage() {
        // Both delete controls are disabled before removal is requested, so a further tap cannot
        // ask to remove the same profile again.
        binding.apply {
            tvDeleteLanguage.isEnabled = false
            ivTrash.isEnabled = false
        }
        val dialectPair = recentLanguageVM.dialectPair
        recentLanguagesActivityVM.removeLanguageProfile(dialectPair.targetDialect.locale,
            dialectPair.sourceDialect.locale)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This throws if the fragment was created without newInstance or the key is missing.
        val dialectKey = requireArguments().getString(EXTRA_DIALECT_KEY)!!
        recentLanguagesActivityVM = ViewModelProvider(requireActivity()).get(
            RecentLanguagesActivityVM::class.java)
        // This throws unless dialectPairs is already set and holds this key, so pages must only be
        // created for keys present in that map.
        recentLanguageVM = RecentLanguageVM(recentLanguagesActivityVM.dialectPairs.value!![dialectKey]!!)
    }

    @SuppressLint("CheckResult")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recent_language, null, false)
        binding.setVm(recentLanguageVM)

        // The photo arrives later. A failure is logged and leaves the background unset.
        recentLanguageVM.dialectPair
            .targetDialect
            .fetchPhotoBitmap(requireContext())
            .subscribe(::setPhotoBitmap, ::logPhotoFetchError)

        // An empty native name leaves that text view at the visibility set in its layout.
        if (recentLanguageVM.nativeName.isNotEmpty()) {
            binding.tvDialectNameNative.run {
                text = recentLanguageVM.nativeName
                visibility = View.VISIBLE
            }
        }

        binding.tvDeleteLanguage.setOnClickListener(::handleLanguageViewClick)
        binding.ivTrash.setOnClickListener(::handleLanguageButtonClick)

        // This assumes a logged-in user. limited must be exactly true, and both the target and the
        // source locales must equal this page's pair for it to be pinned.
        LoginManager.user!!.subscription?.let { subscription ->
            if (subscription.limited == true &&
                subscription.languagePair?.target == recentLanguageVM.dialectPair.targetDialect.locale &&
                subscription.languagePair!!.source == recentLanguageVM.dialectPair.sourceDialect.locale
            ) {
                binding.grPinnedLanguage.visibility = View.VISIBLE
                binding.grDeleteLanguage.visibility = View.GONE
            }
        }

        return binding.root
    }
}
