/*
 * Forwards a tapped contest row to the adapter's listener, using the ContestModel that
 * onBindViewHolder stored in the row's tag.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import com.bratatia.chaturdroid.feature.model.ContestModel

internal class ContestItemClickListener(private val adapter: ContestsAdapter) : View.OnClickListener {
    override fun onClick(v: View) {
        val item = v.tag as ContestModel
        adapter.listener?.onContestSelected(item)
    }
}
