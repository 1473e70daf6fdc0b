/*
 * Runs the money wallet screen, which lists ledger entries, shows the current balance and drives
 * withdrawals. After injection in onCreate, onActivityCreated builds three view models, wires the
 * list, swipe refresh and ledger observers, and starts the first fetch. Small listener and
 * observer classes call back into showTotalBalance, handleWithdrawResult and the public view model
 * fields. A withdrawal goes from the withdraw button through a confirmation dialog to
 * withdrawViewModel. Its result returns through WithdrawResultObserver to handleWithdrawResult,
 * which refetches the ledger after success or error.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.StringResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Ledger
import com.bratatia.chaturdroid.feature.model.WithdrawResult
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class WalletFragment : Fragment() {

    /**
     * Log tag passed to Log2 when a withdrawal succeeds.
     */
    private val tag = "WalletFragment"

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    /**
     * Scoped to the activity, so the same instance is shared with anything else that requests it
     * from that activity.
     */
    lateinit var homeViewModel: HomeViewModel


    @Inject
    lateinit var withdrawViewModelFactory: WithdrawViewModelFactory

    /**
     * Scoped to this fragment; WithdrawConfirmAdapter calls requestWithdraw on it, and this
     * fragment observes its result.
     */
    lateinit var withdrawViewModel: WithdrawViewModel


    @Inject
    lateinit var ledgerViewModelFactory: LedgerViewModelFactory

    /**
     * Scoped to this fragment and public so the refresh and load-more helpers can trigger fetches.
     * It is only assigned in onActivityCreated, so those helpers must not run before then.
     */
    lateinit var ledgerViewModel: LedgerViewModel

    /**
     * Hides the action bar on every resume; the layout supplies its own back button, wired in
     * onViewCreated.
     */
    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Requires an attached activity, and the factories injected in onCreate.
        homeViewModel =
            ViewModelProviders.of(activity!!, homeViewModelFactory)
                .get(HomeViewModel::class.java)

        withdrawViewModel =
            ViewModelProviders.of(this, withdrawViewModelFactory)
                .get(WithdrawViewModel::class.java)

        ledgerViewModel =
            ViewModelProviders.of(this, ledgerViewModelFactory)
                .get(LedgerViewModel::class.java)

        // setupList reads the inflated view and ledgerViewModel, so it must follow the assignments
        // above. onActivityCreated runs after onViewCreated, so the view already exists.
        setupList()

        // Observed against the view lifecycle, so results stop arriving once the view is
        // destroyed.
        withdrawViewModel.getResult().observe(viewLifecycleOwner, WithdrawResultObserver(this))

        (activity as? BaseActivity)?.updateTitle()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so every @Inject factory is set before any later
        // lifecycle callback uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Called by LedgerObserver; a null balance leaves the text and withdraw button untouched. For
     * 1234.5 the text reads ₹ 1234.50, formatted with the default locale.
     */
    internal fun showTotalBalance(balance: Double?) {
        if (balance != null) {
            view?.findViewById<TextView>(ViewIds.textTotalMoney)?.text = "₹ %.2f".format(balance)

            // The click listener is replaced on each call, so the withdraw dialog always receives
            // the latest balance.
            view?.findViewById<Button>(ViewIds.buttonWithdraw)?.setOnClickListener(
                WithdrawClickListener(
                    this,
                    amount = balance
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_wallet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wired as soon as the view exists, since it depends on no view model.
        view.findViewById<ImageButton>(ViewIds.buttonBack)?.setOnClickListener(BackClickListener(this))
    }

    /**
     * Builds the ledger list and a new adapter, then registers the three ledger observers before
     * starting the first fetch.
     */
    private fun setupList() {
        view?.findViewById<RecyclerView>(ViewIds.list)?.apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = LinearLayoutManager(this.context)
        }

        // specify an adapter
        val ledgerAdapter = LedgerAdapter(
            LedgerType.money,
            recyclerView = view?.findViewById<RecyclerView>(ViewIds.list),
            mValues = emptyList<Ledger>().toMutableList(),
            loadMoreCallback = LedgerRefreshAction(this))
        // The adapter starts empty. LedgerObserver appends to it, and LedgerRefreshAction, as its
        // load-more callback, requests further pages.
        view?.findViewById<RecyclerView>(ViewIds.list)?.adapter = ledgerAdapter

        val swipeRefresh: SwipeRefreshLayout? = view?.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
        // Throws if the layout lacks swipe_refresh. A pull runs a full fetchLedger, not a page
        // fetch.
        swipeRefresh!!.setOnRefreshListener(WalletRefreshListener(this))

        ledgerViewModel.ledgers.observe(viewLifecycleOwner, LedgerObserver(this, ledgerAdapter))
        ledgerViewModel.emptyState.observe(viewLifecycleOwner, EmptyStateObserver(ledgerAdapter))
        // RefreshStateObserver resets this adapter on every loading change, while LedgerObserver
        // appends to it.
        ledgerViewModel.loading.observe(viewLifecycleOwner, RefreshStateObserver(this, ledgerAdapter))
        // Initial load of the money ledger; the results arrive through the observers above.
        ledgerViewModel.fetchLedger(LedgerType.money)

    }






    /**
     * Maps each withdrawal state to the UI. A null resource, or a status not listed here, falls to
     * the else branch and only hides progress. SUCCESS and ERROR both refetch the ledger, which
     * updates the balance and the withdraw listener; COMPLETED does nothing.
     */
    internal fun handleWithdrawResult(res: Resource<WithdrawResult>?) {
        when (res?.status) {
            ResourceStatus.LOADING -> {
                (activity as? AppCompatActivity)?.let {
                    UiHelpers.showProgress(it, "Withdrawing money to your PayTm wallet.")
                }
            }
            ResourceStatus.SUCCESS -> {
                (activity as? AppCompatActivity)?.let { UiHelpers.hideProgress(it) }
                // The nested result data is logged for debugging only.
                Log2.debug(tag, res?.data?.data?.toString())
                (activity as? AppCompatActivity)?.let {
                    UiHelpers.showSnackbar(it, getString(StringResources.success))
                }
                ledgerViewModel.fetchLedger(LedgerType.money)
            }
            ResourceStatus.ERROR -> {
                (activity as? AppCompatActivity)?.let { UiHelpers.hideProgress(it) }
                (activity as? AppCompatActivity)?.let { UiHelpers.showErrorResponse(it, res?.data) }
                // the server marks failures where retrying cannot help
                if ("internal_error_no_retry" == res?.data?.mesgKey) {
                    // Once disabled and dimmed to half opacity here, the button stays that way;
                    // nothing in this fragment re-enables it or restores its alpha.
                    view?.findViewById<Button>(ViewIds.buttonWithdraw)?.apply {
                        isEnabled = false
                    }
                    view?.findViewById<Button>(ViewIds.buttonWithdraw)?.apply {
                        alpha = 0.5f
                    }
                }
                ledgerViewModel.fetchLedger(LedgerType.money)
            }
            ResourceStatus.COMPLETED -> {

            }
            else -> (activity as? AppCompatActivity)?.let { UiHelpers.hideProgress(it) }
        }
    }


    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; this fragment reads no arguments.
         */
        fun newInstance(): WalletFragment {
            return WalletFragment().apply {
                arguments = Bundle()
            }
        }
    }
}
