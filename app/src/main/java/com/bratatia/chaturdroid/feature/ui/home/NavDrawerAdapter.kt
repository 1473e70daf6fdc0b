/*
 * Binds drawer items to list rows. Each row shows a tinted title, an icon, an optional counter,
 * and either a switch or a next arrow. Click handlers read items by position through getItem.
 * Every switch shares one NotificationToggleListener, which finds its item through the switch's
 * tag.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.feature.storage.prefs.PreferenceHelper

class NavDrawerAdapter(val context: Context, data: List<NavDrawerItem>) : RecyclerView.Adapter<NavDrawerAdapter.NavDrawerViewHolder>() {

    private var items = data
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val checkedListener = NotificationToggleListener(this)

    /**
     * Bounds-checked lookup: any position outside 0 until size, such as -1 or size, returns null
     * instead of throwing.
     */
    fun getItem(position: Int): NavDrawerItem? {
        return if (position >= 0 && position < items.size) {
            items[position]
        } else {
            null
        }
    }

    override fun onBindViewHolder(holder: NavDrawerViewHolder, position: Int) {

        // Get Current Item
        val current = items[position]

        // Set Title, Title Color and Icon
        holder.title.text = current.title
        // color and icon are resource ids, resolved against the adapter's context on every bind.
        holder.title.setTextColor(ContextCompat.getColor(context, current.color))
        holder.icon.setImageDrawable(AppCompatResources.getDrawable(context, current.icon))

        // Display Counter
        if (current.counterVisibility) {
            holder.counter.text = current.count
            holder.counter.visibility = View.VISIBLE
        } else {
            holder.counter.visibility = View.GONE
        }

        // Display Switch
        holder.switch.visibility = if (current.switchVisibility) View.VISIBLE else View.GONE

        // The listener is removed before isChecked is set. Otherwise, restoring a recycled row's
        // state would fire the toggle callback for a change the user never made.
        holder.switch.setOnCheckedChangeListener(null)
        // Only the item with id 3 shows the stored music setting, which defaults to off. Every
        // other switch is reset to unchecked, even when a recycled view was left checked.
        if (current.id == 3) holder.switch.apply {
            isChecked = PreferenceHelper.getBoolean(context, PreferenceHelper.MUSIC_ENABLED, false)
        } else holder.switch.apply {
            isChecked = false
        }
        holder.switch.apply {
            // The tag is set before the listener is reattached, so the listener can tell which
            // item its switch belongs to.
            tag = current
            setOnCheckedChangeListener(checkedListener)
        }

        // Display Next Arrow Icon
        holder.next.visibility = if (!current.switchVisibility) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavDrawerViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        val view = inflater.inflate(R.layout.nav_drawer_item_layout, parent, false)
        return NavDrawerViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Looks up each row's child views once, at creation, so binding does not search the view tree
     * again.
     */
    inner class NavDrawerViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleView : TextView = itemView.findViewById(R.id.title)
        val title: TextView
            get() = titleView

        private val iconView : ImageView = itemView.findViewById(R.id.icon)
        val icon: ImageView
            get() = iconView

        private val counterView : TextView = itemView.findViewById(R.id.counter)
        val counter: TextView
            get() = counterView

        private val switchView : Switch = itemView.findViewById(R.id.switch1)
        val switch: Switch
            get() = switchView

        private val nextView : ImageView = itemView.findViewById(R.id.next)
        val next: ImageView
            get() = nextView

    }

}
