/*
 * Drives a RecyclerView list of subscription rows: each SubscriptionItemModel's type picks a
 * layout and view holder in onCreateViewHolder. onBindViewHolder fills only Google Play and error
 * rows, while support, find-organization, iOS and web rows set their content once when created. A
 * Google row behaves one way in the signup flow, another for the active subscription, and a third
 * for every other plan. Binding the active plan records it in selectedGoogleItem, and the switch
 * buttons of later rows pass that to purchaseCallback as the plan being replaced.
 */
package com.pelmebex.android.subscriptions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelmebex.android.R
import com.pelmebex.android.customersupport.ContactSupportActivity
import com.pelmebex.android.databinding.ItemSubscriptionFindOrgBinding
import com.pelmebex.android.databinding.ItemSubscriptionGenericBinding
import com.pelmebex.android.databinding.ItemSubscriptionGoogleBinding
import com.pelmebex.android.databinding.ItemSubscriptionSupportBinding
import com.pelmebex.android.findorg.FindOrgSearchActivity
import com.pelmebex.android.ui.util.AnimationUtil
import com.pelmebex.android.ui.util.UIUtil

/**
 * Takes the rows, whether this is the signup flow, a name shown as language access for limited
 * plans, and callbacks for purchasing and for syncing subscriptions.
 */
