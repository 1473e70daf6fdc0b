/*
 * Shows a contest entry after it was taken: the contest name, its total pot with a currency
 * symbol, and a leaderboard pager. The view model loads the global contest entry and, when a
 * community id is passed, the community entry; observer classes react to each result. The tabs are
 * built once in onCreate from whatever the LiveData hold at that moment, and they are built only
 * when a user id was passed.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.os.Bundle

import androidx.lifecycle.ViewModelProviders

import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.community.JoinCommunityLeaderFragment
import com.bratatia.chaturdroid.feature.ui.contests.LeaderBoardFragment
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModel
import com.bratatia.chaturdroid.feature.ui.leaderboard.LeaderBoardViewModelFactory
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_contest_taken_detail.*

import java.util.ArrayList
import java.util.Currency
import javax.inject.Inject
import kotlin.math.roundToLong

class ContestTakenDetailActivity: BaseActivity() {

    @Inject lateinit var leaderBoardVMFactory: LeaderBoardViewModelFactory
    lateinit var leaderBoardViewModel: LeaderBoardViewModel

    var userId: String? = null

    /**
     * Back only closes this screen.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_contest_taken_detail)

        leaderBoardViewModel = ViewModelProviders.of(this, leaderBoardVMFactory).get(LeaderBoardViewModel::class.java)

        // Observers are registered before the extra check, so they exist even when the screen
        // closes at once.
        observeLeaderBoard()

        if(!intent.hasExtra("arg_contest")) {
            finish()
            return
        }
        userId = intent.getStringExtra("arg_user_id")
        val contest: ContestModel = intent.getParcelableExtra("arg_contest")
        val communityId = intent.getStringExtra("arg_community_id")

        leaderBoardViewModel.loadContestEntry(contest.id!!)
        // The community ranking is requested only when "arg_community_id" was passed.
        communityId?.let { leaderBoardViewModel.loadCommunityContestEntry(contest.id!!, communityId) }
        setupLeaderBoardTabs(communityId)

        buttonBack?.setOnClickListener { onBackPressed() }
        // Expects an ISO 4217 code; Currency.getInstance throws IllegalArgumentException for an
        // unknown one.
        val currency = Currency.getInstance(contest.currency)
        // The pot is rounded to a whole number: 1249.5 shows as 1250. A null pot prints as "null".
        textViewPot?.text = "${currency.symbol} ${contest.totalPot?.let { it.toDouble().roundToLong() }}"
        textContestName?.text = contest.name
    }

    fun observeLeaderBoard() {
        bindViewModel(leaderBoardViewModel)
        leaderBoardViewModel.contestEntryData.observe(this, LeaderBoardScoreObserver(this))
        leaderBoardViewModel.communityEntryData.observe(this, LeaderBoardRankingObserver(this))
    }

    private fun setupLeaderBoardTabs(communityId: String?) {
        // Without a user id no adapter is set and the pager stays empty.
        if(userId != null) {
            val adapter = TitledFragmentPagerAdapter(supportFragmentManager)
            // Reads the entries loaded so far; if none have arrived yet, the tab gets an empty
            // list.
            adapter.addFragment(
                LeaderBoardFragment.newInstance(
                    this.userId!!,
                    this.leaderBoardViewModel.contestEntryData.value?.sortedEntries ?: ArrayList()
                ), getString(com.bratatia.chaturdroid.R.string.title_global_leader)
            )
            // With no community, the second tab offers to join one under the same community title.
            if (communityId == null) {
                adapter.addFragment(
                    JoinCommunityLeaderFragment.newInstance(),
                    getString(com.bratatia.chaturdroid.R.string.title_community_leader)
                )
            } else {
                adapter.addFragment(
                    LeaderBoardFragment.newInstance(
                        this.userId!!,
                        this.leaderBoardViewModel.communityEntryData.value?.sortedEntries ?: ArrayList()
                    ), getString(com.bratatia.chaturdroid.R.string.title_community_leader)
                )
            }
            viewPager.adapter = adapter
            adapter.notifyDataSetChanged()
            tabLayout.setupWithViewPager(viewPager)
        }
    }
}
