// The views of layout fragment_contest_detail that the code reads, found by id (kotlin-android-extensions' synthetic properties).
package kotlinx.android.synthetic.main.fragment_contest_detail

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bratatia.chaturdroid.feature.R

val Fragment.partcipentsCountContainer get() = requireView().findViewById<LinearLayout>(R.id.partcipentsCountContainer)
val Fragment.textParticipants get() = requireView().findViewById<TextView>(R.id.textParticipants)
val Fragment.rulesContainer get() = requireView().findViewById<LinearLayout>(R.id.rulesContainer)
