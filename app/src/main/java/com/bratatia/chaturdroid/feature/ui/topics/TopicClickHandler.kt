/*
 * Turns a topic picked in TopicsFragment into navigation. It opens SelectOpponentActivity with the
 * topic's tag as the Category extra and logs a select_content analytics event first. Where the
 * platform supports it, the launch uses a scene transition.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories

internal class TopicClickHandler(
    private val owner: TopicsFragment
) : TopicsFragment.TopicSelectedListener {
    override fun onTopicSelected(topicItem: TopicCategories.CategoryItem) {
        val intent = Intent(owner.context, SelectOpponentActivity::class.java)
        intent.putExtra("Category", topicItem.tag)

        // Scene transitions need API 21; on older devices the options bundle is null and
        // startActivity runs without animation.
        var bundle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ActivityOptions.makeSceneTransitionAnimation(owner.activity).toBundle() else null

        // Log for analytics
        val params = Bundle()
        params.putString("item_id", topicItem.id)
        params.putString("item_name", topicItem.tag)
        params.putString("content_type", "topic")
        owner.mFirebaseAnalytics.setAnalyticsCollectionEnabled(true)
        owner.mFirebaseAnalytics.logEvent("select_content", params)

        owner.startActivity(intent, bundle)
    }
}
