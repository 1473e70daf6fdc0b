/*
 * Builds a list row for network state: create inflates the row layout under the given parent, and
 * each holder looks up its progress bar, retry button and error text once.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R

class NetworkStateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
   companion object{
       fun create(parent: ViewGroup) : NetworkStateViewHolder{
           // Passing false for attachToRoot leaves attaching to the RecyclerView while still
           // applying the parent's layout params.
           val view = LayoutInflater.from(parent.getContext())
               .inflate(R.layout.network_state_item, parent, false)
           return NetworkStateViewHolder(
               view
           )
       }
   }
    /**
     * A missing id fails construction, since these properties are non-null.
     */
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)
    private val retryButton: Button = itemView.findViewById(R.id.retry_button)
    private val errorMessage: TextView = itemView.findViewById(R.id.error_msg)

    fun setLoading( status: Boolean){
        // Only the indeterminate animation changes; the bar's visibility stays as it is.
        progressBar.isIndeterminate = status
    }

}
