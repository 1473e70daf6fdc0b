/*
 * Shows a leaderboard list plus a separate row for the current user's own entry. Data arrives
 * through the newInstance arguments, or later through setLeaderData. Both paths build an adapter,
 * find the entry whose userId matches, bind it into the myRank row and record its index in
 * selectedPosition. The scroll listener added in onViewCreated receives this fragment.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.resources.DrawableResources
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.LeaderBoard

/**
 * A fragment representing a list of Items.
 */
class LeaderBoardFragment : Fragment() {

    /**
     * Matched against each LeaderBoard.userId to find the user's own entry.
     */
    private var userId: String? = null
    private var leaderBoards: ArrayList<LeaderBoard>? = null
    /**
     * Index of the user's entry in leaderBoards, or -1 when there is none; for example, a user in
     * the third entry gives 2.
     */
    internal var selectedPosition = -1

    companion object {
        /**
         * The arguments use the keys "user-id" and "leader-data", which onCreate reads back.
         */
        fun newInstance(userId: String, leaderData: ArrayList<LeaderBoard>): LeaderBoardFragment {
            return LeaderBoardFragment().apply {
                arguments = Bundle().apply {
                    putString("user-id", userId)
                    putParcelableArrayList("leader-data", leaderData)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            userId = it.getString("user-id")
            leaderBoards = it.getParcelableArrayList("leader-data")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutIds.fragment_leaderboard_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set the adapter
        with((requireView().findViewById<RecyclerView>(ViewIds.list))) {
            layoutManager = LinearLayoutManager(context)
            // A null list falls back to an empty adapter.
            adapter = LeaderBoardAdapter(leaderBoards ?: listOf())
        }
        // firstOrNull picks the first entry with a matching userId, or null when no entry matches.
        val myRank = leaderBoards?.firstOrNull { it.userId == userId }
        bindMyRank(myRank)
        selectedPosition = myRank?.let { leaderBoards?.indexOf(it) } ?: -1
        with(requireView().findViewById<RecyclerView>(ViewIds.list)){
            addOnScrollListener(MyRankScrollListener(this@LeaderBoardFragment))
        }

    }

    private fun bindMyRank(myRank: LeaderBoard?) {
        view?.findViewById<View>(ViewIds.myRank)?.let {
            // The myRank row is set gone on each call, before any text is filled.
            it.isGone = true
        }
        myRank?.let { myRank ->
            view?.findViewById<View?>(ViewIds.myRank)?.findViewById<TextView?>(ViewIds.item_number)?.apply {
                text = myRank.rank?.toString()
            }
            view?.findViewById<View?>(ViewIds.myRank)?.findViewById<TextView?>(ViewIds.item_points)?.apply {
                text = myRank.points?.toString()
            }
            view?.findViewById<View?>(ViewIds.myRank)?.findViewById<TextView?>(ViewIds.content)?.apply {
                // Falls back to nickname when displayName is null or empty.
                text = if (!myRank.displayName.isNullOrEmpty()) myRank.displayName else myRank.nickname
            }
            // Loads the photo only while the fragment has both a context and a view. The image is
            // circle-cropped, and the default user icon shows while loading or when the URL is
            // null.
            context?.takeIf { view != null }?.let {
                GlideApp.with(it)
                        .load(myRank.photoUrl)
                        .apply(RequestOptions.circleCropTransform().placeholder(DrawableResources.ic_def_user_red).fallback(DrawableResources.ic_def_user_red))
                        .into(requireView().findViewById<View>(ViewIds.myRank).findViewById<ImageView>(ViewIds.leaderImage))
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the data after creation. If the view exists, its list gets a new adapter; the
     * user's row and selectedPosition are recomputed as in onViewCreated.
     */
    fun setLeaderData(leaderData: ArrayList<LeaderBoard>) {
        leaderBoards = leaderData
        with(view?.findViewById<RecyclerView?>(ViewIds.list)) {
            this?.adapter = LeaderBoardAdapter(leaderData)
        }
        val myRank = leaderData.firstOrNull { rank ->
            rank.userId == userId
        }
        bindMyRank(myRank)
        selectedPosition = myRank?.let { leaderData.indexOf(it) } ?: -1
    }
}
