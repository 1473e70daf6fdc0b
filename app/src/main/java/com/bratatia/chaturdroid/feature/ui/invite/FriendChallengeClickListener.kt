/*
 * Handles a tap on a friend's challenge button. Outside ChallengeFriendActivity it shows a topic
 * picker dialog, and picking a topic dismisses the dialog and starts the quiz with that topic's
 * tag. Inside that activity it starts the quiz at once with no category, so startQuiz falls back
 * to the activity's own category extra.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import com.bratatia.chaturdroid.feature.model.Friend
import com.bratatia.chaturdroid.feature.ui.challenge.ChallengeFriendActivity
import com.bratatia.chaturdroid.feature.ui.topics.TopicsFragment
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories

class FriendChallengeClickListener(private val fragment: JoinedFriendsFragment) :
    JoinedFriendsFragment.ChallengeClickListener {
    override fun onChallengeClick(item: Friend) {
        // Declared before the listener so the callback can dismiss the dialog it belongs to. It is
        // assigned only after the listener exists.
        var topicsFragment: TopicsFragment? = null
        val topicSelectedListener = object : TopicsFragment.TopicSelectedListener {
            override fun onTopicSelected(topicItem: TopicCategories.CategoryItem) {
                topicsFragment?.dismissAllowingStateLoss()
                fragment.startQuiz(item.id, topicItem.tag)
            }
        }


        if (fragment.activity !is ChallengeFriendActivity) {
            topicsFragment =
                TopicsFragment.newInstance(topicSelectedListener)
            fragment.fragmentManager?.let {
                topicsFragment.show(it, "dialog")
            }

        } else {
            fragment.startQuiz(item.id, null)
        }
    }
}
