package com.bratatia.chaturdroid.feature.ui.community

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import com.bratatia.chaturdroid.feature.ui.profile.UseInviteCodeActivity
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class CommunityHomeFragment : Fragment() {

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory

    lateinit var homeViewModel: HomeViewModel

    override fun onStart() {
        super.onStart()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_community, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The fragment is attached by onActivityCreated, so this non-null assertion does not fail
        // here.
        val activity = activity!!
        // Scoped to the activity, so this HomeViewModel instance is shared with the activity and
        // any other fragment requesting it there.
        homeViewModel = ViewModelProviders.of(activity, homeViewModelFactory)
            .get(HomeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so homeViewModelFactory is set before any
        // restored state or child fragment needs it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe calls skip buttons absent from the layout, but joinCommunityCode has none and must
        // exist.
        requireView().findViewById<Button>(ViewIds.buttonBecome)?.setOnClickListener {
            // Every button here posts its status code paired with false.
            homeViewModel.statusLiveData.value = 31 to false
        }

        requireView().findViewById<ImageButton>(ViewIds.buttonCoins)?.setOnClickListener {
            homeViewModel.statusLiveData.value = 21 to false
        }
        requireView().findViewById<ImageButton>(ViewIds.buttonMoney)?.setOnClickListener {
            homeViewModel.statusLiveData.value = 22 to false
        }
        requireView().findViewById<Button>(ViewIds.joinCommunityCode).setOnClickListener {
            val intent = Intent(context, UseInviteCodeActivity::class.java)
            // The same extra key and value are sent by CommunityFragment's change-community
            // button.
            intent.putExtra("join_community", true)
            startActivity(intent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = CommunityHomeFragment().apply { arguments = Bundle() }
    }
}
