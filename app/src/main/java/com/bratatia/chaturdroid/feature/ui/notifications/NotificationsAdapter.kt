/*
 * Renders NotificationsEntity rows and sends taps on the clear button, the action button and
 * completed-challenge rows to one shared NotificationItemClickListener, with the entity stored in
 * each view's tag. A change replaces the whole list instead of editing it: clear and
 * removeNotification redraw everything, while addNotifications appends a deduplicated page and
 * reports only the growth. bind resets every text, image and button state because holders are
 * reused.
 */
package com.bratatia.chaturdroid.feature.ui.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import app.resources.StringResources
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.application.Log2
import app.database.entity.NotificationsEntity
import app.messaging.AppUtils
import org.json.JSONException
import org.json.JSONObject
import java.util.Date

class NotificationsAdapter(
    notifications: List<NotificationsEntity>?,
    val listener: NotificationsFragment.NotificationClickListener?
) : RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder>() {

    private var notifications: List<NotificationsEntity> = ArrayList()

    private val itemClickListener = NotificationItemClickListener(this)

    init {
        // The argument must be an ArrayList instance for this cast to succeed.
        this.notifications = notifications as ArrayList<NotificationsEntity>
    }

    override fun getItemCount(): Int = notifications.size

    fun clear() {
        notifications = ArrayList<NotificationsEntity>()
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        notifications[position].let {
            holder.bind(it)
            holder.btnClear.tag = it
            holder.btnClear.setOnClickListener(itemClickListener)
            holder.btnAccept.tag = it
            holder.btnAccept.setOnClickListener(itemClickListener)
            // Only completed challenges react to a tap on the whole row; other rows get a null tag
            // so a reused view keeps no earlier entity.
            if (it.type == "CHALLENGE_COMPLETED") {
                holder.itemView.tag = it
                holder.itemView.setOnClickListener(itemClickListener)
            } else
                holder.itemView.tag = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            (LayoutInflater.from(parent.context)
                    .inflate(LayoutIds.notification_list_item, parent, false))
        )
    }

    fun removeNotification(notificationsEntity: NotificationsEntity) {
        // Removes the first element equal to the given entity; if none matches, the list is
        // unchanged but still redrawn.
        val mutableList = notifications.toMutableList()
        mutableList.remove(notificationsEntity)
        notifications = mutableList
        notifyDataSetChanged()
    }

    fun addNotifications(notifications: List<NotificationsEntity>) {
        val previousSize = this.notifications.size
        // Entries equal to ones already present are dropped, so the inserted range is the real
        // growth: with 20 rows and a page of 20 that repeats 5, the list reaches 35 and
        // notifyItemRangeInserted(20, 15) is sent.
        this.notifications = this.notifications.asSequence().plus(notifications).distinct().toMutableList()
        notifyItemRangeInserted(previousSize, this.notifications.size - previousSize)
    }

    class NotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val notificationTitle: TextView = itemView.findViewById(ViewIds.notification_title)
        private val notificationImage: ImageView = itemView.findViewById(ViewIds.notification_image)
        private val notificationText: TextView = itemView.findViewById(ViewIds.notification_text)
        private val notificationTimeText: TextView = itemView.findViewById(ViewIds.notification_time)
        val btnClear: ImageButton = itemView.findViewById(ViewIds.btn_clear)
        val btnAccept: Button = itemView.findViewById(ViewIds.btn_accept)

        fun bind(notificationItem: NotificationsEntity) {
            // Title and message are parsed as HTML; a missing message becomes empty text.
            notificationTitle.text = HtmlCompat.fromHtml(notificationItem.title, HtmlCompat.FROM_HTML_MODE_COMPACT)
            notificationText.text =
                HtmlCompat.fromHtml(notificationItem.message ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
            // A missing creation time falls back to the current moment.
            notificationTimeText.text = AppUtils.formatTimeAgo(
                Date(
                    notificationItem.creationTime ?: System.currentTimeMillis()
                )
            )
            // The banner drawable shows while loading and on failure; rows without an image URL
            // collapse the image view.
            if (notificationItem.imgUrl != null) {
                notificationImage.visibility = View.VISIBLE
                GlideApp.with(notificationImage.context)
                    .load(notificationItem.imgUrl)
                    .apply(
                        RequestOptions.centerCropTransform().placeholder(DrawableIds.community_banner)
                            .error(DrawableIds.community_banner)
                    )
                    .into(notificationImage)
            } else {
                notificationImage.visibility = View.GONE
            }
            // Announcements cannot be cleared, so their clear button is hidden.
            if (notificationItem.type == "ANNOUNCEMENTS")
                btnClear.visibility = View.GONE
            else
                btnClear.visibility = View.VISIBLE

            // The action button appears only when data exists, the type is not IN_APP, the data
            // parses as JSON and its event is CHALLENGE_RECEIVED (labelled accept) or
            // CONTACT_JOINED (labelled challenge); every other case hides it.
            if (notificationItem.data != null && notificationItem.type!="IN_APP") {
                val json = try {
                    JSONObject(notificationItem.data)
                } catch (e: JSONException) {
                    Log2.verboseWithError("Error", "In Parsing data", e)
                    btnAccept.visibility = View.GONE
                    // Returning early skips nothing, since the accept button is the last view bind
                    // sets.
                    return
                }
                val data = json.optString("event")
                if (data == "CHALLENGE_RECEIVED") {
                    btnAccept.visibility = View.VISIBLE
                    btnAccept.setText(StringResources.action_accept)
                } else if (data == "CONTACT_JOINED") {
                    btnAccept.visibility = View.VISIBLE
                    btnAccept.setText(StringResources.action_challenge)
                } else
                    btnAccept.visibility = View.GONE
            } else
                btnAccept.visibility = View.GONE
        }
    }
}
