/*
 * Lists the user's joined friends, with search and a challenge button per friend. onCreate injects
 * the factory and subscribes to the view model's user-details LiveData through
 * FriendsLoadObserver. onViewCreated attaches the adapter and asks for friends to load.
 * handleResource switches between the loading, list and empty views. On success it stores the full
 * list in friends, and filterFriends copies the entries matching searchQuery into the adapter; the
 * search listeners update that query. Challenge taps go through FriendChallengeClickListener, back
 * into startQuiz.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.MenuResources
import app.databinding.ViewIds
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.messaging.reObserve
import app.messaging.displayErrorResponse as showErrorResponse
import app.resources.StringResources
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.Friend
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModel
import com.bratatia.chaturdroid.feature.ui.signup.UserDetailsViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_joined_freinds.*

class JoinedFriendsFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: UserDetailsViewModelFactory

    lateinit var viewModel: UserDetailsViewModel
    // An empty value means no filtering.
    var searchQuery: String = ""

    // The full, unfiltered list from the last successful load; the adapter holds only the filtered
    // view of it.
    private var friends: List<Friend> = mutableListOf()

    // Lazy, so the listener is created when the adapter initializer below first reads it during
    // construction; property initializers run top to bottom.
    private val challengeClickListener: ChallengeClickListener by lazy {
        FriendChallengeClickListener(this)
    }

    private val adapter = JoinedFriendsAdapter(mutableListOf(), challengeClickListener)

    // Rebuilds the adapter from the full list. A non-empty query keeps friends whose display name,
    // or nickname when there is none, contains the query ignoring case; friends with neither never
    // match. Example: query "AN" keeps "Ann" and "Dana".
    internal fun filterFriends() {
        adapter.clearFriends()

        if (!TextUtils.isEmpty(searchQuery)) {
            val filtered = mutableListOf<Friend>()
            friends.forEach {
                val name = it.displayName ?: it.nickname
                if (name != null) {
                    if (name.lowercase().contains(searchQuery.lowercase())) {
                        filtered.add(it)
                    }
                }
            }
            adapter.addFriends(filtered)
        } else {
            adapter.addFriends(friends)
        }
    }

    // Called once a resource is final. It hides the spinner and shows either the list or the empty
    // message.
    private fun updateEmptyState() {
        emptyMessage.visibility =
            if (adapter.itemCount > 0) View.GONE else View.VISIBLE
        recycler.visibility =
            if (adapter.itemCount > 0) View.VISIBLE else View.GONE
        progressBar?.visibility = View.GONE
    }

    // A one-span GridLayoutManager acts as a plain vertical list. The adapter is a fragment field,
    // so rows from an earlier view are cleared before it is reattached.
    private fun setupRecyclerView() {
        val layoutManager = GridLayoutManager(
            context,
            1
        )
        layoutManager.orientation = RecyclerView.VERTICAL

        recycler?.let {
            it.setHasFixedSize(true)
            adapter.clearFriends()
            recycler.adapter = adapter

            // The adapter was just cleared, so the spinner shows and the list stays hidden until a
            // resource arrives.
            progressBar.visibility = if (adapter.itemCount  > 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
            recycler.visibility = if (adapter.itemCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            if (TextUtils.isEmpty(searchQuery)) {
                emptyMessage.text =
                    getString(StringResources.whatsapp_not_installed)
            } else {
                emptyMessage.text =
                    getString(StringResources.no_records_for_search)
            }

            emptyMessage.visibility =
                if (adapter.itemCount <= 0) View.VISIBLE else View.GONE

            it.layoutManager = layoutManager
            // viewModel is set in onCreate, which runs before onViewCreated.
            if (::viewModel.isInitialized) {
                viewModel.loadFriends()
            }
        }
    }

    private fun showLoading() {
        progressBar?.visibility = View.VISIBLE
        emptyMessage.visibility = View.GONE
        recycler.visibility = View.GONE
    }

    private fun setupViewModel() {
        viewModel = ViewModelProviders.of(this, viewModelFactory)[UserDetailsViewModel::class.java]

        viewModel.userDetailsLiveData.reObserve(this, FriendsLoadObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        setupViewModel()
    }

    // The category comes from the picked topic, or else from the hosting activity's "Category"
    // extra. When hosted in ChallengeFriendActivity, that activity is finished after the quiz
    // activity is launched.
    fun startQuiz(opponentId: String?, categoryName: String?) {
        val myIntent = Intent(
            activity,
            StartingQuizActivity::class.java
        )
        myIntent.putExtra("opponent_type", ChallengeType.CHOSEN.name)
        myIntent.putExtra("Category", categoryName ?: activity?.intent?.getStringExtra("Category"))
        myIntent.putExtra("opponent_id", opponentId)
        startActivity(myIntent)
        if (activity is ChallengeFriendActivity)
            activity?.finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragment_joined_freinds, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties image requests to this fragment's lifecycle. It is set before setupRecyclerView so
        // that rows created afterwards can load photos.
        adapter.glideManager = GlideApp.with(this)
        setupRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(MenuResources.menu_search, menu)

        val menuItem = menu.findItem(ViewIds.action_search)
        val searchView = SearchView((activity as? AppCompatActivity)?.supportActionBar?.themedContext)
        MenuItemCompat.setShowAsAction(menuItem, 9)
        MenuItemCompat.setActionView(menuItem, searchView)

        searchView.setOnQueryTextListener(SearchQueryListener(this))
        searchView.setOnCloseListener(SearchCloseListener(this))
    }

    // A success without a friends list keeps the previous list but still refreshes the empty
    // state. Errors are shown only when the host is a BaseActivity.
    internal fun handleResource(resource: Resource<UserDetails>) {
        when (resource.status) {
            ResourceStatus.LOADING -> showLoading()
            ResourceStatus.SUCCESS -> {
                resource.data?.data?.friends?.let {
                    this.friends = it
                    filterFriends()
                }
                updateEmptyState()
            }
            ResourceStatus.ERROR -> {
                updateEmptyState()
                (activity as? BaseActivity)?.showErrorResponse(resource.data)
            }
            ResourceStatus.COMPLETED -> {
                updateEmptyState()
            }
        }
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle.
         */
        fun newInstance(): JoinedFriendsFragment {
            return JoinedFriendsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    // Receives the friend whose challenge button was tapped.
    interface ChallengeClickListener {
        fun onChallengeClick(item: Friend)
    }
}
