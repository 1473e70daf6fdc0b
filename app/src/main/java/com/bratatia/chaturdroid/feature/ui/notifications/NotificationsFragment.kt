/*
 * Shows either the notifications list or, when the "announcement_fragment" argument is true, the
 * announcements list, loading 20 entries per page into a NotificationsAdapter. onCreate injects
 * dependencies before setupViewModels builds both view models and subscribes the observers;
 * onViewCreated resets the recycler and requests page 0, and PageLoadListener requests later pages
 * while scrolling. fetchResults starts a challenge lookup whose ChallengeObserver calls back into
 * showQuizResult to open QuizResultActivity. Outside announcements mode the screen also marks
 * everything read and clears the app's status bar notifications.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.app.ActivityOptions
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.application.Log2
import app.database.entity.NotificationsEntity
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.profile.challenges.ChallengesViewModel
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory
import com.bratatia.chaturdroid.feature.ui.quizresults.QuizResultActivity
import app.messaging.EndlessScrollListener
import app.messaging.UiHelpers
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class NotificationsFragment : Fragment() {

    /**
     * Filled by AndroidSupportInjection in onCreate; nothing may read them earlier.
     */
    @Inject lateinit var userChallengesVMFactory: UserChallengesViewModelFactory
    @Inject lateinit var notificationsVMFactory: NotificationsViewModelFactory
    /**
     * ChallengeObserver reads userChallengesViewModel directly.
     */
    lateinit var notificationsViewModel: NotificationsViewModel
    lateinit var userChallengesViewModel: ChallengesViewModel
    /**
     * False when the argument is absent.
     */
    private var isAnnouncement: Boolean = false
    

    /**
     * First read while the adapter field below is initialized, during construction.
     */
    private val notificationClickListener by lazy {
        ClickHandlerProvider(this).invoke()
    }

    companion object {
        fun create() = NotificationsFragment()
    }

    private fun setupRecycler() {
        // A one-column grid lays out as a vertical list and, being a LinearLayoutManager subclass,
        // fits createScrollListener.
        val layoutManager = GridLayoutManager(context, 1)
        layoutManager.orientation = RecyclerView.VERTICAL
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.recycler)
        recyclerView?.let {
            it.setHasFixedSize(true)
            // Right after clearing, the count is 0, so the checks below show the progress bar and
            // hide the list.
            adapter.clear()
            requireView().findViewById<RecyclerView>(ViewIds.recycler).adapter=adapter
            requireView().findViewById<ProgressBar>(ViewIds.progressBar).visibility =
                if (adapter.itemCount > 0) View.GONE else View.VISIBLE
            requireView().findViewById<RecyclerView>(ViewIds.recycler).visibility =
                if (adapter.itemCount > 0) View.VISIBLE else View.GONE
            it.layoutManager = layoutManager
            it.addOnScrollListener(createScrollListener(layoutManager))
            loadPage(0)
        }
    }

    private fun setupViewModels() {
        notificationsViewModel = ViewModelProviders.of(this, notificationsVMFactory)
            .get(NotificationsViewModel::class.java)
        userChallengesViewModel = ViewModelProviders.of(this, userChallengesVMFactory)
            .get(ChallengesViewModel::class.java)
        view?.findViewById<ProgressBar>(ViewIds.progressBar)?.visibility = View.VISIBLE

        if (!isAnnouncement) notificationsViewModel.markAllAsRead()
        
        // Bound to the fragment's lifecycle, so these observers are removed when the fragment is
        // destroyed.
        notificationsViewModel.getNotificationsLiveData().observe(
            this,
            ChallengeListObserver(this)
        )
        notificationsViewModel.getErrorMessageLiveData().observe(
            this,
            ErrorMessageObserver(this)
        )
        notificationsViewModel.geLoadingLiveData().observe(
            this,
            LoadingStateObserver(this)
        )
        (activity as? BaseActivity)?.observeViewModel(notificationsViewModel)
    }

    override fun onResume() {
        super.onResume()
        (activity as? HomeActivity)?.loadInBackground()
    }

    override fun onStop() {
        super.onStop()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setupViewModels, which reads the injected factories.
        AndroidSupportInjection.inject(this)
        isAnnouncement = (arguments?.getBoolean("announcement_fragment", false) ?: false)
        setupViewModels()
    }
    
    /**
     * Each page holds 20 entries: page 3 requests limit 20 at offset 60.
     */
    fun loadPage(page: Int) {
        Log2.debug("loadData", page.toString())
        if (isAnnouncement) notificationsViewModel.loadNotifications(20, page * 20)
        else notificationsViewModel.refreshNotifications(20, page * 20)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so it reads the flag itself.
        isAnnouncement = (arguments?.getBoolean("announcement_fragment", false) ?: false)
        // Cancels every status bar notification this app has posted.
        if (!isAnnouncement) (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
        (activity as? HomeActivity)?.loadInBackground()
    }
    
    /**
     * The Disposable goes to ChallengeObserver, which ends it and hides this progress once a
     * non-null challenge arrives.
     */
    internal fun fetchResults(challengeId: String) {
        (activity as? BaseActivity)?.let { UiHelpers.showProgress(it, "Fetching results") }
        val disposable = userChallengesViewModel.observeChallenge(challengeId)
        userChallengesViewModel.challenges.observe(this, ChallengeObserver(this, disposable))
    }

    internal fun showQuizResult(challenge: Challenge) {
        val me = userChallengesViewModel.authenticator.getCurrentUserId()
        // If the challenged side's id does not match the current user, or that side is null, the
        // challenger is taken as the user.
        val myself = if (challenge.challenged?.id == me) challenge.challenged else challenge.challenger
        val opponent = if (challenge.challenged?.id == me) challenge.challenger else challenge.challenged

        val intent = Intent(activity, QuizResultActivity::class.java)
        // True only when the user's points strictly exceed the opponent's, with missing points
        // counted as 0: 7 against 5 gives true, a 5 to 5 tie gives false.
        intent.putExtra(
            "key_result",
            (opponent?.points ?: 0L) < (myself?.points ?: 0L)
        )
        intent.putExtra("key_opponent", opponent as? Parcelable)
        intent.putExtra("key_category", challenge.topicTag ?: "Random")
        intent.putExtra("key_self_points", myself?.points ?: 0L)
        intent.putExtra("key_opponent_points", opponent?.points)
        intent.putExtra("key_challenge", challenge as Parcelable)
        // Scene transitions need Lollipop or later; a null bundle starts the activity with default
        // options.
        val bundle =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ActivityOptions.makeSceneTransitionAnimation(activity).toBundle() else null
        startActivity(intent, bundle)
    }

    /**
     * PageLoadListener keeps one copy of the layout manager and passes the other to
     * EndlessScrollListener.
     */
    private fun createScrollListener(layoutManager: LinearLayoutManager): EndlessScrollListener = PageLoadListener(this,layoutManager,layoutManager)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.notifications_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isAnnouncement = (arguments?.getBoolean("announcement_fragment", false) ?: false)
        setupRecycler()
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(
            getString(
                if (isAnnouncement) StringResources.title_announcements
                else StringResources.title_notifications
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Properties initialize in declaration order, so the lazy delegate for
     * notificationClickListener already exists when read here.
     */
    val adapter = NotificationsAdapter(ArrayList(), notificationClickListener)

    interface NotificationClickListener {
        fun onNotificationClicked(item: NotificationsEntity)
        fun onClearClicked(item: NotificationsEntity)
    }
}
