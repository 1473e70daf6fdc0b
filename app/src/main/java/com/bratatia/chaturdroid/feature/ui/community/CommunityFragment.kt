/*
 * Shows a leaderboard in a fragment, using two view models scoped to the host activity. onCreate
 * reads the community id from the arguments and starts the first load. onActivityCreated
 * subscribes to user, community and leaderboard LiveData for the view's lifetime.
 * handleLeaderBoardState takes a leaderboard Resource, toggles the progress, empty-state and error
 * UI, and passes the entries to showLeaderBoard. That method fills the list, finds the current
 * user's entry and shows or hides a pinned rank row as the list scrolls, while swipe-to-refresh
 * reloads according to the community id.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.resources.DrawableResources
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.LeaderBoard
import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse
import com.bratatia.chaturdroid.feature.ui.contests.LeaderBoardAdapter
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModel
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity
import dagger.android.support.AndroidSupportInjection
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class CommunityFragment : Fragment() {

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    /**
     * Obtained from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance and its LiveData.
     */
    lateinit var homeViewModel: HomeViewModel

    @Inject
    lateinit var leaderBoardViewModelFactory: LeaderBoardViewModelFactory

    lateinit var leaderBoardViewModel: LeaderBoardViewModel

    /**
     * Compared with each entry's userId to find the row shown in the pinned rank view.
     */
    internal var userId: String? = null
    /**
     * Chooses the refresh action: null refreshes the community through homeViewModel, "global"
     * reloads the general leaderboard, and any other value reloads that community's board.
     */
    internal var communityId:String? = null
    /**
     * Index of the user's entry in the current list, or -1 when absent; the scroll listener reads
     * it on every scroll.
     */
    private var rankPosition = -1
    /**
     * Day, abbreviated month, year and 12-hour time with an AM/PM marker; Locale.US keeps the
     * month names and marker in English whatever the device language.
     */
    private val dateFormat = SimpleDateFormat("dd MMM, yyyy hh:mm aa", Locale.US)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so that both factories are set before initViewModels runs at the
        // end of onCreate.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)


        // Uses the key written by newInstance; without arguments communityId stays null.
        arguments?.let {
            communityId = it.getString("arg_community_id")
        }
        initViewModels()
    }

    private fun initViewModels() {
        // If the fragment is not attached to an activity yet, neither view model is assigned here;
        // onActivityCreated checks for that and retries.
        activity?.run {
            homeViewModel = ViewModelProviders.of(this, homeViewModelFactory)
                .get(HomeViewModel::class.java)

            leaderBoardViewModel = ViewModelProviders.of(this, leaderBoardViewModelFactory)
                .get(LeaderBoardViewModel::class.java)
            // Starts the initial load for any non-null id, including "global"; a null id loads
            // nothing here.
            communityId?.run { leaderBoardViewModel.loadCommunityLeaderBoard(this) }
        }
    }

    private fun observeViewModels() {

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again for the next view.
        with(homeViewModel) {
            userDetailsLiveData.observe(viewLifecycleOwner, UserDetailsObserver(this@CommunityFragment))
            communityLiveData.observe(viewLifecycleOwner, CommunityObserver(this@CommunityFragment))
        }

        leaderBoardViewModel.responseData
            .observe(viewLifecycleOwner, LeaderBoardObserver(this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        
        // Covers the case where activity was null during onCreate; without this the lateinit reads
        // below would throw.
        if (!::homeViewModel.isInitialized || !::leaderBoardViewModel.isInitialized) {
            initViewModels()
        }
        // Must run after the view exists, because viewLifecycleOwner is not available before
        // onCreateView returns.
        observeViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_community_leader_board, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(ViewIds.btnChangeCommunity)?.setOnClickListener {
            val intent = Intent(context, UseInviteCodeActivity::class.java)
            // The flag tells UseInviteCodeActivity that it was opened to join a community.
            intent.putExtra("join_community", true)
            startActivity(intent)
        }

        requireView().findViewById<ImageButton>(ViewIds.buttonCoins)?.setOnClickListener {
            // Posts a number/flag pair to the shared statusLiveData for whoever observes it; the
            // buttonMoney handler below posts 22 in the same way.
            homeViewModel.statusLiveData.value = 21 to false
        }
        requireView().findViewById<ImageButton>(ViewIds.buttonMoney)?.setOnClickListener {
            homeViewModel.statusLiveData.value = 22 to false
        }
    }
    internal fun handleLeaderBoardState(resource: Resource<LeaderBoardResponse>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                progressBar.visibility = View.VISIBLE
            }
            ResourceStatus.SUCCESS -> {
                val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                progressBar.visibility = View.GONE
                // Local variable, not the view's property: inside run below, the bare name
                // resolves to this local, and the last line of the block copies it onto the
                // TextView.
                var visibility = View.GONE
                // Falls back to the current time when the response carries no modification date.
                val updateDate = resource.data?.data?.leaderboard?.dateLastModified ?: Date()
                requireView().findViewById<TextView>(ViewIds.textLastUpdated)?.text =
                    "Last Updated : ${dateFormat.format(updateDate)}"
                requireView().findViewById<TextView>(ViewIds.notRecord)?.run {
                    val sortedEntries = resource.data?.data?.leaderboard?.sortedEntries
                    // Non-empty list: notRecord ends GONE. Empty list: showLeaderBoard shows
                    // notRecord and hides the list container. Null list: notRecord is shown, but
                    // the list keeps whatever it last displayed.
                    if (sortedEntries != null) {
                        showLeaderBoard(sortedEntries)
                        if (sortedEntries.isEmpty()) visibility = View.VISIBLE
                    }else {
                        visibility = View.VISIBLE
                    }
                    this.visibility = visibility
                }
                // Stops the pull-to-refresh spinner that a swipe may have started.
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.isRefreshing = false
            }
            ResourceStatus.ERROR -> {
                val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                progressBar.visibility = View.GONE
                // Hides only the RecyclerView and leaves the error display to UiHelpers, which
                // receives the response body, if any.
                requireView().findViewById<RecyclerView>(ViewIds.list)?.visibility = View.GONE

                (activity as? AppCompatActivity)?.run {
                    UiHelpers.showErrorResponse(this, resource.data)
                }

                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.isRefreshing = false
            }
            // Only ends the loading indicators and leaves the content as it is.
            ResourceStatus.COMPLETED -> {
                val progressBar = requireView().findViewById<ProgressBar>(ViewIds.progressBar)
                progressBar.visibility = View.GONE
                requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.isRefreshing = false
            }
        }
    }

    /**
     * Starts by hiding the row and never shows it again itself, so after a load it stays hidden
     * until the scroll listener decides.
     */
    private fun showMyRank(myRank: LeaderBoard?, position: Int) {
        requireView().findViewById<View>(ViewIds.myRank)?.visibility = View.GONE
        myRank?.run {
            // Uses the server rank when present, otherwise the 1-based list position, e.g. rank
            // null at position 2 shows "3".
            requireView().findViewById<View>(ViewIds.myRank)?.findViewById<TextView>(ViewIds.item_number)?.text = (rank ?: position + 1).toString()
            // Uses points, otherwise lifetimeEarnings rounded half up (12.5 becomes 13); when both
            // are null the text is set to null.
            requireView().findViewById<View>(ViewIds.myRank)?.findViewById<TextView>(ViewIds.item_points)?.text = (points ?: lifetimeEarnings?.roundToInt())?.toString()
            requireView().findViewById<View>(ViewIds.myRank)?.findViewById<TextView>(ViewIds.content)?.text =
                     if (!this.displayName.isNullOrEmpty()) {
                        displayName
                    } else {
                        nickname
                    }

            // update profile photo
            context?.let {
                val imageView = requireView().findViewById<View>(ViewIds.myRank)
                    .findViewById<ImageView>(ViewIds.leaderImage)
                GlideApp.with(it)
                    .load(photoUrl)
                    .apply(
                        RequestOptions.circleCropTransform()
                            .placeholder(DrawableResources.ic_def_user_red)
                            .error(DrawableResources.ic_def_user_red)
                    )
                    .into(imageView)
            }

        }
    }

    /**
     * A null or empty list hides the rank row and the refresh container and shows the empty-state
     * text instead.
     */
    private fun showLeaderBoard(leaderBoard: List<LeaderBoard>?) {
        if (leaderBoard.isNullOrEmpty()) {
            requireView().findViewById<TextView>(ViewIds.notRecord)?.visibility = View.VISIBLE
            requireView().findViewById<View>(ViewIds.myRank)?.visibility = View.GONE
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.visibility = View.GONE
        } else {
            requireView().findViewById<View>(ViewIds.myRank)?.visibility = View.VISIBLE
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.visibility = View.VISIBLE
            // The !! throws if the layout has no list view.
            requireView().findViewById<RecyclerView>(ViewIds.list)!!.run {
                visibility = View.VISIBLE
                // Each call installs a new layout manager and adapter, replacing the previous
                // data.
                layoutManager = LinearLayoutManager(context)
                adapter = LeaderBoardAdapter(leaderBoard)

                // find returns the first entry whose userId matches; if there is none, myRank is
                // null and rankPosition becomes -1.
                val myRank = leaderBoard.find { it.userId == userId }
                rankPosition = myRank?.run { leaderBoard.indexOf(this) } ?: -1
                showMyRank(myRank, rankPosition)


                // Each call to showLeaderBoard registers another listener on the same
                // RecyclerView.
                addOnScrollListener(object : RecyclerView.OnScrollListener() {

                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        val lastVisibleItemPosition =
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
                                ?: 0
                        val firstVisibleItemPosition=
                            (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition()
                                ?: 0
                        // Shows the row when the user's index is at or after the first visible
                        // position and at least three positions are visible; e.g. first=3,
                        // last=10, rank=5 shows it, while rank=-1 or rank=2 hides it.
                        if(firstVisibleItemPosition <= rankPosition && lastVisibleItemPosition>firstVisibleItemPosition + 1)
                            requireView().findViewById<View>(ViewIds.myRank).visibility = View.VISIBLE
                        else
                            requireView().findViewById<View>(ViewIds.myRank).visibility = View.GONE
                    }
                })
            }

            // setup refresh listener which triggers new data loading
            requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeContainer)?.setOnRefreshListener {
                // The else branch is only reached with a non-null id other than "global".
                when(communityId) {
                    null -> homeViewModel.getCommunity()
                    "global" -> leaderBoardViewModel.loadLeaderBoard()
                    else -> leaderBoardViewModel.loadCommunityLeaderBoard(communityId!!)
                }
            }
        }
    }

    /**
     * Only delegates; the LiveData observers are removed through viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    companion object {
        /**
         * Stores the id under the key that onCreate reads back.
         */
        fun newInstance(communityId:String) = CommunityFragment().apply {
            arguments = Bundle().apply {
                putString("arg_community_id", communityId)
            }
        }
    }
}
