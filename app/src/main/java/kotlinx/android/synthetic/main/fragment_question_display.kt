package kotlinx.android.synthetic.main.fragment_question_display

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.databinding.ViewIds

// The views of fragment_question_display that the code names, found by id as the Kotlin Android Extensions did.
val Fragment.optionsContainer: LinearLayout get() = requireView().findViewById(ViewIds.optionsContainer)
val Fragment.tv_question: TextView get() = requireView().findViewById(ViewIds.tv_question)
