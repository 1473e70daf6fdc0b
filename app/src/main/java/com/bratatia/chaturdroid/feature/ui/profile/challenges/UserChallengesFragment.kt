/*
 * Hosts a two-tab pager of received and given challenge lists and opens on the tab index passed to
 * newInstance. Dagger injects the view-model factory in onAttach before the superclass call.
 * onCreate then gets a ChallengesViewModel scoped to this fragment and sets the action-bar title.
 * onViewCreated reads the tab index from the arguments and only then builds the pager, because
 * setupViewPager needs both the inflated views and that index. onResume hides the action bar.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.user_challenges_fragment.*

class UserChallengesFragment : Fragment() {

    // Tabs are added in order, so index 0 is received and 1 is given; the adapter uses
    // childFragmentManager so the pages belong to this fragment.
    private fun setupViewPager() {
        val adapter = TitledFragmentPagerAdapter(childFragmentManager)
        adapter.addFragment(ReceivedChallengesFragment.newInstance(), getString(R.string.title_received))
        adapter.addFragment(GivenChallengesFragment.newInstance(), getString(R.string.title_given))
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        // Tabs are linked after the adapter is set so they take its page titles; currentItem is
        // set last, so newInstance(1) opens the given tab.
        tabLayout.setupWithViewPager(viewPager)
        viewPager.currentItem = selectedFragment
    }




    @Inject
    lateinit var userChallengesVMFactory: UserChallengesViewModelFactory
    lateinit var viewModel: ChallengesViewModel

    private var selectedFragment: Int = 0

    companion object {
        fun newInstance(targetFragment: Int): UserChallengesFragment {
            val profileFragment = UserChallengesFragment()
            val args = Bundle()
            args.putInt("which_fragment", targetFragment)
            profileFragment.arguments = args
            return profileFragment
        }
    }



    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this, userChallengesVMFactory).get(ChallengesViewModel::class.java)
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.title_challenges)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.user_challenges_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            selectedFragment = it.getInt("which_fragment")
        }
        setupViewPager()
    }


    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
