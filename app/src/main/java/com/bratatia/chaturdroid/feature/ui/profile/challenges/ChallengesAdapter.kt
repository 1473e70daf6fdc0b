/*
 * Binds a fixed list of Challenge objects into RecyclerView rows. Each row shows the topic icon
 * and tag, the challenged player's name, the challenger's score, the time left and a remind
 * button. Each button carries its Challenge as the view tag and shares one ChallengeClickListener,
 * which forwards the tagged challenge to the listener passed to the constructor.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.resources.StringResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.AppUtils
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.profile.TopicCatalog
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories
import java.util.Date

class ChallengesAdapter(private val mValues: List<Challenge>, val listener: GivenChallengesFragment.RemindClickListener?)
    : RecyclerView.Adapter<ChallengesAdapter.ChallengeViewHolder>() {

    /**
     * One listener instance serves all rows and tells them apart only by the button's tag, so the
     * tag must be set before a click can happen.
     */
    private val clickListener: android.view.View.OnClickListener = ChallengeClickListener(this)

    /**
     * Looks up the row's child views once when the holder is created, so binding only sets their
     * content.
     */
    inner class ChallengeViewHolder(mView: android.view.View) : RecyclerView.ViewHolder(mView) {
        val topicImage: android.widget.ImageView = itemView.findViewById(ViewIds.image_topic)
        val topicText: android.widget.TextView = itemView.findViewById(ViewIds.textTopic)
        val opponentNameText: android.widget.TextView = itemView.findViewById(ViewIds.tv_opponent_name)
        val challengerText: android.widget.TextView = itemView.findViewById(ViewIds.textChallenger)
        val timeLeftText: android.widget.TextView = itemView.findViewById(ViewIds.tv_time_left)
        val remindButton: android.widget.Button = itemView.findViewById(ViewIds.btn_remind)

        override fun toString(): String {
            return super.toString() + " '" + topicText.text + "'"
        }
    }

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): ChallengeViewHolder {
        val view = android.view.LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_challanges, parent, false)
        return ChallengeViewHolder(view)
    }

    override fun onBindViewHolder(holder: ChallengeViewHolder, position: Int) {
        val challenge = mValues[position]
        holder.topicImage.setImageDrawable(
                AppCompatResources.getDrawable(
                        holder.topicImage.context,
                        TopicCatalog.iconResFor(TopicCategories.CategoryKey.valueOf(challenge.topicTag!!))
                )
        )
        holder.topicText.text = challenge.topicTag

        // The display name takes priority over the nickname; if both are null, or there is no
        // challenged player, the label shows empty.
        val opponentNickName = challenge.challenged?.displayName ?: challenge.challenged?.nickname
        holder.opponentNameText.text = opponentNickName
        val challengerScore = challenge.challenger?.points
        if (challengerScore != null) {
            holder.challengerText.text = holder.challengerText.context.getString(StringResources.you_scored_points, challenge.challenger?.points)
        } else {
            holder.challengerText.text = ""
        }

        // The time left is computed from the moment the row binds until validTill, so it does not
        // update while the row stays on screen.
        holder.timeLeftText.text = AppUtils.formatDuration(Date(), challenge.validTill) + " left"

        holder.remindButton.apply {
            // Rows without an invite link hide the remind button, but the button still gets the
            // tag and the listener.
            if (challenge.inviteLink == null) {
                this.visibility = android.view.View.GONE
            } else {
                this.visibility = android.view.View.VISIBLE
            }
            tag = challenge
            setOnClickListener(clickListener)
        }
    }

    override fun getItemCount() = mValues.size

}
