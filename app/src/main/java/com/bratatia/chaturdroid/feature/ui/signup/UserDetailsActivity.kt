/*
 * Collects a nickname and an age range on the signup screen, validates them, and sends them as a
 * UserDetails update through UserDetailsViewModel. On creation it binds the layout, gets the view
 * model from the injected factory and observes its userDetailsLiveData. It also starts reading any
 * pending dynamic link, whose query parameters fill inviteCode, type, challengeId and phone later,
 * when the link result arrives. Pressing the start button runs validateForm and calls
 * saveUserDetails only when it passes. Each Resource posted back then drives the progress display,
 * the error display, or navigation to HomeActivity with the challenge id.
 */
package com.bratatia.chaturdroid.feature.ui.signup

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.widgets.FlatRadioGroup
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.events.EventTracker
import app.devicelog.DeviceLogger
import app.resources.StringResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.databinding.profile.AgeSelectionBinding
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.messaging.LocaleHelper
import app.messaging.UiHelpers

class UserDetailsActivity : BaseActivity() {

    /**
     * Filled from the dynamic link's "cid" parameter, sent with the saved details and forwarded to
     * HomeActivity. It stays null until the link listener runs, or when there is no link.
     */
    var challengeId: String? = null
    var phone: String? = null

    var inviteCode: String? = null
    var type: String? = null

    @Inject
    lateinit var viewModelFactory: UserDetailsViewModelFactory

    lateinit var viewModel: UserDetailsViewModel

    lateinit var binding: AgeSelectionBinding

    /**
     * A letter followed by 3 to 19 letters, digits, hyphens or underscores, so 4 to 20 characters
     * in all. matches requires the whole text to fit, e.g. "ab1" fails and "a_b1" passes.
     */
    private val nicknameRegex = Regex("[a-zA-Z][-_a-zA-Z0-9]{3,19}")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_user_details)
        // The factory hands back its injected instance instead of constructing a new one.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(UserDetailsViewModel::class.java)
        viewModel.userDetailsLiveData.observe(this, Observer { userDetailsApiResponse -> handleResource(userDetailsApiResponse!!) })

        fetchDynamicLink()
        binding.root.findViewById<Button>(ViewIds.buttonStart)?.setOnClickListener {
            if (validateForm()) {
              val group = binding.root.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
                val selectedGroup = group.currentSelection

                val nickname = binding.root.findViewById<EditText>(ViewIds.editNickName).text.toString()
                // validateForm has already rejected a missing selection. The tag text must equal
                // an AgeRange constant name, or valueOf below throws IllegalArgumentException.
                val ageRange = selectedGroup?.tag.toString()

                // Appends a fixed region suffix to the saved language, e.g. "en" becomes "en_IN".
                val finalParsedLocale = (LocaleHelper.getSavedLanguage(this) + "_IN")

                // Falls back to 0 when the launching intent carries no such extra.
                val fibUserCreatedTime = intent.getLongExtra("fibUserCreatedTime", 0)
                // inviteCode, challengeId and phone hold whatever the dynamic link listener has
                // stored by the time of the click, possibly null.
                viewModel.saveUserDetails(UserDetails(null, nickname, null, null, null, AgeRange.valueOf(ageRange), null, null, null, null, finalParsedLocale, null, null, null, null, inviteCode, challengeId, phone, fibUserCreatedTime, null, null, null, null, null, null, null))
            }
        }

        DeviceLogger.log("UserDetailsActivity,set_nickname_open", "Nickname setting started")
        EventTracker.track("SETUP")
    }

    /**
     * Fetches a pending dynamic link, if any, and stores the invite code, type,
     * challenge id and phone taken from its query parameters.
     */

    private fun fetchDynamicLink() {
        // The listeners are bound to this activity, so they are removed when it stops.
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                // A null result means no pending link, and the fields keep their previous values.
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                    inviteCode = deepLink.getQueryParameter("inviteCode")
                    // important URL params
                    type = deepLink.getQueryParameter("type")
                    challengeId = deepLink.getQueryParameter("cid")
                    phone = deepLink.getQueryParameter("phn")
                } else {
                    Log2.verbose("UserDetailsActivity", "getInvitation: no data")
                }
            }
            .addOnFailureListener(this) { exception ->
                Log2.debugWithError("UserDetailsActivity", "getDynamicLink:onFailure", exception)
            }
    }

    /**
     * Checks whether all the user entered data are valid
     */
    private fun validateForm(): Boolean {
        val group = binding.root.findViewById<FlatRadioGroup>(ViewIds.ageRadioGroup)
        val selectedGroup = group.currentSelection
        val nickname = binding.root.findViewById<EditText>(ViewIds.editNickName).text
        // The nickname is checked before the age group, so only the first failing check shows a
        // snackbar.
        return if (TextUtils.isEmpty(binding.root.findViewById<EditText>(ViewIds.editNickName).text) || !nicknameRegex.matches(binding.root.findViewById<EditText>(ViewIds.editNickName).text)) {
            UiHelpers.showErrorSnackbar(this, getString(StringResources.nickname_invalid))
            false
        } else if (selectedGroup == null) {
            UiHelpers.showErrorSnackbar(this, "Please Select Age group.")
            false
        } else {
            true
        }
    }

    /**
     * Handle the response received from server
     * @param userDetailsApiResponse
     */
    private fun handleResource(userDetailsApiResponse: Resource<UserDetails>) {
        // LOADING shows the progress display that SUCCESS and ERROR both hide, while COMPLETED
        // changes nothing.
        when (userDetailsApiResponse.status) {
            ResourceStatus.SUCCESS -> {
                UiHelpers.hideProgress(this)
                // A successful result is expected to carry data, and a null payload throws here.
                navigateToHome(userDetailsApiResponse.data!!)
            }
            ResourceStatus.ERROR -> {
                UiHelpers.hideProgress(this)
                UiHelpers.showErrorResponse(this, userDetailsApiResponse.data)
            }
            ResourceStatus.LOADING -> {
                UiHelpers.showProgress(this, "Setting up...")
            }
            ResourceStatus.COMPLETED -> {}
        }
    }

    /**
     * Navigates the user to the home screen.
     * @param userDetailsApiResponse
     */
    private fun navigateToHome(userDetailsApiResponse: RequestResponse<UserDetails>) {
        DeviceLogger.log("UserDetailsActivity,set_nickname_done", "Nickname setting done")
        UiHelpers.showSnackbar(this, "Login Success")
        val intent = Intent(this, HomeActivity::class.java)
        intent.putExtra("extra_challenge_id", challengeId)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing Back on the home screen
        // does not return here.
        finish()
    }
}
