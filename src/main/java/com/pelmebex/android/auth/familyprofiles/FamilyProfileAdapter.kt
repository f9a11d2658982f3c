/*
 * Builds the family profile list from FamilyProfileVM alone. The row count and each row's type are
 * worked out on every call from profileCount and isFullAccess, so after the VM changes the list
 * only needs a notify. onBindViewHolder picks the branch by the holder's class. The add and edit
 * taps talk back by setting currentUser on the VM and then posting a code to its error message
 * event: 0 for add and 2 for edit.
 */
package com.pelmebex.android.auth.familyprofiles

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.databinding.ItemFamProfileAddBinding
import com.pelmebex.android.databinding.ItemFamProfileChildBinding
import com.pelmebex.android.databinding.ItemFamProfileLockedBinding
import com.pelmebex.android.databinding.ItemFamProfileNoneBinding
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.stats.activity.UserActivityActivity
import com.pelmebex.android.subscriptions.SelectSubscriptionActivity
import javax.inject.Inject

/**
 * Rows of the family profile screen: a "no profiles yet" row when the list is empty, one row per
 * child profile, then the add row (full access) or the locked row (any other access level).
 * Tapping add or edit hands the form state to the shared VM; FamilyProfileActivity opens the form.
 */
class FamilyProfileAdapter(
        private val familyProfileVM: FamilyProfileVM
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    init {
        // Injection runs in the constructor, so connectionUtil is set before the adapter can bind
        // any row.
        MangoApp.mangoAppComponent.injectFamilyProfileAdapter(this)
    }

    // The profiles start after the "none" row, which is there only while the list is empty.
    private val profileOffset
        get() = if (familyProfileVM.profileCount == 0) 1 else 0

    /**
     * Example: with no profiles the count is 1 + 0 + 1 = 2 (the none row, then add or locked);
     * with three profiles it is 0 + 3 + 1 = 4.
     */
    override fun getItemCount(): Int {
        return profileOffset + familyProfileVM.profileCount + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The last row is tested first, so with an empty list position 1 is add or locked and
            // only position 0 falls to TYPE_NONE.
            position == itemCount - 1 -> if (familyProfileVM.isFullAccess()) TYPE_ADD else TYPE_LOCKED
            position < profileOffset -> TYPE_NONE
            else -> TYPE_CHILD
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_CHILD -> ChildVH(DataBindingUtil.inflate(inflater, R.layout.item_fam_profile_child, parent, false))
            TYPE_NONE -> NoneVH(DataBindingUtil.inflate(inflater, R.layout.item_fam_profile_none, parent, false))
            TYPE_ADD -> AddVH(DataBindingUtil.inflate(inflater, R.layout.item_fam_profile_add, parent, false))
            else -> LockedVH(DataBindingUtil.inflate(inflater, R.layout.item_fam_profile_locked, parent, false))
        }
    }

    @SuppressLint("CheckResult")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChildVH -> {
                // Only child rows reach here; with profiles present the offset is 0, so position 2
                // reads profiles[2].
                val profile = familyProfileVM.profiles[position - profileOffset]
                val context = holder.binding.root.context
                holder.binding.apply {
                    // Without full access the profiles are listed dimmed and cannot be edited.
                    setSelected(familyProfileVM.isFullAccess())
                    // A blank name falls back to the username.
                    primaryText.text = if (profile.name.isNotBlank()) profile.name else profile.username
                    secondaryText.text = profile.username
                    tertiaryText.text = context.getString(R.string.view_activity)
                    quaternaryText.text = context.getString(R.string.edit)
                    tertiaryText.setOnClickListener {
                        // The activity screen opens only when connected; an error from start is
                        // logged and otherwise dropped, and the success handler does nothing.
                        connectionUtil.runIfConnected(context) {
                            UserActivityActivity.start(context, profile).subscribe({}, { throwable ->
                                Log.e("FamilyProfileAdapter", throwable.message, throwable)
                            })
                        }
                    }
                    quaternaryText.visibility = if (familyProfileVM.isFullAccess()) View.VISIBLE else View.GONE
                    quaternaryText.setOnClickListener {
                        // currentUser is set before the event is posted, so whatever reacts to
                        // code 2 already sees the profile to edit.
                        familyProfileVM.currentUser = profile
                        familyProfileVM.getErrorMessageEvent().value = 2
                    }
                    // Applies setSelected now rather than on the next frame, so a recycled row
                    // never shows the previous access state.
                    executePendingBindings()
                }
            }
            is NoneVH -> {
                holder.binding.setSelected(familyProfileVM.isFullAccess())
                holder.binding.executePendingBindings()
            }
            is AddVH -> {
                val context = holder.binding.root.context
                holder.binding.apply {
                    // Example: two profiles of a maximum of five passes 2 and 5 in that order to
                    // the format string, and the add button stays enabled.
                    childProfileUsedText.text = context.getString(R.string.family_profiles_used,
                            familyProfileVM.profileCount, familyProfileVM.getMaxProfiles())
                    // The add button stays until the licence's maximum is reached.
                    btnAdd.isEnabled = familyProfileVM.profileCount < familyProfileVM.getMaxProfiles()
                    btnAdd.setOnClickListener {
                        // Clears any profile left from an earlier edit before posting 0.
                        familyProfileVM.currentUser = null
                        familyProfileVM.getErrorMessageEvent().value = 0
                    }
                }
            }
            is LockedVH -> {
                val context = holder.binding.root.context
                holder.binding.apply {
                    lockedReasonText.text = familyProfileVM.getLockedReason()
                    // Both the reason text and the upgrade button's visibility come straight from
                    // the VM.
                    upgradeButton.visibility = familyProfileVM.getLockedViewVisibility()
                    upgradeButton.setOnClickListener {
                        SelectSubscriptionActivity.start(context)
                    }
                }
            }
        }
    }

    /**
     * View type ids, compared only inside this adapter.
     */
    companion object {
        private const val TYPE_CHILD = 0
        private const val TYPE_NONE = 1
        private const val TYPE_ADD = 2
        private const val TYPE_LOCKED = 3
    }

    inner class ChildVH(val binding: ItemFamProfileChildBinding): RecyclerView.ViewHolder(binding.root)

    inner class NoneVH(val binding: ItemFamProfileNoneBinding): RecyclerView.ViewHolder(binding.root)

    inner class AddVH(val binding: ItemFamProfileAddBinding): RecyclerView.ViewHolder(binding.root)

    inner class LockedVH(val binding: ItemFamProfileLockedBinding): RecyclerView.ViewHolder(binding.root)
}
