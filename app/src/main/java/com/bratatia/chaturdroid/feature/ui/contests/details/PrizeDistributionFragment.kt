/*
 * Shows a contest's prize distribution as two tabbed pages, global and community. The contest id
 * goes into the arguments bundle in newInstance and is read back in onCreate. onActivityCreated
 * then gets the activity-scoped ContestsViewModel, observes its prizeDistribution and asks it to
 * fetch the data for that id. Each non-null emission rebuilds the pager with one
 * PrizeSlotsFragment per slot list.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.resources.StringResources
import app.databinding.LayoutIds
import com.bratatia.chaturdroid.feature.model.PrizeDistribution
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModel
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_prize_dist_home.*

class PrizeDistributionFragment : Fragment() {

    lateinit var contestsViewModel: ContestsViewModel
    private var contestId: String? = null

    @Inject
    lateinit var contestsVMFactory: ContestsViewModelFactory

    companion object {
        const val ARG_CONTEST_ID = "arg_contest_id"

        /**
         * The id goes into the arguments bundle rather than a field because the framework keeps
         * arguments when it re-creates the fragment, so onCreate can still read it.
         */
        fun newInstance(contestId: String): PrizeDistributionFragment {
            val fragment = PrizeDistributionFragment()
            val args = Bundle()
            args.putString(ARG_CONTEST_ID, contestId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        arguments?.let {
            contestId = it.getString(PrizeDistributionFragment.ARG_CONTEST_ID)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parentActivity = activity!!

        // Scoped to the activity, so this is the same instance other callers get from
        // ViewModelProviders.of on that activity, and it outlives this fragment.
        contestsViewModel =
            ViewModelProviders.of(parentActivity, contestsVMFactory).get(ContestsViewModel::class.java)
        // Bound to viewLifecycleOwner, so renders stop once the view is destroyed; null values are
        // skipped.
        contestsViewModel.prizeDistribution.observe(viewLifecycleOwner, Observer { distribution ->
            distribution?.let {
                renderPrizeDistribution(it)
            }
        })
        contestId?.let {
            contestsViewModel.fetchPrizeDistribution(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(LayoutIds.fragment_prize_dist_home, container, false)
    }

    private fun renderPrizeDistribution(distribution: PrizeDistribution) {
        // A fresh adapter is built for each emission. It uses childFragmentManager because the
        // pages are nested in this fragment, and Global is the first tab and Community the second.
        val pagerAdapter = TitledFragmentPagerAdapter(childFragmentManager)
        pagerAdapter.addFragment(
            PrizeSlotsFragment.newInstance(distribution.globalSlots),
            getString(StringResources.title_global)
        )
        pagerAdapter.addFragment(
            PrizeSlotsFragment.newInstance(distribution.communitySlots),
            getString(StringResources.title_community)
        )

        viewPager?.adapter = pagerAdapter
        pagerAdapter.notifyDataSetChanged()
        // Runs after the adapter is set because setupWithViewPager takes the tab titles from the
        // adapter; the tab layout stays hidden until the first render.
        tabLayout?.setupWithViewPager(viewPager)
        tabLayout?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
