/*
 * Shows received challenges as list rows, one row per Challenge in the given list, in list order.
 * onCreateViewHolder inflates the row layout, and onBindViewHolder fills it with the topic icon
 * and name, the challenger's name and the time left. It also wires the accept and dismiss buttons
 * to two listener instances that the adapter creates once and shares across all rows. The list is
 * never changed here, so a new snapshot needs a new adapter.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.enums.QuizState
import com.bratatia.chaturdroid.feature.ui.profile.TopicCatalog
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories
import java.util.Date

/**
 * [RecyclerView.Adapter] that displays received [Challenge]s.
 */
class ChallengeAdapter(
  private val challenges: List<Challenge>,
  internal val acceptListener: ReceivedChallengesFragment.ChallengeAcceptListener?
)
  : RecyclerView.Adapter<ChallengeAdapter.ChallengeViewHolder>() {
  /**
   * One instance serves every row, which is why onBindViewHolder stores the row's Challenge as the
   * button's tag.
   */
  private val acceptClickListener: View.OnClickListener = ChallengeReminderListener(this)

  private val dismissClickListener: View.OnClickListener = ChallengeDetailListener(this)

  /**
   * Looks up the row's child views once, so a recycled row does not search its layout again on
   * each bind.
   */
  inner class ChallengeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val topicImage: ImageView = itemView.findViewById(R.id.image_topic)
    val topicText: TextView = itemView.findViewById(R.id.textTopic)
    val opponentName: TextView = itemView.findViewById(R.id.tv_opponent_name)
    val timeLeft: TextView = itemView.findViewById(R.id.tv_time_left)
    val acceptButton: Button = itemView.findViewById(R.id.btn_accept)
    val dismissButton: Button = itemView.findViewById(R.id.btn_dismiss)

    // Adds the topic text to the default description, which helps identify the row when logging.
    override fun toString(): String {
      return super.toString() + " '" + topicText.text + "'"
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChallengeViewHolder {
    val view = LayoutInflater.from(parent.context)
      .inflate(R.layout.item_rec_challanges, parent, false)
    return ChallengeViewHolder(view)
  }

  override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
    val item = challenges[position]
    // topicTag must be non-null (!! throws) and must exactly name a CategoryKey constant, or
    // valueOf throws IllegalArgumentException.
    holder.topicImage.setImageDrawable(
      AppCompatResources.getDrawable(
        holder.topicImage.context,
        TopicCatalog.iconResFor(TopicCategories.CategoryKey.valueOf(item.topicTag!!))
      )
    )
    holder.topicText.text = item.topicTag
    // Uses the challenger's displayName when present, else its nickname; the text is null when
    // both are missing or there is no challenger.
    holder.opponentName.text = item.challenger?.displayName ?: item.challenger?.nickname
    // The remaining time is computed against the clock at bind time, so it only changes when the
    // row is bound again.
    holder.timeLeft.text = "${AppUtils.formatDuration(Date(), item.validTill)} left"

    with(holder.acceptButton) {
      // Visibility is set on every bind because rows are recycled. INVISIBLE keeps the button's
      // space, so row layouts stay aligned; a missing challenged side also hides it.
      visibility = if (item.challenged?.state == QuizState.NOT_STARTED) {
        View.VISIBLE
      } else {
        View.INVISIBLE
      }
      tag = item
      setOnClickListener(acceptClickListener)
    }
    with(holder.dismissButton) {
      tag = item
      setOnClickListener(dismissClickListener)
    }
  }

  override fun getItemCount(): Int = challenges.size
}
