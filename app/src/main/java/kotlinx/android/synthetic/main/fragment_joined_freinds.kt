// The synthetic view properties of layout fragment_joined_freinds, as Kotlin Android Extensions made them.
package kotlinx.android.synthetic.main.fragment_joined_freinds

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds

val Fragment.emptyMessage: TextView get() = view!!.findViewById(ViewIds.emptyMessage)
val Fragment.recycler: RecyclerView get() = view!!.findViewById(ViewIds.recycler)
val Fragment.progressBar: ProgressBar get() = view!!.findViewById(ViewIds.progressBar)