class SubscriptionAdapter(
    val signupFlow: Boolean,
    private val subscriptionItemModels: List<SubscriptionItemModel>,
    val currentTargetLocalizedName: String?,
    val purchaseCallback: (GoogleSubscriptionItemModel, GoogleSubscriptionItemModel?) -> Unit,
    val syncCallBack: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set when the active Google item is bound and not cleared in this class; it stays null until
     * then, so a switch clicked before the active row was bound passes null as the previous plan.
     */
    private var selectedGoogleItem: GoogleSubscriptionItemModel? = null

    inner class GoogleSubscriptionViewHolder(val binding: ItemSubscriptionGoogleBinding) : RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SyntheticAccessor", "SetTextI18n")
        fun bind(googleSubscriptionItemModel: GoogleSubscriptionItemModel?) {
            // Signup flow hides the current-subscription label, shows the plan details, and buys
            // the plan with no previous plan; the model and its subscriptionType must be non-null
            // or the !! throws.
            if (signupFlow) {
                binding.tvCurrentSubscription.visibility = View.GONE
                binding.grpSubscriptionInfo.visibility = View.VISIBLE
                // Limited plans show the target name, falling back to the one-premium-language
                // string when it is null or empty; for example, a null name gives that generic
                // string.
                if (googleSubscriptionItemModel!!.subscriptionType!!.limited) {
                    binding.tvLanguageAccess.text = if (currentTargetLocalizedName.isNullOrEmpty())
                        binding.root.context.getString(R.string.one_premium_language)
                    else currentTargetLocalizedName
                    binding.tvFeature.text = binding.root.context.getString(R.string.all_free_languages)
                } else {
                    binding.tvLanguageAccess.text = binding.root.context.getString(R.string.all_language_courses)
                    binding.tvFeature.text = binding.root.context.getString(R.string.five_family_profiles)
                    binding.tvFeature.contentDescription = binding.root.context.getString(R.string.cd_five_family_profiles)
                }
                binding.btnCta.setOnClickListener { purchaseCallback(googleSubscriptionItemModel, null) }
            } else if (googleSubscriptionItemModel!!.isActive()) {
                selectedGoogleItem = googleSubscriptionItemModel
                binding.tvCurrentSubscription.visibility = View.VISIBLE
                binding.grpSubscriptionInfo.visibility = View.GONE
                binding.btnCta.text = binding.root.context.getString(R.string.manage)
                binding.btnCta.setOnClickListener { ContextCompat.startActivity(binding.root.context,
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")), null)
                }
                // The downgrade group appears only when the active SKU equals the two literals
                // joined into one string.
                binding.grpDowngrade.visibility = if (selectedGoogleItem!!.skuDetails.sku == "personal.monthly" +
                        ".199") View.VISIBLE else View.GONE
                // A paused active plan also shows the account-hold label.
                if (googleSubscriptionItemModel.paused) binding.tvAccountHold.visibility = View.VISIBLE
            } else {
                // Any non-active plan in the management view hides both info blocks and offers a
                // switch that passes the recorded active plan as the one being replaced.
                binding.tvCurrentSubscription.visibility = View.GONE
                binding.grpSubscriptionInfo.visibility = View.GONE
                binding.btnCta.text = binding.root.context.getString(R.string.switch_sub)
                binding.btnCta.setOnClickListener { purchaseCallback(googleSubscriptionItemModel, selectedGoogleItem) }
            }
            binding.tvDescription.text = googleSubscriptionItemModel.skuDetails.description
            // For example, a P1M plan priced 4.99 reads "4.99 " followed by the monthly string,
            // and an unknown period leaves only the trailing space.
            binding.tvCost.text = "${googleSubscriptionItemModel.skuDetails.price} ${localizePeriod(binding.root.context, googleSubscriptionItemModel.skuDetails.subscriptionPeriod)}"
            // Applies the pending binding changes now rather than on the next frame, so the row
            // already shows its final content when RecyclerView measures it.
            binding.executePendingBindings()
        }
    }

    inner class SupportSubscriptionViewHolder(val binding: ItemSubscriptionSupportBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Runs once per holder, because onBindViewHolder never binds this type; the sync link is
         * shown only outside the signup flow.
         */
        init {
            val context = binding.root.context
            if (!signupFlow) {
                binding.tvSyncSubscriptions.visibility = View.VISIBLE
                binding.tvSyncSubscriptions.setOnClickListener { syncCallBack() }
            }
            // getText keeps the styling spans of the string resource, which getString would drop,
            // so UIUtil has annotations to color.
            binding.tvContactSupport.text = UIUtil.applyColorAnnotation(context, SpannableStringBuilder(
                    context.getText(R.string.need_help_contact_support)))
            binding.tvContactSupport.setOnClickListener {
                ContextCompat.startActivity(context, Intent(context, ContactSupportActivity::class.java), null)
            }
            // The privacy policy and terms links each open a fixed web page through UIUtil.
            binding.tvPrivacyPolicy.setOnClickListener { UIUtil.openUrl(context,
                    "https://vendor.example/legal/privacy-policy/") }
            binding.tvTermsConditions.setOnClickListener { UIUtil.openUrl(context,
                    "https://vendor.example/legal/terms-and-conditions/") }
        }
    }

    inner class FindOrgSubscriptionViewHolder(val binding: ItemSubscriptionFindOrgBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.btnCta.setOnClickListener {
                val context = binding.root.context
                // Opens the organization search with an enter animation that AnimationUtil builds
                // toward the left.
                ContextCompat.startActivity(context,
                        Intent(context, FindOrgSearchActivity::class.java),
                        AnimationUtil.makeEnterOptionsBundle(context, AnimationUtil.TO_LEFT))
            }
        }
    }

    /**
     * The title and description come from onCreateViewHolder, so iOS and web rows need no bind
     * step.
     */
    inner class GenericSubscriptionViewHolder(private val binding: ItemSubscriptionGenericBinding, title: String, description: String) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.secondaryText.text = title
            binding.primaryText.text = description
        }
    }

    inner class ErrorSubscriptionViewHolder(private val binding: ItemSubscriptionGenericBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Error rows reuse the generic layout and are filled for each item from the model's title
         * and message.
         */
        fun bind(errorSubscriptionItemModel: ErrorSubscriptionItemModel) {
            binding.secondaryText.text = errorSubscriptionItemModel.title
            binding.primaryText.text = errorSubscriptionItemModel.message
        }
    }

    override fun getItemCount(): Int {
        return subscriptionItemModels.size
    }

    /**
     * The model's type is used directly as the view type, so it must match a case in
     * onCreateViewHolder; any value without a case gets the find-organization row.
     */
    override fun getItemViewType(position: Int): Int {
        return subscriptionItemModels[position].type
    }

    /**
     * Only types 1 and 0 carry data for each item, and the other types are skipped because their
     * holders fill themselves on creation; a cast throws if a model's type and class disagree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> (holder as GoogleSubscriptionViewHolder).bind(subscriptionItemModels[position] as GoogleSubscriptionItemModel)
            0 -> (holder as ErrorSubscriptionViewHolder).bind(subscriptionItemModels[position] as ErrorSubscriptionItemModel)
        }
    }

    // View types: 0 error, 1 Google Play, 2 iOS, 3 web, 5 support, anything else finds an organization
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding: ItemSubscriptionGoogleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.item_subscription_google, parent, false)
                GoogleSubscriptionViewHolder(binding)
            }
            // Web and iOS rows share the generic layout and differ only in the two strings passed
            // in.
            3 -> GenericSubscriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_subscription_generic, parent, false),
                    parent.context.getString(R.string.manage_your_web_subscription),
                    parent.context.getString(R.string.subscription_created_on_web))
            0 -> ErrorSubscriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_subscription_generic, parent, false))
            5 -> {
                val binding: ItemSubscriptionSupportBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                        R.layout.item_subscription_support, parent, false)
                SupportSubscriptionViewHolder(binding)
            }
            2 -> GenericSubscriptionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                    R.layout.item_subscription_generic, parent, false),
                    parent.context.getString(R.string.manage_your_ios_subscription),
                    parent.context.getString(R.string.subscription_created_on_ios))
            else -> {
                val binding: ItemSubscriptionFindOrgBinding = DataBindingUtil.inflate(LayoutInflater.from(
                        parent.context), R.layout.item_subscription_find_org, parent, false)
                FindOrgSubscriptionViewHolder(binding)
            }
        }
    }

    /**
     * Maps ISO 8601 period codes: for example, "P1Y" gives the yearly string, while "P3M" gives an
     * empty string.
     */
    private fun localizePeriod(context: Context, subscriptionPeriod: String): String = when (subscriptionPeriod) {
        "P1M" -> context.getString(R.string.monthly)
        "P1Y" -> context.getString(R.string.yearly)
        else -> ""
    }
}
