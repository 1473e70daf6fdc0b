/*
 * Recovers the CategoryItem that TopicsAdapter stored in the clicked view's tag and passes it to
 * the adapter's listener, doing nothing if none is set.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import android.view.View
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories

internal class TopicItemClickListener(
    private val adapter: TopicsAdapter
) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = v.tag as TopicCategories.CategoryItem
        val topicListener = adapter.getListener()
        topicListener?.onTopicSelected(item)
    }
}
