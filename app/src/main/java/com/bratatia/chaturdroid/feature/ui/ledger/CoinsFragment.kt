/*
 * Hosts the coins screen: a header with the total coin balance above a two-tab pager holding
 * ledger history and an earn-more page. The header has two feeds. One is the activity-scoped
 * HomeViewModel, read once and then observed through BalanceObserver. The other is
 * LedgerHistoryFragment, which calls onBalanceChanged with its first ledger item's balance. Setup
 * follows the fragment lifecycle: injection in onCreate, tabs and click listeners in
 * onViewCreated, then the view model in onActivityCreated, which NotificationClickListener later
 * reads.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.formatCount
import app.resources.StringResources
import com.google.android.material.tabs.TabLayout
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import java.util.Locale

class CoinsFragment : Fragment(), LedgerHistoryFragment.BalanceListener {

    /**
     * Must be filled before onActivityCreated reads it; reading an unset lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var homeViewModelFactory: HomeViewModelFactory
    /**
     * Assigned only in onActivityCreated, so anything reading it must run after that point.
     */
    lateinit var homeViewModel: HomeViewModel

    companion object {
        /**
         * A null displayEarnMore leaves the key out of the bundle, which setupTabs reads as false,
         * the same as the default.
         */
        fun newInstance(displayEarnMore: Boolean? = false): CoinsFragment {
            val fragment = CoinsFragment()

            val args = Bundle()
            if (displayEarnMore != null) {
                args.putBoolean("arg_display_earn_more", displayEarnMore)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupTabs() {
        val adapter = TitledFragmentPagerAdapter(childFragmentManager)

        val ledgerHistoryFragment = LedgerHistoryFragment.newInstance()
        // Registers this fragment so that ledger updates can push the latest balance into the
        // header.
        ledgerHistoryFragment.balanceListener = this
        adapter.addFragment(ledgerHistoryFragment, getString(StringResources.title_history))

        val earnFragment = EarnMoreFragment.newInstance()
        adapter.addFragment(earnFragment, getString(StringResources.title_earn_more))

        val viewPager = requireView().findViewById<ViewPager>(ViewIds.viewPager)
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()

        val tabLayout = requireView().findViewById<TabLayout>(ViewIds.tabLayout)
        // Tab titles come from the adapter in the order the pages were added: history at index 0
        // and earn more at index 1.
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = View.VISIBLE

        // Comparing with true also covers a null arguments bundle; index 1 is the earn-more page
        // added above.
        val displayEarnMore = arguments?.getBoolean("arg_display_earn_more", false) == true
        if (displayEarnMore) {
            viewPager.currentItem = 1
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutIds.fragment_coins, container, false)

        return root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so that dependencies are set before the base class
        // restores state.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment in it that asks the same way gets this one
        // HomeViewModel instance.
        homeViewModel =
                ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)

        val textTotalCoins = requireView().findViewById<TextView>(ViewIds.textTotalCoins)
        // Seeds the header with the cached value, or with 0 when no user details have arrived yet.
        val coinsBalance = homeViewModel.userDetailsLiveData.value?.coinsBalance?.toLong() ?: 0L
        textTotalCoins.text = coinsBalance.formatCount()
        // Bound to the view lifecycle, so updates stop once the view is destroyed and
        // BalanceObserver's requireView is not reached without a view.
        homeViewModel.userDetailsLiveData.observe(viewLifecycleOwner, BalanceObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tabs are built here because they only need the inflated view, which exists before
        // onActivityCreated.
        setupTabs()

        val inviteBtn = view.findViewById<Button>(ViewIds.inviteAndEarn_btn)
        inviteBtn.setOnClickListener(InviteClickListener(this))

        // The ?. skips wiring when the layout has no such button.
        view.findViewById<ImageButton>(ViewIds.btnNotification)?.setOnClickListener(
            NotificationClickListener(this))
        view.findViewById<ImageButton>(ViewIds.btnDrawer)?.setOnClickListener(BackClickListener2(
            this))
    }

    override fun onBalanceChanged(balance: Double) {
        // Drops updates while the fragment is detached or hidden, for example a ledger result that
        // arrives after the screen has been left.
        if (!isAdded || !isVisible) {
            return
        }

        val textTotalCoins = view?.findViewById<TextView>(ViewIds.textTotalCoins)
        // Rounded to a whole number with US digits, e.g. 1234.6 shows as 1235; this path does not
        // use formatCount.
        textTotalCoins?.text = String.format(Locale.US, "%.0f", balance)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
