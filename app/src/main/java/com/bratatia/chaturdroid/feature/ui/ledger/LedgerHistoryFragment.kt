/*
 * Shows the coin ledger as a list with pull-to-refresh and reports the balance to an optional
 * listener. Once the activity is created, it gets its own LedgerViewModel, builds the adapter and
 * wires observers for ledger data, list loading and swipe-refresh state, then asks for the coin
 * ledger. New entries reach LedgerObserver2, which appends them and passes the first item's
 * balance to balanceListener.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.Ledger
import dagger.android.support.AndroidSupportInjection

class LedgerHistoryFragment : Fragment() {

    /**
     * Must be filled before onActivityCreated; injection runs in onAttach.
     */
    lateinit var ledgerViewModelFactory: LedgerViewModelFactory
    lateinit var ledgerViewModel: LedgerViewModel

    /**
     * Optional: while it is null, balance updates are dropped. CoinsFragment sets itself here when
     * it builds its tabs.
     */
    var balanceListener: BalanceListener? = null

    /**
     * Receives the balance that LedgerObserver2 reads from the adapter's first item.
     */
    interface BalanceListener {

        fun onBalanceChanged(balance: Double)
    }

    companion object {
        fun newInstance(): LedgerHistoryFragment {
            val fragment = LedgerHistoryFragment()

            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    private fun setupList() {
        val root = requireView()
        val ledgerTypeList =
            root.findViewById<RecyclerView>(app.databinding.ViewIds.list)

        // Declares that the list's own size does not depend on its contents, so RecyclerView can
        // skip relayout when items change.
        ledgerTypeList.setHasFixedSize(true)

        val layoutManager = LinearLayoutManager(ledgerTypeList.context)
        ledgerTypeList.layoutManager = layoutManager

        // Starts empty; items arrive through LedgerObserver2, and LoadCoinsAction is given this
        // fragment.
        val ledgerAdapter = LedgerAdapter(
            LedgerType.coin,
            ledgerTypeList,
            emptyList<Ledger>().toMutableList(),
            LoadCoinsAction(this))
        ledgerTypeList.adapter = ledgerAdapter

        root.findViewById<SwipeRefreshLayout>(ViewIds.swipe_refresh)
            .setOnRefreshListener(RefreshListener(this))

        // Each observer uses the view lifecycle, so it detaches when the view is destroyed instead
        // of piling up when the view is recreated.
        ledgerViewModel
            .coinLedgers
            .observe(viewLifecycleOwner, LedgerObserver2(this, ledgerAdapter))

        ledgerViewModel
            .loadingLiveData
            .observe(viewLifecycleOwner, LoadingObserver(ledgerAdapter))

        ledgerViewModel.loading.observe(viewLifecycleOwner, SwipeRefreshObserver(this, ledgerAdapter))

        // Runs after the observers are registered, so the values this fetch produces reach them.
        ledgerViewModel.fetchLedger(LedgerType.coin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, unlike the activity-scoped HomeViewModel in CoinsFragment.
        ledgerViewModel =
                ViewModelProviders.of(this, ledgerViewModelFactory)
                        .get(LedgerViewModel::class.java)
        setupList()
    }

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so the factory is ready by onActivityCreated.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutIds.fragment_coins_history, container, false)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
