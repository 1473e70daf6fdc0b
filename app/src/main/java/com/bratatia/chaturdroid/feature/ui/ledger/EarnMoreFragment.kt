/*
 * A fragment that inflates a data-bound rewards layout and shows it without further setup.
 * onCreateView creates the binding that later callbacks reuse, so binding must not be read before
 * onCreateView has run. onActivityCreated then flushes the binding's pending changes.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.LayoutIds
import app.databinding.profile.RewardsMenuBinding

class EarnMoreFragment : Fragment() {

    lateinit var binding: RewardsMenuBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate<RewardsMenuBinding>(
            inflater,
            LayoutIds.fragment_earn_more_coins,
            container,
            false
        )

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Applies pending binding changes at once rather than on the next frame.
        binding.executePendingBindings()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Always sets an empty arguments bundle, so arguments is non-null on the new fragment.
         */
        fun newInstance(): EarnMoreFragment {
            val fragment = EarnMoreFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }
}
