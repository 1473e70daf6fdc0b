/*
 * Binds a fixed list of ContestModel items to item_contests rows. For each row it formats the
 * entry fee, prize, time window, date and participant limit, and fades contests whose end time has
 * passed. A single shared click listener is attached to every row, and the bound contest is kept
 * in the row's tag, where ContestItemClickListener reads it back for the listener. The formatters
 * are created once per adapter and reused on every bind.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.setCompoundDrawableRes as loadImage
import app.resources.DrawableResources
import app.resources.StringResources
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.ContestModel
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale

class ContestsAdapter(private val mValues: List<ContestModel>,
                      val listener: ContestsFragment.ContestClickListener?
) : RecyclerView.Adapter<ContestsAdapter.ContestViewHolder>() {

    /**
     * 12-hour time with an AM/PM marker, so 2:05 in the afternoon prints "02:05 PM"; Locale.US
     * fixes the marker text.
     */
    private val startTimeFormat = SimpleDateFormat("hh:mm aa", Locale.US)
    /**
     * Two-digit day, short English month name and four-digit year.
     */
    private val dateFormat = SimpleDateFormat("dd MMM, yyyy", Locale.US)
    /**
     * At most two decimals, with trailing zeros dropped: 50.0 prints "50" and 12.5 prints "12.5".
     */
    private val feeFormat = DecimalFormat("0.##")

    /**
     * One instance serves all rows, since the clicked contest is taken from the view's tag.
     */
    private val clickListener: View.OnClickListener = ContestItemClickListener(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContestViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_contests, parent, false)
        return ContestViewHolder(view)
    }

    override fun onBindViewHolder(holder: ContestViewHolder, position: Int) {
        val contest = mValues[position]
        val coins = contest.coinsNeeded?.toDouble()
        val prize = contest.totalPot?.toDouble()
        // contest.currency must be an ISO 4217 code, or Currency.getInstance throws.
        val curr = Currency.getInstance(contest.currency)
        holder.nameView.text = contest.name
        // A money fee above 0 picks the money icon; a zero or null money fee falls back to the
        // coin stack.
        holder.feeView.loadImage(if ((contest.moneyNeeded?.toDouble() ?: 0.0) > 0.0) DrawableResources.ic_money else DrawableResources.coin_stack_small, null)
        // The same test chooses the text: moneyNeeded 0 with coinsNeeded 25 gives entry_coins with
        // "25".
        holder.feeView.text = if ((contest.moneyNeeded?.toDouble()
                        ?: 0.0) > 0.0) holder.mView.context.getString(StringResources.entry_money, feeFormat.format(contest.moneyNeeded?.toDouble())) else holder.mView.context.getString(StringResources.entry_coins, feeFormat.format(coins))
        // The prize is rounded to the nearest whole number, so 999.5 becomes 1000; a null pot
        // passes null.
        holder.prizeButton.text = holder.mView.context.getString(StringResources.prize, curr.symbol, prize?.let { Math.round(it) })
        holder.timeView.text = holder.mView.context.getString(
                StringResources.contest_time, startTimeFormat.format(contest.startTime),
                startTimeFormat.format(contest.validTill))
        holder.dateView.text = dateFormat.format(contest.startTime)
        holder.participantsView.text = holder.mView.context.getString(StringResources.txt_max_entries, contest.maxParticipants)
        // Evaluated only at bind time, so a contest that ends while its row is on screen fades
        // only after it is rebound.
        holder.updateFadeState(contest.validTill)
        GlideApp.with(holder.mView.context).load(contest.imgUrl).apply(RequestOptions.centerCropTransform()
                .placeholder(DrawableResources.ic_contest_placeholder)
                .error(DrawableResources.ic_contest_placeholder))
                .into(holder.topicImage)
        // Holders are recycled, so the tag is reset to the bound contest on every bind.
        with(holder.itemView) {
            tag = contest
            setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Looks up the child views once per holder so that binds skip findViewById.
     */
    inner class ContestViewHolder(val mView: View) : RecyclerView.ViewHolder(mView)

    {
        val topicImage: ImageView = mView.findViewById(
                ViewIds.image_topic)
        val nameView: TextView = mView.findViewById(
                ViewIds.testContestName)
        val feeView: TextView = mView.findViewById(ViewIds.tv_entry_fee)
        val timeView: TextView = mView.findViewById(
                ViewIds.tv_contest_time)
        val dateView: TextView = mView.findViewById(ViewIds.tv_date)
        val participantsView: TextView = mView.findViewById(
                ViewIds.tv_participants)
        val prizeButton: Button = mView.findViewById(ViewIds.btnPrize)

        fun updateFadeState(time: Date?) {
            val container: ConstraintLayout? = mView.findViewById(ViewIds.contestContainer)
            // Alpha 0.5 when the end time is before now; a null time or a future time keeps the
            // row fully opaque.
            container?.alpha = if(time != null && time.before(Date())) 0.5f else 1f
        }

        override fun toString(): String {
            // Adds the contest name to the default text for debugging.
            return super.toString() + " '" + nameView.text + "'"
        }
    }
}
