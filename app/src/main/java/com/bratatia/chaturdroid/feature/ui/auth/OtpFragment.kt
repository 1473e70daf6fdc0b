/*
 * Shows the six-box code entry step of phone sign-in and feeds the typed code into the
 * AuthViewModel shared with the host InitialSetupActivity. Verify joins the boxes into one code
 * and hands it to verifyCode once it has six characters. Resend asks Firebase again, using the
 * phone number, resend token and callbacks the view model holds. Boxes two and three move focus
 * forward when filled and back when cleared, and box one only moves it forward. Boxes four to six
 * pass their changes to separate handler objects.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.app.Activity
import android.content.res.Resources
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.messaging.onChange as onTextChange
import app.messaging.showProgress
import com.google.firebase.auth.PhoneAuthProvider
import com.bratatia.chaturdroid.feature.application.Log2
import dagger.android.support.AndroidSupportInjection
import java.util.concurrent.TimeUnit

class OtpFragment : Fragment() {
    lateinit var authViewModel: AuthViewModel
    private val TAG = "OtpFragment"

    /**
     * Joins the boxes in order, so an empty box shortens the code: boxes 1 2 _ 4 5 6 give five
     * characters, which the verify check rejects.
     */
    private fun getEnteredCode(): String {
        val codeOne = requireView().findViewById<EditText>(R.id.ver_code_one).text.toString()
        val codeTwo = requireView().findViewById<EditText>(R.id.ver_code_two).text.toString()
        val codeThree = requireView().findViewById<EditText>(R.id.ver_code_three).text.toString()
        val codeFour = requireView().findViewById<EditText>(R.id.ver_code_four).text.toString()
        val codeFive = requireView().findViewById<EditText>(R.id.ver_code_five).text.toString()
        val codeSix = requireView().findViewById<EditText>(R.id.ver_code_six).text.toString()
        return codeOne + codeTwo + codeThree + codeFour + codeFive + codeSix
    }

    private fun bindListeners() {
        requireView().findViewById<Button>(R.id.btn_verify).setOnClickListener {
            val code: String = getEnteredCode()
            // Any code under six characters, including an empty one, shows "Enter Code" and skips
            // verification.
            if (TextUtils.isEmpty(code) || code.length < 6) {
                // Set through value rather than postValue, which works because click listeners run
                // on the main thread.
                authViewModel.errorMessage().value = "Enter Code"
            } else {
                authViewModel.verifyCode(code)
            }
        }

        requireView().findViewById<Button>(R.id.btn_resend).setOnClickListener {
            sendOtp()
        }

        // Box one has no box before it, so clearing it leaves focus in place.
        requireView().findViewById<EditText>(R.id.ver_code_one)
            .onTextChange {
                if (!TextUtils.isEmpty(it)) {
                    requireView().findViewById<EditText>(R.id.ver_code_two).requestFocus()
                }
            }

        requireView().findViewById<EditText>(R.id.ver_code_two).onTextChange {
            if (!TextUtils.isEmpty(it)) {
                requireView().findViewById<EditText>(R.id.ver_code_three).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.ver_code_one).requestFocus()
            }
        }

        requireView().findViewById<EditText>(R.id.ver_code_three).onTextChange {
            if (!TextUtils.isEmpty(it)) {
                requireView().findViewById<EditText>(R.id.ver_code_four).requestFocus()
            } else {
                requireView().findViewById<EditText>(R.id.ver_code_two).requestFocus()
            }
        }

        requireView().findViewById<EditText>(R.id.ver_code_four)
            .onTextChange(CodeFieldFocuser(this))

        requireView().findViewById<EditText>(R.id.ver_code_five)
            .onTextChange(VerCodeFocusHandler(this))

        requireView().findViewById<EditText>(R.id.ver_code_six)
            .onTextChange(VerifyButtonFocusHandler(this))
    }

    private fun sendOtp() {
        // Resending needs both the phone number and the resend token; without either, the click
        // does nothing and shows no message.
        if (TextUtils.isEmpty(authViewModel.phoneNumber) || authViewModel.resendToken == null) {
            return
        }

        val activity = this.activity as? AppCompatActivity
        activity?.showProgress("Sending Otp ...")

        // The 60-second timeout bounds automatic code retrieval, and passing the resend token
        // makes Firebase treat this as a resend of the earlier request.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(
            authViewModel.phoneNumber ?: "",
            60,
            TimeUnit.SECONDS,
            this.activity as Activity,
            authViewModel.getVerificationCallbacks(),
            authViewModel.resendToken
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        (activity as? InitialSetupActivity)?.apply {
            authViewModel =
                ViewModelProviders.of(this, this.authViewModelFactory)
                    .get(AuthViewModel::class.java)

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_otp, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Repeats the lookup if onCreate found no InitialSetupActivity; this runs after
        // onViewCreated, but the listeners bound there read authViewModel only when clicked.
        if (!::authViewModel.isInitialized) {
            (activity as? InitialSetupActivity)?.apply {
                authViewModel =
                    ViewModelProviders.of(this, this.authViewModelFactory)
                        .get(AuthViewModel::class.java)

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()

        // A missing drawable is only logged, leaving the image as the layout set it.
        try {
            context?.apply {
                requireView().findViewById<ImageView>(R.id.imageView4).setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_phone
                    )
                )
            }
        } catch (e: Resources.NotFoundException) {
            Log2.verboseWithError(TAG, "Drawable not found", e)
        }

        requireView().findViewById<EditText>(R.id.ver_code_one)?.requestFocus()
    }

    companion object OtpFragmentFactory {
        fun newInstance(): OtpFragment {
            return OtpFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
