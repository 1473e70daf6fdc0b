/*
 * This is the phone step of setup: it collects a number through a country code picker, checks it,
 * and starts Firebase phone verification. It uses the activity-scoped AuthViewModel, so the phone
 * number and loading flag it sets are seen by the activity and the other steps. Verification
 * results come back through the view model's callbacks. setupViews links the picker to the number
 * field, a validity listener and the sign-in button. The button's listener calls back in through
 * the companion helpers, because the check and the send are private.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.messaging.UiHelpers
import app.devicelog.DeviceLogger
import app.events.EventTracker
import com.google.firebase.auth.PhoneAuthProvider
import com.hbb20.CountryCodePicker
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PhoneLoginFragment : Fragment() {
    companion object {
        fun newInstance(): PhoneLoginFragment {
            return PhoneLoginFragment()
        }

        fun checkPhoneValid(fragment: PhoneLoginFragment): Boolean {
            return fragment.isPhoneValid()
        }

        fun sendCodeTo(fragment: PhoneLoginFragment, phone: String) {
            return fragment.sendVerificationCode(phone)
        }
    }

    @Inject
    lateinit var authViewModelFactory: AuthViewModelFactory
    /**
     * This is set only when the host is InitialSetupActivity. In any other host it stays
     * uninitialized, and the first access throws.
     */
    lateinit var authViewModel: AuthViewModel

    val fragmentTag = "PhoneLoginFragment"

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is a second attempt in case onCreate did not resolve the view model; an instance
        // that is already set is kept.
        if (!this::authViewModel.isInitialized) {
            if (activity is InitialSetupActivity) {
                val activity = activity as InitialSetupActivity
                authViewModel = ViewModelProviders.of(activity, authViewModelFactory)[AuthViewModel::class.java]
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        if (activity is InitialSetupActivity) {
            val activity = activity as InitialSetupActivity
            // The provider is keyed to the activity, so this is the same instance that the
            // activity binds and observes.
            authViewModel = ViewModelProviders.of(activity, authViewModelFactory)[AuthViewModel::class.java]
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_phone_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupViews() {
        DeviceLogger.log("$fragmentTag,enter_phone","Phone Screen opened")
        EventTracker.track("PHONE_NUM")
        // Registering the field lets the picker join the chosen country code with the typed digits
        // into one full number and judge whether it is valid.
        requireView().findViewById<CountryCodePicker>(R.id.ccp).registerCarrierNumberEditText(
                requireView().findViewById<EditText>(R.id.editText_carrierNumber))
        requireView().findViewById<CountryCodePicker>(R.id.ccp)
                .setPhoneNumberValidityChangeListener(
                        PhoneValidityListener(this))
        requireView().findViewById<Button>(R.id.btn_sign_in_).setOnClickListener(
                SendCodeClickListener(this))
    }

    private fun isPhoneValid(): Boolean {
        if (!TextUtils.isEmpty(requireView().findViewById<CountryCodePicker>(R.id.ccp).getFullNumberWithPlus()) &&
                requireView().findViewById<CountryCodePicker>(R.id.ccp).isValidFullNumber) {
            return true
        }
        // A null activity (detached fragment) skips the snackbar. A host that is not an
        // AppCompatActivity makes this cast throw.
        val activity = this.activity as AppCompatActivity?
        activity?.let {
            UiHelpers.showErrorSnackbar(it,
                    "Invalid phone number.")
        }
        return false
    }

    /**
     * The number is stored before the request is made. The request asks Firebase for a code, with
     * a 60-second auto-retrieval window. Its outcome arrives later through the view model's
     * callbacks, so loading is raised right after the call returns.
     */
    private fun sendVerificationCode(phone: String) {
        authViewModel.setPhoneNumber(phone)
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
                phone,                     // Phone number to verify
                60,                           // Timeout duration
                TimeUnit.SECONDS,                // Unit of timeout
                activity as Activity,               // Activity
                authViewModel.getVerificationCallbacks())           // OnVerificationStateChangedCallbacks
        authViewModel.loading.value = true
    }
}
