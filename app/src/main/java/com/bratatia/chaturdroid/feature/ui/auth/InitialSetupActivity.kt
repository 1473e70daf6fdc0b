/*
 * Hosts the setup flow in a view pager and binds it to one AuthViewModel that its fragments share.
 * onCreate applies the saved language, injects, inflates the data-bound layout, starts Firebase
 * and builds the view model from the injected factory. It then wires the pager and a dot indicator
 * that cannot be tapped. Last, it forwards changes of the view model's pageIndex and
 * navigationTarget to observers that act on this activity, so the fragments change pages and
 * screens only through view model state.
 */
package com.bratatia.chaturdroid.feature.ui.auth

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.databinding.profile.InitialSetupBinding
import app.messaging.LocaleHelper
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.FirebaseApp
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.widgets.WormDotsIndicator
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_initial_setup.*

class InitialSetupActivity : BaseActivity() {
    @Inject
    lateinit var authViewModelFactory: AuthViewModelFactory

    private var pagerAdapter: SetupPagerAdapter? = null
    lateinit var binding: InitialSetupBinding

    // Position 0 is language selection, 1 is phone entry and 2 is code entry; any other position
    // also yields the language fragment.
    inner class SetupPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return when (position) {
                1 -> PhoneLoginFragment.newInstance()
                2 -> OtpFragment.newInstance()
                else -> SelectLangFragment.newInstance()
            }
        }

        override fun getCount(): Int = 3
    }

    // Must run after binding.viewModel is set; before that, the safe calls skip both observers
    // without a sign.
    private fun observeViewModel() {
        observeViewModel(binding.viewModel)
        binding.viewModel?.pageIndex?.observe(this, PageSelectionObserver(this))
        binding.viewModel?.navigationTarget?.observe(this, ActivityNavigator(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LocaleHelper.applySavedLanguage(this.baseContext)
        // Injection must come before the view model lookup below, which reads
        // authViewModelFactory.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_initial_setup)
        FirebaseApp.initializeApp(this)

        binding.viewModel = ViewModelProviders
                .of(this, authViewModelFactory)
                .get(AuthViewModel::class.java)

        binding.executePendingBindings()

        pagerAdapter = SetupPagerAdapter(supportFragmentManager)
        container.adapter = pagerAdapter
        worm_dots_indicator.setDotsClickable(false)
        findViewById<WormDotsIndicator>(R.id.worm_dots_indicator)
                .setViewPager(container)
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        val status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this)
        GoogleApiAvailability.getInstance().getErrorDialog(this, status, 100)
    }
}
