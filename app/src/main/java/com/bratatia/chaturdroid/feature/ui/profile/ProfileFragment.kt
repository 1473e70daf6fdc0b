/*
 * Hosts the profile screen. Dagger injects its factories and repository in onCreate, and a
 * data-bound layout is inflated in onCreateView. onViewCreated attaches click listeners and starts
 * a background load, and onActivityCreated then obtains activity-scoped view models and registers
 * observers on them. Several listeners post a status pair to homeViewModel.statusLiveData instead
 * of acting themselves. The photo flow goes from ChangePhotoClickListener through
 * PhotoChooserListener, which launches with request code 17, to onActivityResult, which shows and
 * uploads the image.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.android.support.AndroidSupportInjection
import app.data.sync.NotificationRepository
import app.databinding.LayoutIds
import app.databinding.MenuResources
import app.databinding.ViewIds
import app.databinding.profile.HomeFragmentBinding
import app.resources.DrawableResources
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.profile.challenges.ChallengesViewModel
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory
import com.bratatia.photochooser.bottomsheet.ChooserActions
import javax.inject.Inject
import org.jetbrains.anko.doAsync

class ProfileFragment : Fragment() {

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    @Inject
    lateinit var userDetailViewModelFactory: UserDetailsViewModelFactory

    @Inject
    lateinit var userChallengesVMFactory: UserChallengesViewModelFactory

    /**
     * Assigned in onActivityCreated and read by the listeners and observers. Reading it before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var homeViewModel: HomeViewModel
    lateinit var userChallengesViewModel: ChallengesViewModel
    /**
     * Scoped to the activity, so other callers using the same activity and view model class get
     * this same instance.
     */
    lateinit var userDetailViewModel: UserDetailsViewModel

    @Inject
    lateinit var notificationsRepository: NotificationRepository

    /**
     * Created along with the fragment. ChangePhotoClickListener gives it to every chooser sheet it
     * opens, so one instance handles all sheet callbacks.
     */
    val photoChooserListener: ChooserActions = PhotoChooserListener(this)

    /**
     * Assigned in onCreateView, and onActivityCreated binds homeViewModel into it.
     */
    lateinit var binding: HomeFragmentBinding

    private fun setupViewModels() {
        // activity!! throws if the fragment is not attached. Activity scope lets these view models
        // outlive this fragment's view.
        userDetailViewModel = ViewModelProviders.of(activity!!, userDetailViewModelFactory)
            .get(UserDetailsViewModel::class.java)
        userChallengesViewModel =
            ViewModelProviders.of(activity!!, userChallengesVMFactory) .get(ChallengesViewModel::class.java)
        // All observers follow the view's lifecycle.
        userChallengesViewModel.notificationLiveData.observe(viewLifecycleOwner, ReceivedCountObserver(this))
        userChallengesViewModel.countLiveData.observe(viewLifecycleOwner, GivenCountObserver(this))
        // setupViewModels runs each time the view is recreated. Observing with viewLifecycleOwner
        // removes the old observers together with the old view, so they don't pile up.
        homeViewModel.messageLiveData.observe(viewLifecycleOwner, ProfileImageObserver(this))
        homeViewModel.loadingLiveData.observe(viewLifecycleOwner, UploadProgressObserver(this))
        homeViewModel.userDetailsLiveData.observe(viewLifecycleOwner, CoinsObserver(this))
    }

    private fun loadInBackground() {
        // The unread count is read off the main thread; ScorePostLambda posts the badge update back.
        doAsync(ScorePostLambda(this))
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.menu_profile, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.action_edit) {
            // The edit action posts Pair(41, false) to statusLiveData instead of navigating here.
            // Returning true marks the item as handled.
            homeViewModel.statusLiveData.value = Pair(41, false)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Fills the @Inject factories and the repository before any later lifecycle method reads
        // them.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is not invoked and the edit action never appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_profile, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(StringResources.title_profile)
        homeViewModel =
            ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)
        // executePendingBindings applies the new view model to the layout immediately rather than
        // waiting for the next frame.
        binding.setViewModel(homeViewModel)
        binding.executePendingBindings()

        // This call must come after homeViewModel is assigned, because setupViewModels registers
        // observers on it.
        setupViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each lookup is null-safe, so a layout missing one of these views just skips its
        // listener. Several of these listeners read homeViewModel on click, and onActivityCreated
        // assigns it after this method returns.
        requireView().findViewById<LinearLayout>(ViewIds.view_given)?.setOnClickListener(
            GivenClickListener(this)
        )
        requireView().findViewById<LinearLayout>(ViewIds.view_received)?.setOnClickListener(
            ReceivedClickListener(this)
        )
        requireView().findViewById<ConstraintLayout>(ViewIds.constraintLayoutCoin)
            ?.setOnClickListener(CoinClickListener(this))
        requireView().findViewById<ConstraintLayout>(ViewIds.constraintLayoutEr)
            ?.setOnClickListener(RewardsClickListener(this))
        requireView().findViewById<FloatingActionButton>(ViewIds.changeImageButton)
            ?.setOnClickListener(ChangePhotoClickListener(this))
        requireView().findViewById<Button>(ViewIds.btnUseInviteCode)?.setOnClickListener(
            InviteCodeClickListener(this)
        )
        requireView().findViewById<ImageButton>(ViewIds.btnNotification)?.setOnClickListener(
            NotificationClickListener(this)
        )
        requireView().findViewById<ImageButton>(ViewIds.btnEditProfile)?.setOnClickListener(
            EventClickListener(this)
        )
        requireView().findViewById<ImageButton>(ViewIds.btnDrawer)
            ?.setOnClickListener(HomeNavClickListener(this))

        // Runs on every view creation, so a recreated view starts another load.
        loadInBackground()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 17 is the request code PhotoChooserListener uses. resultUri is null when there is no
        // data or no "key_result_uri" extra.
        if (requestCode == 17 && resultCode == Activity.RESULT_OK) {
            val resultUri: Uri? = data?.getParcelableExtra("key_result_uri")

            requireView().findViewById<ImageView>(ViewIds.profilePic).setImageURI(resultUri)

            // setImageURI shows the image right away. Glide then reloads the same URI with a
            // circle crop and uses the default drawable as both placeholder and error image.
            GlideApp.with(this)
                .load(resultUri)
                .apply(
                    RequestOptions.circleCropTransform().placeholder(DrawableResources.ic_def_user_red)
                        .error(DrawableResources.ic_def_user_red)
                )
                .into(requireView() .findViewById<ImageView>(ViewIds.profilePic))
            // The display steps above run either way, but an upload happens only when there is a
            // URI.
            if (resultUri != null) {
                homeViewModel.uploadProfilePhoto(resultUri)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Creates a new instance of this fragment.
         *
         * @return A new instance of fragment ProfileFragment.
         */
        fun newInstance() = ProfileFragment()
    }
}
