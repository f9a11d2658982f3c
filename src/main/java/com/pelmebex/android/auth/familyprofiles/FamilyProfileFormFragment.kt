/*
 * Runs a form that creates, edits or deletes a family profile, then refreshes the activity-wide
 * profile list. An integer state read from familyProfileVM.getErrorMessageEvent() selects the
 * mode: 0 creates a profile, 2 edits one, 1 shows the success panel, and resetForm writes -1. A
 * submit first checks the form locally. It then calls the login preflight endpoint when the
 * username is new or has changed, and sends a create or update request. Each network call shows
 * the shared progressDialog, re-fetches profiles through
 * FamilyProfileActivity.getFamilyProfileSingle() and dismisses the dialog at the end. The uuid,
 * the original username and the saved-dialog flag are kept in a fragment-scoped view model, so
 * they survive recreation.
 */
package com.pelmebex.android.auth.familyprofiles

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionSet
import com.pelmebex.android.MangoApp
import com.pelmebex.android.R
import com.pelmebex.android.auth.login.BaseUser
import com.pelmebex.android.auth.login.LoginManager
import com.pelmebex.android.auth.login.PreflightResponse
import com.pelmebex.android.content.ContentConstants
import com.pelmebex.android.databinding.FragmentProfileFormBinding
import com.pelmebex.android.objectMapper
import com.pelmebex.android.network.ConnectionUtil
import com.pelmebex.android.network.RetrofitUtil
import com.pelmebex.android.ui.transitions.SlideUpTransition
import com.pelmebex.android.ui.util.UIUtil
import com.pelmebex.android.ui.util.alphaAnimator
import com.pelmebex.android.ui.util.isTablet
import com.pelmebex.android.ui.util.showAlert
import com.pelmebex.android.ui.util.translationXAnimator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import retrofit2.HttpException

class FamilyProfileFormFragment : Fragment() {

