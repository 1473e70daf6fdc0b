/*
 * Hosts the profile edit screen: it inflates a data-bound layout, gives the binding the
 * activity-scoped HomeViewModel and keeps its own UserDetailsViewModel for save results. Injection
 * in onCreate must come before either factory is used. onActivityCreated then relies on the
 * binding from onCreateView and wires the phone picker, the save button and the LiveData
 * observers. Save results reach handleUpdateState, which turns them into progress, snackbar or
 * error UI on the host activity.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.databinding.profile.ProfileEditBinding
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.resources.StringResources
import com.hbb20.CountryCodePicker
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ProfileEditFragment : Fragment() {
    companion object {
        fun createFragment(): ProfileEditFragment {
            return ProfileEditFragment()
        }
    }


    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory
    @Inject
    lateinit var userDetailViewModelFactory: UserDetailsViewModelFactory
    /**
     * These are assigned in onActivityCreated, onCreate and onCreateView, and reading one before
     * its callback has run throws UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeViewModel
    lateinit var userDetailViewModel: UserDetailsViewModel
    lateinit var binding: ProfileEditBinding


    /**
     * Save results are bound to the view lifecycle and stop when the view is destroyed. Home
     * details are bound to the view lifecycle as well and stop when the view is destroyed. Throws if the
     * fragment is detached.
     */
    private fun observeViewModels(){
        userDetailViewModel.userDetailsLiveData.observe(viewLifecycleOwner, ProfileResultObserver(this))
        homeViewModel.userDetailsLiveData.observe(viewLifecycleOwner,
                ProfileDetailsObserver(this))
    }


    /**
     * Hides the progress indicator so that a spinner shown by a LOADING update does not stay on
     * the activity after the fragment is destroyed.
     */
    override fun onDestroy() {
        (activity as? AppCompatActivity)?.let {
            UiHelpers.hideProgress(it)
        }
        super.onDestroy()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity lets this fragment share one HomeViewModel instance with the
        // rest of the activity; activity!! throws if the fragment is detached.
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)
        binding.setViewModel(homeViewModel)
        // Pushes the view model into the bound views right away instead of waiting for the next
        // frame.
        binding.executePendingBindings()

        // Registering the carrier-number EditText lets the picker check the typed number against
        // the selected country, and that check is what drives PhoneValidityListener.
        view?.findViewById<CountryCodePicker>(ViewIds.ccp)?.registerCarrierNumberEditText(view?.findViewById<EditText>(ViewIds.editText_carrierNumber))
        view?.findViewById<CountryCodePicker>(ViewIds.ccp)?.setPhoneNumberValidityChangeListener(PhoneValidityListener(this))
        view?.findViewById<Button>(ViewIds.buttonSave)?.setOnClickListener(NickNameSaveListener(this))
        // Observers are attached only after the view model and widgets are set up.
        observeViewModels()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        // This one is scoped to the fragment, unlike HomeViewModel, so its save state is not
        // shared with other screens.
        userDetailViewModel = ViewModelProviders.of(this, userDetailViewModelFactory).get(UserDetailsViewModel::class.java)
        // Clearing the value drops a result that a retained ViewModel may still hold, so the
        // observer does not replay an old save outcome.
        userDetailViewModel.userDetailsLiveData.value = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_profile_edit, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(getString(StringResources.title_edit_profile))
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    /**
     * Maps a save Resource to UI. LOADING shows progress; SUCCESS and ERROR hide it and then show
     * a snackbar, or the error taken from ev.data. Other statuses are ignored. Each branch does
     * nothing if the host is not an AppCompatActivity.
     */
    internal fun handleUpdateState(ev: Resource<UserDetails>){
        when(ev.status) {
            ResourceStatus.LOADING -> {
                (activity as? AppCompatActivity)?.let {
                    UiHelpers.showProgress(it, "Updating...")
                }
            }

            ResourceStatus.SUCCESS -> {
                (activity as? AppCompatActivity)?.let {
                    UiHelpers.hideProgress(it)
                    val message = getString(StringResources.profile_update_success)
                    UiHelpers.showSnackbar(it, message)
                }

            }

            ResourceStatus.ERROR -> {
                (activity as? AppCompatActivity)?.let {
                    UiHelpers.hideProgress(it)
                    UiHelpers.showErrorResponse(it, ev.data)
                }
            }
            else -> {}
        }
    }
}
