/*
 * Shows fragment_join_com_leder with a single button whose BecomeClickListener ends the hosting
 * activity with a result. It follows the same lifecycle order as JoinCommunityFragment: Dagger
 * injection before super.onCreate, then in onActivityCreated the activity-scoped HomeViewModel is
 * fetched through the injected factory. That view model is stored, but nothing in this class reads
 * it.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class JoinCommunityLeaderFragment : Fragment(){
    companion object{
        /**
         * Attaches an empty argument bundle.
         */
        fun newInstance(): JoinCommunityLeaderFragment {
            val fragment = JoinCommunityLeaderFragment()
            val args = Bundle()
            fragment.arguments = args

            return fragment
        }
    }
    @Inject lateinit var homeViewModelFactory: HomeViewModelFactory
    lateinit var homeViewModel: HomeViewModel
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_join_com_leder,container,false)
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // activity!! throws when detached; activity scope shares this instance with the host's
        // other fragments.
        homeViewModel = ViewModelProviders.of(activity!!, homeViewModelFactory).get(HomeViewModel::class.java)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // arguments are read but not used
        arguments
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener keeps this fragment and reads its activity at click time, so a click on a
        // detached fragment does nothing.
        requireView().findViewById<Button>(R.id.buttonBecome)?.setOnClickListener(BecomeClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
