/*
 * Lets the user enter an invite code or, when started with the "join_community" extra set to true,
 * a community join code, and submits it through UserDetailsViewModel.saveUserDetails. The mode
 * flag read in onCreate decides the labels, the empty-input error text and which UserDetails field
 * carries the code. Save progress comes back through InviteStatusObserver into
 * handleUserDetailsState, which shows progress, reports errors, or on success logs, shows a toast
 * and closes the screen.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.devicelog.DeviceLogger
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject

class UseInviteCodeActivity : BaseActivity(){
    @Inject
    lateinit var userDetailViewModelFactory: UserDetailsViewModelFactory
    lateinit var userDetailViewModel: UserDetailsViewModel
    /**
     * Read once from the intent in onCreate; it stays false unless the caller passes true.
     */
    private var joinCommunity = false

    internal fun submitInviteCode(){
        // TextUtils.isEmpty rejects only empty text, so whitespace-only input passes and is
        // submitted as the code.
        if(TextUtils.isEmpty(findViewById<EditText>(ViewIds.editInviteCode).text)){
            UiHelpers.showErrorSnackbar(this,
                if(joinCommunity) {
                    getString(StringResources.err_enter_community_code)
                }
                else{
                    getString(StringResources.text_enter_invite_code)
                })

            return
        }

        val inviteCode = findViewById<EditText>(ViewIds.editInviteCode).text.toString()
        var userDetails: UserDetails? = null
        // In community mode the code goes into joinCode, otherwise into inviteCode. The other
        // fields keep their constructor defaults.
        if(joinCommunity){
            userDetails = UserDetails(
                    joinCode = inviteCode
            )
        }
        else{
            userDetails = UserDetails(
                    inviteCode = inviteCode
            )
        }

        // The result arrives asynchronously through userDetailsLiveData, not as a return value.
        userDetailViewModel.saveUserDetails(userDetails)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_use_invite_code)

        userDetailViewModel = ViewModelProviders.of(this, userDetailViewModelFactory).get(UserDetailsViewModel::class.java)
        // Using the activity as lifecycle owner stops updates once it is destroyed.
        userDetailViewModel.userDetailsLiveData.observe(this, InviteStatusObserver(this))

        // This must run before the label update below and before any submit, because both read
        // joinCommunity.
        joinCommunity = intent.getBooleanExtra("join_community", false)

        if(joinCommunity){
            findViewById<TextView>(ViewIds.lblUseInvite).text = getString(StringResources.use_community_join_code)
            findViewById<TextView>(ViewIds.lblUseInviteDesc).text = getString(StringResources.community_join_code_desc)
            findViewById<TextView>(ViewIds.lblEnterInvite).text = getString(StringResources.enter_community_join_code)
        }

        // The safe calls mean a layout without these buttons just skips attaching the listeners.
        findViewById<ImageButton>(ViewIds.imageButtonBack)?.setOnClickListener(BackClickListener(this))
        findViewById<Button>(ViewIds.buttonApply)?.setOnClickListener(ApplyClickListener(this))
    }


    internal fun handleUserDetailsState(ev: Resource<UserDetails>){
        when(ev.status) {
            ResourceStatus.LOADING -> {
                UiHelpers.showProgress(this, "Setting up...")
            }

            ResourceStatus.SUCCESS -> {
                UiHelpers.hideProgress(this)

                // A SUCCESS is expected to carry data; the !! throws if it is null.
                val userDetails = ev.data!!
                onUseSuccess(userDetails)
            }


            ResourceStatus.ERROR -> {
                UiHelpers.hideProgress(this)

                // On error, ev.data may be null and is passed as it is to showErrorResponse.
                val userDetails = ev.data
                UiHelpers.showErrorResponse(this, userDetails)
            }
            else -> {}
        }
    }

    /**
     * Logs the event, shows a toast and finishes, which returns to the screen that started this
     * one.
     */
    private fun onUseSuccess(userDetails: RequestResponse<UserDetails>){
        DeviceLogger.log("UseInviteCodeActivity,use_invite_code_done", "Invite code used")
        UiHelpers.showToast(this, "Invite code applied successfully")
        finish()
    }
}
