/*
 * Dialog fragment that lists contacts in pages of 20, lets the user search them and passes a
 * tapped contact on to invite or challenge it. onCreate injects the factories and connects the
 * view model's LiveData to the observer classes. onViewCreated attaches the adapter and scroll
 * pager and requests page 0, and the search listeners reset searchQuery and reload from page 0.
 * The helper classes read and write adapter, searchQuery and the view models directly.
 * homeViewModel is set only in onActivityCreated, after setupViewModel has run, and it is read
 * later, when an invite result arrives.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.messaging.EndlessScrollListener
import app.database.entity.UserNameAndAllPhones
import com.bratatia.chaturdroid.feature.R as StringsR
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class InviteFriendsFragment : DialogFragment() {
    interface InviteClickListener {
        fun onInviteClick(item: UserNameAndAllPhones)
    }

    @Inject
    lateinit var friendsViewModelFactory: InviteFriendsViewModelFactory
    /**
     * Set in setupViewModel from the injected factory; loadData and FriendClickListener2 call it
     * through this property.
     */
    lateinit var friendsViewModel: InviteFriendsViewModel
    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory
    /**
     * Scoped to the host activity, so the same instance is shared with other users of that
     * activity; InviteShareObserver reads the user's invite code from it.
     */
    lateinit var homeViewModel: HomeViewModel

    private var challengeId: String? = null

    /**
     * Current search text; empty means no filter, so loadData pages through loadContacts and
     * FriendsListObserver picks the not-installed message.
     */
    var searchQuery = ""
    /**
     * Property initializers run in order, so this delegate exists before the adapter below reads
     * it and builds the listener.
     */
    private val inviteClickListener: InviteClickListener by lazy { FriendClickListener2(this) }

    companion object {
        fun newInstance() = InviteFriendsFragment()
    }

    /**
     * Created once per fragment instance and kept when the view is recreated; setupRecyclerView
     * clears it before reattaching it.
     */
    val adapter = FriendsAdapter(ArrayList(), inviteClickListener)

    private fun setupViewModel() {
        friendsViewModel =
            ViewModelProviders.of(this, friendsViewModelFactory)[InviteFriendsViewModel::class.java]
        view?.findViewById<ProgressBar>(R.id.progressBar)?.visibility = View.VISIBLE
        friendsViewModel.contacts.observe(this, FriendsListObserver(this))
        friendsViewModel.errorMessage.observe(this, ErrorMessageObserver(this))
        friendsViewModel.loading.observe(this, LoadingObserver(this))
        friendsViewModel.inviteResult.observe(this, InviteShareObserver(this))
        adapter.setChallengeMode(activity is ChallengeFriendActivity)
        (activity as? BaseActivity)?.observeViewModel(friendsViewModel)
    }

    private fun setupRecyclerView() {
        // A one-column grid lays out like a vertical list and is still a LinearLayoutManager
        // subclass, which the scroll pager requires.
        val layoutManager = GridLayoutManager(context, 1).apply {
            orientation = GridLayoutManager.VERTICAL
        }

        view?.findViewById<RecyclerView>(R.id.recycler)?.apply {
            setHasFixedSize(true)

            // clear friends list
            this@InviteFriendsFragment.adapter.clearFriends()

            adapter = this@InviteFriendsFragment.adapter

            // The adapter was just cleared, so itemCount is zero here: the progress bar shows and
            // the list stays hidden until FriendsListObserver receives rows.
            requireView().findViewById<ProgressBar>(R.id.progressBar).visibility =
                if (this@InviteFriendsFragment.adapter.itemCount > 0) View.GONE else View.VISIBLE

            requireView().findViewById<RecyclerView>(R.id.recycler).visibility =
                if (this@InviteFriendsFragment.adapter.itemCount > 0) View.VISIBLE else View.GONE


            setLayoutManager(layoutManager)

            // Adds the new scroll listener for the list adapter
            addOnScrollListener(createPagingListener(layoutManager))

            // load first set of records
            loadData(0)
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory )[HomeViewModel::class.java]
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before setupViewModel, which reads the lateinit factory; reading it
        // uninjected would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        arguments?.apply {
            challengeId = getString("challenge_id")
        }
        setupViewModel()
    }

    /**
     * Page n passes 20 and n * 20 to the view model, so page 2 passes 20 and 40; page 0 also
     * empties the adapter first, so a new search starts from a blank list.
     */
    fun loadData(page: Int) {
        Log2.debug("loadData", page.toString())
        if (page == 0) {
            // clear friends list
            adapter.clearFriends()
        }
        if (!TextUtils.isEmpty(searchQuery)) {
            friendsViewModel.searchContacts(searchQuery, 20, page * 20)
        } else {
            friendsViewModel.loadContacts(20, page * 20)
        }
    }

    private fun createPagingListener(layoutManager: LinearLayoutManager): EndlessScrollListener {
        return FriendsPagingListener(this, layoutManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.invite_friends_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // Show the toolbar outside the home and challenge screens
        if (activity !is HomeActivity && activity !is ChallengeFriendActivity) {
            // Only other hosts get the fragment's own toolbar with a search menu; the home and
            // challenge screens rely on the menu passed to onCreateOptionsMenu.
            requireView().findViewById<Toolbar>(R.id.toolbar)?.apply {
                inflateMenu(R.menu.menu_search)
            }
            requireView().findViewById<Toolbar>(R.id.toolbar)?.title =
                getString(StringsR.string.title_contacts)
            requireView().findViewById<Toolbar>(R.id.toolbar)?.visibility = View.VISIBLE

            requireView().findViewById<Toolbar>(R.id.toolbar)?.run {
                menu?.run { setupSearchView(requireView().findViewById<Toolbar>(R.id.toolbar)?.menu) }
            }
        }
    }

    private fun setupSearchView(menu: Menu?) {
        val searchItem = menu?.findItem(R.id.action_search)
        // The fragment's own context when the activity is not an AppCompatActivity or has no
        // support action bar.
        val context: Context = (activity as? AppCompatActivity)?.supportActionBar?.themedContext ?: requireContext()
        val searchView = SearchView(
            context
        )

        // The search item shows as an icon when there is room and expands into the SearchView when
        // tapped.
        MenuItemCompat.setShowAsAction(
            searchItem, MenuItem.SHOW_AS_ACTION_IF_ROOM
                    or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW
        )
        MenuItemCompat.setActionView(searchItem, searchView)

        // Both listeners reload from page 0, so every keystroke and every close triggers a fresh
        // query.
        searchView.apply {
            // run this code when the search text changes
            setOnQueryTextListener(SearchQueryListener2(this@InviteFriendsFragment))
            // run this code when the user closes the search menu
            setOnCloseListener(SearchCloseListener2(this@InviteFriendsFragment))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Adds the search item to the host's options menu, which setHasOptionsMenu in onCreate
        // enables.
        inflater.inflate(R.menu.menu_search, menu)
        setupSearchView(menu)
    }

}