    lateinit var binding: FragmentProfileFormBinding
    /**
     * Built in showLoadingDialog during onCreateView, so no request may start before the view
     * exists. Every request path shows this one instance and relies on a later dismiss to close
     * it.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Activity-scoped and shared with the rest of the family profile flow. It carries the mode
     * state, the user picked for editing and the refreshed profile list.
     */
    private lateinit var familyProfileVM: FamilyProfileVM
    /**
     * Scoped to this fragment. It keeps uuid, the username as first loaded and savedDialogShown
     * across view recreation.
     */
    private lateinit var familyProfileFormVM: FamilyProfileFormVM
    /**
     * Holds every request subscription. It is cleared in onDestroyView, so a late response cannot
     * touch a binding whose view is gone.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var connectionUtil: ConnectionUtil

    init {
        // Injection runs in the constructor, so connectionUtil is set before any lifecycle
        // callback or click handler can use it.
        MangoApp.mangoAppComponent.injectFamilyProfileFormFragment(this)
        returnTransition = exitTransition
    }

    /**
     * Depends on onCreate having already created both view models, because the binding setup below
     * reads them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_form, container, false)
        binding.apply {
            // Tapping the backdrop, Close, Cancel or the success panel's Continue all end the flow
            // in the same way, through resetForm.
            root.setOnClickListener {
                resetForm()
            }
            btnClose.setOnClickListener {
                resetForm()
            }
            btnCancel.setOnClickListener {
                resetForm()
            }
            btnContinue.setOnClickListener {
                resetForm()
            }
            btnDelete.setOnClickListener {
                showDeleteAlertDialog()
            }
            ivContentSettingsInfo.setOnClickListener {
                // The web view fragment is added on top with its own back stack entry, and only
                // when a connection is present.
                connectionUtil.runIfConnected(root.context) {
                    clearFocusAndHideKeyboard()
                    requireActivity().supportFragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom, R.anim.slide_in_bottom, R.anim.slide_out_bottom)
                        .add(R.id.fragmentContainer, FamilyProfileWebviewFragment())
                        .addToBackStack(null)
                        .commit()
                }
            }
            btnPrimaryAction.setOnClickListener {
                connectionUtil.runIfConnected(root.context) {
                    validateAndSubmit()
                }
            }
            // The dropdown arrow points one way when the list closes (90°) and the other way when
            // it is open (270°).
            etContentSettings.setOnDismissListener {
                spinnerBtn.rotation = 90f
            }
            etContentSettings.setOnClickListener {
                if (etContentSettings.isPopupShowing) {
                    spinnerBtn.rotation = 270f
                }
            }
            etlContentSettings.isEndIconVisible = false
            // The content setting is picked from a list and is never typed, so the keyboard is
            // hidden whenever this field gains focus.
            etContentSettings.setOnFocusChangeListener { view, isFocused ->
                if (isFocused) {
                    UIUtil.hideKeyboard(requireActivity())
                }
            }

            if (requireActivity().isTablet()) {
                UIUtil.constrainWidth(profileFormRootView)
            }
            // Sets the title and buttons for the current mode. A null state matches no branch, so
            // the layout defaults are left as they are.
            updateUiForState(familyProfileVM.getErrorMessageEvent().value)

            // Must run before any submit or delete, because those call show() and dismiss() on
            // progressDialog.
            showLoadingDialog()

            // Shows the "changes saved" dialog again after recreation if it was open before, using
            // the flag stored in the fragment view model.
            if (familyProfileFormVM.savedDialogShown) {
                showSaveSuccessDialog()
            }

            if (root.context.isTablet()) {
                // Runs on every global layout pass on tablets, so the form can react when the
                // keyboard opens.
                root.viewTreeObserver.addOnGlobalLayoutListener {
                    adjustForKeyboard()
                }
            }
            // The picked user's data is copied into the fields once, and currentUser is then
            // cleared. The uuid and the original username stay in the form view model for the
            // update call and the rename check.
            familyProfileVM.currentUser?.let { user ->
                familyProfileFormVM.uuid = user.uuid
                familyProfileFormVM.username = user.username

                etFullName.editText?.setText(user.name)
                etUsername.editText?.setText(user.username)
                etPassword.editText?.setText(user.assignedPassword)
                // The rating key is turned into its display text. getValue throws if the key is
                // missing from the map, and the !! throws if the rating is null.
                etContentSettings.setText(ContentConstants.rating_max_options.getValue(user.maxContentRating!!), false)
                familyProfileVM.currentUser = null
            }
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The adapter is rebuilt each time the fragment starts. It lists the display names from
        // the rating map, and buildRequestBody maps the chosen name back to its key.
        binding.etContentSettings.setAdapter(ArrayAdapter(requireContext(), R.layout.item_dropdown, ContentConstants.rating_max_options.values.toTypedArray()))
        binding.tvTitle.announceForAccessibility(binding.tvTitle.titleText)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        familyProfileVM = ViewModelProvider(requireActivity()).get(FamilyProfileVM::class.java)
        familyProfileFormVM = ViewModelProvider(this).get(FamilyProfileFormVM::class.java)
    }

    private fun clearFocusAndHideKeyboard() {
        UIUtil.hideKeyboard(requireActivity())
        requireActivity().currentFocus?.clearFocus()
    }

    /**
     * On tablets the backdrop and the form fade in while the form slides up. On phones the form
     * slides in from the bottom edge.
     */
    override fun getEnterTransition(): Any? {
        val context = requireContext()
        return if (context.isTablet()) {
            TransitionSet().apply {
                val fade = Fade()
                fade.duration = 300L
                fade.addTarget(R.id.rootBG)
                fade.addTarget(R.id.profileFormRootView)
                addTransition(fade)

                val moveUp = SlideUpTransition(0.1f)
                moveUp.duration = 300L
                moveUp.addTarget(R.id.profileFormRootView)
                addTransition(moveUp)
            }
        } else {
            val slideUp = TransitionSet().apply {
                val slide = Slide(Gravity.BOTTOM)
                slide.addTarget(R.id.profileFormRootView)
                addTransition(slide)
            }
            slideUp
        }
    }

