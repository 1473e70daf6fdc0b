/*
 * Lists friends in a RecyclerView, showing each one's name, first phone number and an action
 * button. Every button shares one click listener, and the bound friend is kept in the button's tag
 * so FriendClickListener can pass it to friendActionListener. The list grows through addFriends,
 * which drops duplicates, and is emptied by clearFriends.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R.string as StringResources
import com.bratatia.chaturdroid.feature.R
import app.database.entity.UserNameAndAllPhones

class FriendsAdapter(
    friends: List<UserNameAndAllPhones>?,
    internal val friendActionListener: InviteFriendsFragment.InviteClickListener?
)  : RecyclerView.Adapter<FriendsAdapter.FriendViewHolder>() {

    /**
     * This is read only in onCreateViewHolder, so changing it affects only view holders created
     * afterwards.
     */
    private var challengeMode = false

    private var friends: List<UserNameAndAllPhones> = ArrayList()

    private val clickListener: View.OnClickListener =
        FriendClickListener(this)

    init {
        // The constructor list is cast to ArrayList and assigned as is, so a list of any other
        // type or null makes construction throw.
        this.friends = friends as ArrayList<UserNameAndAllPhones>
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FriendViewHolder {
        return FriendViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.friend_list_item, parent, false),
            challengeMode
        )
    }

    override fun onBindViewHolder(holder: FriendViewHolder, position: Int) {
        val friend = friends[position]
        holder.bind(friend)
        // The tag must be set on every bind because recycled holders are reused for other
        // positions.
        holder.inviteButton.tag = friend
        holder.inviteButton.setOnClickListener(clickListener)
    }

    override fun getItemCount(): Int {
        return friends.size
    }

    class FriendViewHolder(view: View, challengeMode: Boolean?) : RecyclerView.ViewHolder(view) {
        private val friendNameView: TextView = view.findViewById(R.id.friend_name)
        private val numberView: TextView = view.findViewById(R.id.tv_number)
        /**
         * The button label is fixed when the holder is created: the challenge text in challenge
         * mode, and the invite text otherwise.
         */
        private val actionLabelRes : Int = if (challengeMode == true) StringResources.action_challenge else StringResources.invite

        val inviteButton = view.findViewById<Button>(R.id.button_invite)

        fun bind(friendItem: UserNameAndAllPhones) {
            friendNameView.text = friendItem.userName
            // Only the first phone is shown. The field stays empty when the friend has no phones
            // or phones is null.
            numberView.text = friendItem.phones?.firstOrNull()?.phoneNumber
            inviteButton?.setText(actionLabelRes)
        }
    }

    fun addFriends(newFriends: List<UserNameAndAllPhones>) {
        val oldSize = friends.size
        // Duplicates are removed by equals. For example, with [A, B] plus [B, C], the list becomes
        // [A, B, C], oldSize is 2 and one item is inserted at position 2.
        friends = (friends.asSequence() + newFriends).distinct().toList()
        notifyItemRangeInserted(oldSize, friends.size - oldSize)
    }

    fun clearFriends() {
        friends = ArrayList()
        notifyDataSetChanged()
    }

    /**
     * This does not refresh holders already created, whose labels were chosen earlier.
     */
    fun setChallengeMode(challengeMode: Boolean){
        this.challengeMode = challengeMode
    }
}
