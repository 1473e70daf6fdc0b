/*
 * This is the first setup step. Three buttons pick English, Hindi or Punjabi, and each is wired to
 * a listener that saves the language, moves the shared AuthViewModel to the phone page and
 * recreates the activity. The fragment looks up the activity-scoped view model in onCreate and
 * tries again in onActivityCreated, so the listeners can reach it through authViewModel.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class SelectLangFragment : Fragment() {
    companion object {
        fun newInstance(): SelectLangFragment {
            return SelectLangFragment()
        }
    }

    @Inject
    lateinit var authViewModelFactory: AuthViewModelFactory
    /**
     * This is public so the language listeners can set pageIndex. Outside InitialSetupActivity it
     * stays uninitialized, and a click would then throw.
     */
    lateinit var authViewModel: AuthViewModel

    private val fragmentTag = "SelectLangFragment"

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_select_lang, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This is reached only if onCreate did not find the host activity; an instance that is
        // already set is kept.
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
            authViewModel = ViewModelProviders.of(activity, authViewModelFactory)[AuthViewModel::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val englishButton = requireView().findViewById<Button>(R.id.button_english)
        // findViewById returns null when the inflated layout lacks that id, so a missing button is
        // skipped without a crash.
        if (englishButton != null) {
            englishButton.setOnClickListener(EnglishClickListener(this))
        }
        val hindiButton = requireView().findViewById<Button>(R.id.button_hindi)
        if (hindiButton != null) {
            hindiButton.setOnClickListener(HindiClickListener(this))
        }
        val punjabiButton = requireView().findViewById<Button>(R.id.button_punjabi)
        if (punjabiButton != null) {
            punjabiButton.setOnClickListener(PunjabiClickListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