    private fun validateAndSubmit() {
        // Clears the errors left by the last attempt, so only the problems from this attempt are
        // shown.
        binding.etUsername.error = ""
        binding.etPassword.error = ""
        binding.etlContentSettings.error = null

        // Every check runs even after one fails, so all field errors appear together.
        var valid: Boolean = true

        if (binding.etUsername.editText?.text.isNullOrEmpty()) {
            binding.etUsername.error = getString(R.string.username_is_not_valid)
            valid = false
        }

        if (binding.etContentSettings.text.isNullOrEmpty()) {
            binding.etlContentSettings.error = getString(R.string.you_must_select_content_setting)
            binding.etlContentSettings.setEndIconDrawable(0)
            valid = false
        }

        // Only modes 0 and 2 can submit. In any other state the checks above still mark errors,
        // but no request is sent.
        when (familyProfileVM.getErrorMessageEvent().value) {
            // creating a new profile
            0 -> {
                // When creating, a password is required and must be at least 8 characters. For
                // example, "abc123" has 6 characters, so it fails the second check.
                if (binding.etPassword.editText?.text.isNullOrEmpty()) {
                    binding.etPassword.error = getString(R.string.make_sure_password_field_not_empty)
                    valid = false
                } else if (binding.etPassword.editText?.text!!.length < 8) {
                    binding.etPassword.error = getString(R.string.password_must_be_eight_chars)
                    valid = false
                }

                if (valid) {
                    progressDialog.show()
                    checkUsernameAvailable(binding.etUsername.editText?.text.toString(), 0)
                }
            }

            // editing an existing profile
            2 -> {
                // When editing, an empty password is allowed and sent as null by buildRequestBody.
                // A non-empty one must still be at least 8 characters.
                if (!binding.etPassword.editText?.text.isNullOrEmpty() && binding.etPassword.editText?.text!!.length < 8) {
                    binding.etPassword.error = getString(R.string.password_must_be_eight_chars)
                    valid = false
                }

                // An unchanged username cannot clash with another profile, so the preflight check
                // is skipped and the update is sent at once.
                if (valid && binding.etUsername.editText?.text.toString() == familyProfileFormVM.username) {
                    progressDialog.show()
                    submitProfileUpdate(buildRequestBody())
                    return
                }

                if (valid) {
                    progressDialog.show()
                    // username has changed, check it is still free before updating
                    checkUsernameAvailable(binding.etUsername.editText?.text.toString(), 2)
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun checkUsernameAvailable(username: String, state: Int) {
        val apiService = RetrofitUtil.getApi()
        disposables.add(apiService.getLoginPreflight(binding.etUsername.editText!!.text.toString())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onPreflightResponse(state, response)
                },
                { throwable ->
                    onProgressError(throwable)
                }
            ))
    }

    /**
     * Mode 0 sets up the create form and mode 2 the edit form with a visible Delete button. Mode 1
     * hides the form group and shows the success group, animating it only when asked.
     */
    private fun updateUiForState(state: Int? = 0, animate: Boolean = false) {
        val binding = binding
        when (state) {
            0 -> {
                binding.tvTitle.setTitleText(getString(R.string.create_profile))
                binding.btnPrimaryAction.text = context?.getString(R.string.create_profile)
            }
            2 -> {
                binding.tvTitle.setTitleText(getString(R.string.edit_family_profile))
                binding.btnPrimaryAction.text = getString(R.string.save_changes)
                binding.btnDelete.visibility = View.VISIBLE
            }
            1 -> {
                binding.tvTitle.setTitleText(getString(R.string.create_profile))
                UIUtil.hideKeyboard(requireActivity())
                binding.grCreateProfile.visibility = View.GONE
                binding.btnDelete.visibility = View.GONE

                binding.grSuccess.visibility = View.VISIBLE
                if (animate) {
                    playSuccessAnimation()
                }
                binding.tvSuccess.announceForAccessibility(binding.tvSuccess.text)
            }
        }
    }

    /**
     * Each view starts 200 px to the right and fully transparent. The icon and the text slide in
     * and fade in over 0–300 ms. The Continue button runs the same animation over 400–700 ms, so
     * it arrives last.
     */
    private fun playSuccessAnimation() {
        binding.btnContinue.alpha = 0f
        binding.tvSuccess.alpha = 0f
        binding.icSuccess.alpha = 0f

        AnimatorSet().apply {
            playTogether(
                binding.btnContinue
                    .translationXAnimator(floatArrayOf(200f, 0f))
                    .apply {
                        startDelay = 400L
                        duration = 300L
                    },
                binding.icSuccess
                    .translationXAnimator(floatArrayOf(200f, 0f))
                    .apply {
                        duration = 300L
                    },
                binding.tvSuccess
                    .translationXAnimator(floatArrayOf(200f, 0f))
                    .apply {
                        duration = 300L
                    },
                binding.btnContinue
                    .alphaAnimator(floatArrayOf(0f, 1f))
                    .apply {
                        startDelay = 400L
                        duration = 300L
                    },
                binding.icSuccess
                    .alphaAnimator(floatArrayOf(0f, 1f))
                    .apply {
                        duration = 300L
                    },
                binding.tvSuccess
                    .alphaAnimator(floatArrayOf(0f, 1f))
                    .apply {
                        duration = 300L
                    }
            )
            start()
        }
    }

    /**
     * Called on the main thread with the preflight result for the typed username.
     */
    private fun onPreflightResponse(state: Int, response: PreflightResponse) {
        // A "login not found" status means no account uses this username, so it is free. Any other
        // status is treated as a clash and stops the request.
        if (response.statusMessage == "api.gym.sessions.login_not_found") {
            if (state == 0) {
                createProfile(buildRequestBody())
            } else {
                submitProfileUpdate(buildRequestBody())
            }
        } else {
            progressDialog.dismiss()
            binding.etUsername.error = getString(R.string.profile_with_username_exists)
        }
    }

    @SuppressLint("CheckResult")
    private fun createProfile(userRequestBody: FamilyProfileUserRequestBody) {
        val api = RetrofitUtil.getApi()
        disposables.add(api.createFamilyProfile(LoginManager.user!!.apiToken!!, userRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                FamilyProfileActivity.getFamilyProfileSingle()
            }
            .doFinally {
                // doFinally closes the progress dialog whether the create or the fetch succeeds or
                // fails.
                progressDialog.dismiss()
            }
            .subscribe(
                { profiles ->
                    familyProfileVM.profiles = profiles
                    // Writes state 1 to the shared event before switching this view to the
                    // animated success panel.
                    familyProfileVM.getErrorMessageEvent().value = 1
                    updateUiForState(1, true)
                    requireView().refreshDrawableState()
                },
                { throwable ->
                    handleRequestError(throwable)
                }
            ))
    }

    @SuppressLint("CheckResult")
    private fun submitProfileUpdate(userRequestBody: FamilyProfileUserRequestBody) {
        val api = RetrofitUtil.getApi()
        disposables.add(api.updateFamilyProfileUser(familyProfileFormVM.uuid!!, LoginManager.user!!.apiToken!!, userRequestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                FamilyProfileActivity.getFamilyProfileSingle()
            }
            .doFinally {
                progressDialog.dismiss()
            }
            .subscribe(
                { profiles ->
                    familyProfileVM.profiles = profiles
                    // Success shows the saved dialog. Closing that dialog runs resetForm through
                    // its dismiss listener.
                    showSaveSuccessDialog()
                },
                { throwable ->
                    showEditError(throwable)
                }
            ))
    }

    @SuppressLint("CheckResult")
    private fun deleteProfile() {
        progressDialog.show()
        val api = RetrofitUtil.getApi()
        disposables.add(api.deleteFamilyProfile(familyProfileFormVM.uuid!!, LoginManager.user!!.apiToken!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                FamilyProfileActivity.getFamilyProfileSingle()
            }
            .doFinally {
                progressDialog.dismiss()
            }
            .subscribe(
                { profiles ->
                    familyProfileVM.profiles = profiles
                    resetForm()
                },
                { throwable ->
                    showGenericError(throwable)
                }
            ))
    }

    /**
     * A failed preflight call only closes the dialog and logs the error. No alert is shown to the
     * user.
     */
    private fun onProgressError(throwable: Throwable) {
        progressDialog.dismiss()
        Log.e("FamilyProfileForm", throwable.message, throwable)
    }

    /**
     * Shows a field error only for an HTTP 422 whose body parses as BaseUser. Any other exception,
     * any other status code, a missing body or a parse failure throws at a !! or cast and goes to
     * the catch, which shows the generic alert.
     */
    private fun handleRequestError(originalException: Throwable) {
        try {
            val response = (originalException as HttpException).response()!!
            // only a 422 carries field errors for the form
            val errorResponse = response.takeIf { it.code() == 422 }!!
            val user = objectMapper.readValue(errorResponse.errorBody()!!.string(), BaseUser::class.java)
            // Only the first username error is displayed. If there is none, the generic alert is
            // used so the failure is never silent.
            val usernameError = user.errors?.username?.get(0)
            binding.etUsername.error = usernameError
            if (usernameError == null) showGenericError(originalException)
        } catch (e: Throwable) {
            Log.e("FamilyProfileForm", e.message, e)
            showGenericError(originalException)
        }
    }

    /**
     * Writing -1 to the shared state and clearing currentUser closes this form's mode for the
     * other parts of the flow.
     */
    private fun resetForm() {
        UIUtil.hideKeyboard(requireActivity())
        familyProfileVM.currentUser = null
        familyProfileVM.getErrorMessageEvent().value = -1
    }

    private fun buildRequestBody(): FamilyProfileUserRequestBody {
        //user input validation happens before this, so we can be sure we're validating what will actually be used
        val fullName = if (binding.etFullName.editText?.text!!.isNotEmpty()) {
            binding.etFullName.editText?.text.toString()
        } else {
            ""
        }
        val username = binding.etUsername.editText?.text.toString()
        val password = if (binding.etPassword.editText?.text!!.isNotEmpty()) {
            binding.etPassword.editText?.text.toString()
        } else {
            null
        }
        // The chosen display name is matched back to its rating key. first() throws
        // NoSuchElementException if no display name equals the field text.
        val ratingsSetting = ContentConstants.rating_max_options.filter { (_, displayName) ->
            displayName == binding.etContentSettings.text.toString()
        }
        val maxRatingValue = ratingsSetting.keys.first()

        return FamilyProfileUserRequestBody(FamilyProfileRequestBody(fullName, username, password, maxRatingValue))
    }

    private fun showDeleteAlertDialog() {
        // Asks for confirmation before deleting the profile.
        val dialog = AlertDialog.Builder(binding.root.context).apply {
            setTitle(getString(R.string.delete_family_profile))
            setMessage(getString(R.string.delete_family_profile_confirmation_message))
            setNegativeButton(getString(R.string.cancel)) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.cancel()
            }
            setPositiveButton(getString(R.string.delete)) { dialogInterface: DialogInterface, i: Int ->
                connectionUtil.runIfConnected(binding.root.context) {
                    dialogInterface.dismiss()
                    deleteProfile()
                }
            }
        }.create()
        dialog.show()
        // The dialog buttons exist only after show(), so their colour is set here, after the
        // dialog is shown.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
    }

    private fun showGenericError(throwable: Throwable) {
        Log.e("FamilyProfileForm", throwable.message, throwable)
        val title = getString(R.string.something_went_wrong)
        val message = getString(R.string.please_try_again)
        binding.root.context.showAlert(title, message)
    }

    private fun showSaveSuccessDialog() {
        UIUtil.hideKeyboard(requireActivity())
        val dialog = AlertDialog.Builder(binding.root.context).apply {
            setTitle(getString(R.string.changes_saved))
            setMessage(getString(R.string.edit_profile_success))
            setPositiveButton(getString(R.string.ok)) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
            }
            setOnDismissListener {
                resetForm()
            }
        }.create()
        dialog.show()
        // Set after the dialog is shown, so the dialog is shown again if the view is recreated
        // while it is open.
        familyProfileFormVM.savedDialogShown = true
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(dialog.context, R.color.blue))
    }

    /**
     * Only builds and configures the dialog and does not show it. Because setCancelable(false) is
     * set, it stays up until a request calls dismiss().
     */
    private fun showLoadingDialog() {
        progressDialog = ProgressDialog(binding.root.context)
        progressDialog.setTitle(getString(R.string.loading_ellipsis))
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)
    }

    private fun showEditError(throwable: Throwable) {
        Log.e("FamilyProfileForm", throwable.message, throwable)
        val title = getString(R.string.something_went_wrong)
        val message = getString(R.string.please_try_editing_later)
        binding.root.context.showAlert(title, message)
    }

    /**
     * Example: a scroll parent of 1000 px and content of 800 px give freeSpace = 200. A visible
     * frame bottom of 1500 px and a form bottom of 1100 px give keyboardHeight = 400. Since 0 <
     * 200 < 400, the form's maximum height grows by 200 px.
     */
    private fun adjustForKeyboard() {
        val freeSpace = binding.scrollParent.height - binding.contentWrapper.height
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // coerceAtLeast(0) keeps the keyboard height at zero when the visible frame ends above the
        // form's bottom edge.
        val keyboardHeight = (rect.bottom - binding.profileFormRootView.bottom).coerceAtLeast(0)

        if (freeSpace > 0 && freeSpace < keyboardHeight) {
            with(binding.profileFormRootView.layoutParams as ConstraintLayout.LayoutParams) {
                // grow the form's bottom constraint by the unused scroll space
                matchConstraintMaxHeight += freeSpace
                binding.profileFormRootView.layoutParams = this
            }
        }
    }

    companion object
}
