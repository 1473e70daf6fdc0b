/*
 * Shows friends in a RecyclerView, one row per friend with a name, an optional nickname line, a
 * circular photo and a challenge button. Every button shares one click listener, which reads the
 * friend from the button's tag and hands it to the ChallengeClickListener. The fragment replaces
 * the content by calling clearFriends and then addFriends. glideManager must be set before rows
 * are created, or photos are not loaded.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.resources.DrawableResources
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.model.Friend

class JoinedFriendsAdapter(list: List<Friend>, internal val listener: JoinedFriendsFragment.ChallengeClickListener)
    : RecyclerView.Adapter<JoinedFriendsAdapter.FriendViewHolder>()  {

    /**
     * When null, bind skips loading the photo.
     */
    var glideManager: RequestManager? = null

    private var friends: MutableList<Friend> = mutableListOf()
    // Each challenge button carries its friend in the view tag
    private val clickListener = View.OnClickListener { view ->
        listener.onChallengeClick(view.tag as Friend)
    }

    init {
        this.friends = list as ArrayList<Friend>
    }

    fun clearFriends(){
        friends = mutableListOf()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return friends.size
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(LayoutInflater.from(viewGroup.context).inflate(LayoutIds.friend_joined_list_item, viewGroup,
                false), glideManager)
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = friends[position]
        holder.bind(friend)
        holder.challengeButton.tag = friend
        holder.challengeButton.setOnClickListener(clickListener)
    }

    /**
     * Appends the new friends and drops duplicates by Friend equality; distinct keeps first
     * occurrences, so existing rows keep their positions. Example: with 3 rows, adding 2 friends
     * where 1 is already shown gives 4 rows and notifies 1 insertion at position 3.
     */
    fun addFriends(friends: List<Friend>) {
        val lastPosition = this.friends.size
        this.friends = (this.friends + friends).distinct().toMutableList()
        notifyItemRangeInserted(lastPosition, this.friends.size - lastPosition)
    }

    class FriendViewHolder(view: View, private val glideManager: RequestManager?) : RecyclerView.ViewHolder(view) {
        private val friendNameView = itemView.findViewById<TextView>(ViewIds.friend_name)
        private val userImageView: ImageView = view.findViewById(ViewIds.userImage)
        private val nickNameView = view.findViewById<TextView>(ViewIds.tv_number)
        val challengeButton: Button = itemView.findViewById(ViewIds.button_challenge) as Button


        fun bind(friendItem: Friend) {

            friendNameView.text = friendItem.displayName ?: friendItem.nickname
            nickNameView.text = friendItem.nickname

            // With no display name, the name view already shows the nickname, so the second line
            // is hidden.
            if (friendItem.displayName == null)
                nickNameView.visibility = View.GONE
            else
                nickNameView.visibility = View.VISIBLE

            glideManager?.load(friendItem.photoUrl)?.apply(
                    RequestOptions.circleCropTransform().placeholder(DrawableResources.ic_def_user_red)
                            .error(DrawableResources.ic_def_user_red)
            )?.into(userImageView)
        }
    }
}
