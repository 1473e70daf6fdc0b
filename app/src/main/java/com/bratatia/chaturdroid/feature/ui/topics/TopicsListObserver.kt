/*
 * Applies each new topics list by handing it and the language key to
 * TopicCategories.updateCategories. It then replaces the grid's two-column layout manager and
 * adapter with ones built from TopicCategories.getCategories(), keeping TopicsFragment's listener
 * fallback. A null emission is ignored.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.TopicModel
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories

internal class TopicsListObserver(
    private val fragment: TopicsFragment,
    private val category: String
) : Observer<List<TopicModel>> {
    override fun onChanged(it: List<TopicModel>?) {
        it?.let {
            TopicCategories.updateCategories(it, category)
            fragment.view!!.findViewById<RecyclerView>(ViewIds.list).apply {
                layoutManager = GridLayoutManager(this.context, 2)
                adapter = TopicsAdapter(
                    TopicCategories.getCategories(),
                    fragment.topicListener ?: fragment.topicSelectedListener
                )
            }
        }
    }
}
