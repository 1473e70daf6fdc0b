/*
 * Binds the list of topic categories into grid cells and routes taps back to a
 * TopicSelectedListener. Every bound cell stores its CategoryItem as the view tag and shares one
 * TopicItemClickListener, which reads the tag back. This way no per-position listener is created.
 */
package com.bratatia.chaturdroid.feature.ui.topics

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.ui.topics.category.TopicCategories

class TopicsAdapter(
    mValues: List<TopicCategories.CategoryItem>,
    private val listener: TopicsFragment.TopicSelectedListener?
) : RecyclerView.Adapter<TopicsAdapter.TopicViewHolder>() {

    /** Exposed for [TopicItemClickListener] to dispatch selection events. */
    internal fun getListener(): TopicsFragment.TopicSelectedListener? = listener

    private val items = mValues

    /**
     * One instance serves every cell; this works only because onBindViewHolder sets the tag on
     * each bind.
     */
    private val clickListener: View.OnClickListener = TopicItemClickListener(this)

    override fun onBindViewHolder(holder: TopicViewHolder, position: Int) {
        val item = items[position]

        holder.image.setImageDrawable(AppCompatResources.getDrawable(
            holder.image.context,
            item.iconRes))
        holder.title.setText(item.nameRes)

        with(holder.mView) {
            // Rebinding a recycled view overwrites the tag, so a tap always reports the item
            // currently shown, not the one first bound.
            tag = item
            setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopicViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.fragment_topics, parent, false)
        return TopicViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    inner class TopicViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val image: ImageView = mView.findViewById(ViewIds.cat_image)
        val title: TextView = mView.findViewById(ViewIds.content)

        override fun toString(): String = "${super.toString()} '${title.text}'"
    }
}
