/*
 * A RecyclerView adapter that shows ledger rows followed by an optional loading footer row.
 * Construction attaches an endless-scroll listener that calls loadMoreCallback unless refreshing
 * is set. appendItems adds a fetched page and clears refreshing, reset empties the list and the
 * scroll state, and setLoading toggles the footer. The refreshing flag is shared with the scroll
 * listener and gates further page requests.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.messaging.EndlessScrollListener
import com.bratatia.chaturdroid.feature.model.Ledger

class LedgerAdapter(
    private val adapterType: LedgerType,
    private val recyclerView: RecyclerView?,
    mValues: MutableList<Ledger>,
    internal val loadMoreCallback: (() -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var refreshing: Boolean = false

    private var showFooter = false
    private val scrollListener: EndlessScrollListener
    private var items = mValues

    override fun getItemCount(): Int {
        // The footer adds one row, so 10 ledgers with the footer shown give 11.
        return items.size + if (showFooter) 1 else 0
    }

    /**
     * Any position past the last ledger is the footer, type 1, and ledgers are type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= items.size) {
            1
        } else {
            0
        }
    }

    fun getItem(position: Int): Ledger? {
        return items.getOrNull(position)
    }

    init {

        // Throws when the recycler view is null or has no LinearLayoutManager, because the scroll
        // listener needs one.
        val manager = recyclerView?.layoutManager
        if (manager is LinearLayoutManager) {
            scrollListener = LoadMoreScrollListener(this, manager, manager)
        } else {
            throw RuntimeException("LinearLayoutManager is not set on recycler view")
        }

        recyclerView?.addOnScrollListener(scrollListener)
    }

    fun appendItems(list: List<Ledger>?) {
        refreshing = false

        if (list != null) {
            items.addAll(list)
            // Removes duplicates by equality, keeping first occurrences, and replaces the list
            // with a new one.
            items = items.distinct().toMutableList()
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> LedgerViewHolder.create(parent, adapterType)
            1 -> NetworkStateViewHolder.create(parent)
            else -> throw IllegalArgumentException("unknown view type $viewType")
        }
    }

    @Synchronized
    fun reset() {
        refreshing = true
        showFooter = false

        items.clear()
        scrollListener.resetState()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is LedgerViewHolder) {
            val ledger = items[position]
            holder.bind(ledger)
        } else if (holder is NetworkStateViewHolder) {
            holder.setLoading(true)
        }
    }

    @Synchronized
    fun setLoading(cond: Boolean) {

        // Returns early when the footer already matches, which avoids a redundant full rebind.
        if (cond == showFooter) return

        refreshing = cond
        showFooter = cond
        notifyDataSetChanged()
    }
}
