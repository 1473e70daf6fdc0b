/*
 * Binds a list of leaderboard entries to RecyclerView rows, one row per entry. onCreateViewHolder
 * inflates the row layout and the holder finds its child views once; onBindViewHolder then fills
 * rank, points, name and a circle-cropped photo loaded through Glide, and picks a colour scheme
 * from the row's position. The adapter never modifies the list, so getItemCount is simply its
 * size.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R as CoreR
import com.bratatia.chaturdroid.feature.R
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.LeaderBoard
import kotlin.math.roundToLong

class LeaderBoardAdapter(mValues: List<LeaderBoard>) :
        RecyclerView.Adapter<LeaderBoardAdapter.LeaderBoardViewHolder>() {

    private val leaderBoards: List<LeaderBoard> = mValues

    private val onClickListener: View.OnClickListener = View.OnClickListener { _ ->
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaderBoardViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_leaderboard, parent, false)
        return LeaderBoardViewHolder(view)
    }

    override fun onBindViewHolder(holder: LeaderBoardViewHolder, position: Int) {
        val leaderBoard = leaderBoards[position]
        // An explicit rank wins; with a null rank the row shows its 1-based position, so position
        // 4 shows 5.
        holder.itemNumber.text = (leaderBoard.rank ?: position.plus(1)).toString()
        // Points are preferred; otherwise lifetimeEarnings is rounded to the nearest whole number,
        // so 12.5 shows 13, and with both null the text is cleared.
        holder.itemPoints.text = (leaderBoard.points ?: leaderBoard.lifetimeEarnings?.let { it.roundToLong() })?.toString()
        // Falls back to nickname when displayName is null or empty.
        holder.content.text =
                if (!leaderBoard.displayName.isNullOrEmpty()) leaderBoard.displayName else leaderBoard.nickname


        // The same default avatar serves as placeholder while loading and as the image when
        // loading fails.
        GlideApp.with(holder.itemView.context).load(leaderBoard.photoUrl)
            .apply(RequestOptions.circleCropTransform()
                .placeholder(CoreR.drawable.ic_def_user_red).error(CoreR.drawable.ic_def_user_red)).into(holder.leaderImage)

        // Rows 0, 1 and 2 each get their own scheme and all later rows share one; every branch
        // sets all four resources, so a recycled holder never keeps an earlier row's colours.
        when (position) {
            0 -> {
                holder.container.setBackgroundResource(CoreR.drawable.flat_red_btn)
                holder.starImage.setImageResource(CoreR.drawable.ic_star_blue)
                holder.itemNumber.setBackgroundResource(CoreR.drawable.circled_sky_blue_shape)
                holder.itemPoints.setBackgroundResource(CoreR.drawable.circled_sky_blue_shape)
            }
            1 -> {
                holder.container.setBackgroundResource(CoreR.drawable.flat_sky_blue_btn)
                holder.starImage.setImageResource(CoreR.drawable.ic_star_purple)
                holder.itemNumber.setBackgroundResource(CoreR.drawable.circled_yellow_shape)
                holder.itemPoints.setBackgroundResource(CoreR.drawable.circled_yellow_shape)
            }
            2 -> {
                holder.container.setBackgroundResource(CoreR.drawable.flat_pink_btn)
                holder.starImage.setImageResource(CoreR.drawable.ic_star_yellow)
                holder.itemNumber.setBackgroundResource(CoreR.drawable.circled_purple_shape)
                holder.itemPoints.setBackgroundResource(CoreR.drawable.circled_purple_shape)
            }
            else -> {
                holder.container.setBackgroundResource(CoreR.drawable.flat_purpal_btn)
                holder.starImage.setImageResource(CoreR.drawable.ic_star_sky_blue)
                holder.itemNumber.setBackgroundResource(CoreR.drawable.circled_pink_shape)
                holder.itemPoints.setBackgroundResource(CoreR.drawable.circled_pink_shape)
            }
        }


        // Tag and listener are set again on every bind, so a recycled row view always carries its
        // current entry.
        with(holder.itemView) {
            tag = leaderBoard
            setOnClickListener(onClickListener)
        }
    }

    override fun getItemCount() = leaderBoards.size

    /**
     * Child views are looked up once per holder, so rebinding only updates their contents.
     */
    inner class LeaderBoardViewHolder(mView: View) :
            RecyclerView.ViewHolder(mView) {
        val container: View = itemView.findViewById<ConstraintLayout>(R.id.container)
        val starImage: ImageView = itemView.findViewById(R.id.imageViewStar)
        val leaderImage: ImageView = itemView.findViewById(R.id.leaderImage)
        val itemNumber: TextView = itemView.findViewById(R.id.item_number)
        val itemPoints: TextView = itemView.findViewById(R.id.item_points)
        val content: TextView = itemView.findViewById(R.id.content)
        override fun toString(): String {
            return super.toString() + " '" + content.text + "'"
        }
    }
}
