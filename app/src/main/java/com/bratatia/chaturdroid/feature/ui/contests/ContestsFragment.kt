/*
 * Shows one list of contests, chosen by the type string in the fragment's arguments, and wires
 * this package's helper classes to it. onCreate injects the view-model factories and reads the
 * type. onActivityCreated takes the activity-scoped HomeViewModel. onViewCreated starts the load
 * and attaches the list and loading observers to the matching ContestsViewModel LiveData. Taps go
 * through ContestItemClickHandler, which starts detail screens for result. onActivityResult turns
 * their reply into a home-screen switch through HomeViewModel.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ContestsFragment : Fragment() {


    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    @Inject
    lateinit var contestsVMFactory: ContestsViewModelFactory
    lateinit var contestsViewModel: ContestsViewModel
    /**
     * Set only in onActivityCreated, so taps and activity results must not be handled before that.
     */
    lateinit var homeViewModel: HomeViewModel

    /**
     * Stays "test" when no argument is given, and onViewCreated sends that value to the today
     * list.
     */
    var contestListType: String = "test"
        private set
    /**
     * Created together with the fragment; it reads homeViewModel only when a contest is tapped.
     */
    val clickListener = ContestItemClickHandler(this)

    companion object Factory {
        fun newInstance(contestListType: String): ContestsFragment {
            var fragment = ContestsFragment()
            val args = Bundle()
            args.putString("arg_contest_list_type", contestListType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so every fragment in the same activity that asks for
        // HomeViewModel gets the same instance.
        homeViewModel = ViewModelProviders.of(activity!!, this.homeViewModelFactory)
            .get(HomeViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onViewCreated, which reads contestsVMFactory.
        AndroidSupportInjection.inject(this)
        arguments?.run {
            getString("arg_contest_list_type")?.let { contestListType = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_contests, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        contestsViewModel =
            ViewModelProviders.of(this, contestsVMFactory).get(ContestsViewModel::class.java)

        val contestList = requireView().findViewById<RecyclerView>(R.id.rv_contests)
        contestList.visibility = View.VISIBLE
        val emptyListMessage = requireView().findViewById<TextView>(R.id.tv_no_data)
        emptyListMessage.visibility = View.GONE

        val swipeContainer = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeContainer)
        swipeContainer?.setOnRefreshListener(ContestRefreshListener(this))

        // The load starts before the observers attach. LiveData hands its latest value to an
        // observer when it starts observing, so a result set in between is not lost.
        contestsViewModel.loadContestList(contestListType)
        // The three upcoming types share one LiveData and PAST has its own. Any other string,
        // including the default, shows today's contests.
        when (contestListType) {
            "UPCOMING", "UPCOMING_ALL", "UPCOMING_PAID" -> contestsViewModel.upcomingContests.observe(viewLifecycleOwner, ContestListObserver(this))
            "PAST" -> contestsViewModel.pastContests.observe(viewLifecycleOwner, ContestListObserver(this))
            else -> contestsViewModel.todayContests.observe(viewLifecycleOwner, ContestListObserver(this))
        }
        contestsViewModel.loading.observe(viewLifecycleOwner, ContestLoadingObserver(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result of a contest details screen: switch the home screen to the requested fragment
        if(requestCode == 1022 ){
            // When both extras are present, arg_display_fragment wins.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("arg_display_fragment")){
                // hasExtra is checked first, so the defaults 2 and 22 apply only when the extra
                // holds something other than an Int.
                val fragId = data.getIntExtra("arg_display_fragment", 2)
                homeViewModel.statusLiveData.setValue(Pair(fragId, false))
            } else if( resultCode == Activity.RESULT_OK && data != null && data.hasExtra("arg_display_wallet_fragment")) {
                val fragId = data.getIntExtra("arg_display_wallet_fragment", 22)
                homeViewModel.statusLiveData.setValue(Pair(fragId, false))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    interface ContestClickListener {
        fun onContestSelected(contest: ContestModel)
    }
}
