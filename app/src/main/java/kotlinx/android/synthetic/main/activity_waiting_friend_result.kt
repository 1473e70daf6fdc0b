package kotlinx.android.synthetic.main.activity_waiting_friend_result

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import app.databinding.ViewIds

// The views of activity_waiting_friend_result that the code names, found by id as the Kotlin Android Extensions did.
val Activity.button_new_quiz: Button get() = findViewById(ViewIds.button_new_quiz)
val Activity.tv_self_points: TextView get() = findViewById(ViewIds.tv_self_points)
