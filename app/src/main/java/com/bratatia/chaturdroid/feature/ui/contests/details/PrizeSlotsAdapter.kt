/*
 * Binds a list of prize slots to rows that show the rank range and the prize money. Each view
 * holder looks up its two text views once, and every bound row carries its slot as the view tag
 * along with the one shared click listener.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LayoutIds
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.PrizeSlots

class PrizeSlotsAdapter(private val mValues: List<PrizeSlots>) :
    RecyclerView.Adapter<PrizeSlotsAdapter.PrizeSlotViewHolder>() {

    private val clickListener: View.OnClickListener

    init {
        clickListener = View.OnClickListener { v ->
            val item = v.tag
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrizeSlotViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.fragment_prize_distribution, parent, false)
        return PrizeSlotViewHolder(view)
    }

    override fun onBindViewHolder(holder: PrizeSlotViewHolder, position: Int) {
        val slot = mValues[position]
        // A single-rank slot shows one number, so start 3 and end 3 give "3"; a range such as
        // start 1 and end 5 gives "1 - 5".
        if (slot.start == slot.end) {
            holder.numberView.text = slot.start.toString()
        } else {
            holder.numberView.text = "${slot.start} - ${slot.end}"
        }
        holder.contentView.text = slot.money.toString()

        with(holder.mView) {
            // The slot is kept on the tag so the one shared listener can tell rows apart without
            // needing a listener per row.
            tag = slot
            setOnClickListener(clickListener)
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class PrizeSlotViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val numberView: TextView
        val contentView: TextView

        init {
            numberView = mView.findViewById(ViewIds.item_number)
            contentView = mView.findViewById(ViewIds.content)
        }

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }
}
