/*
 * Shows one list of prize slots in a RecyclerView with vertical dividers. newInstance copies the
 * slots into the arguments bundle, onCreate reads them back into prizeSlots, and onCreateView
 * hands that list to a PrizeSlotsAdapter.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import com.bratatia.chaturdroid.feature.model.PrizeSlots

/**
 * A fragment representing a list of Items.
 */
class PrizeSlotsFragment : Fragment()
{

    /**
     * Starts empty, but onCreate replaces it with whatever the arguments hold, which is null when
     * newInstance got null slots.
     */
    private var prizeSlots: ArrayList<PrizeSlots>? = ArrayList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_prizedistribution_list, container, false)

        // Set the adapter
        if (view is RecyclerView) {
            // The list is set up only when the inflated root is itself a RecyclerView; otherwise
            // the view is returned unconfigured.
            with(view) {
                layoutManager = LinearLayoutManager(context)

                // When prizeSlots is null the list gets neither an adapter nor a divider.
                prizeSlots?.let {
                    adapter = PrizeSlotsAdapter(it)
                    addItemDecoration(DividerItemDecoration(context!!, DividerItemDecoration.VERTICAL))
                }
            }
        }
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            prizeSlots = it.getParcelableArrayList(ARG_PRIZE_DISTRIBUTION)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        const val ARG_PRIZE_DISTRIBUTION = "arg_prize_distribution"

        fun newInstance(slots: List<PrizeSlots>?): PrizeSlotsFragment {
            val fragment = PrizeSlotsFragment()
            val args = Bundle()
            slots?.let {
                // Copied into an ArrayList because putParcelableArrayList takes only that type;
                // with null slots the key is never written.
                val slotArrayList = ArrayList<PrizeSlots>(it)
                args.putParcelableArrayList(ARG_PRIZE_DISTRIBUTION, slotArrayList)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
