package kotlinx.android.synthetic.main.activity_quiz

import android.app.Activity
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.databinding.ViewIds

// The views of activity_quiz that the code names, found by id as the Kotlin Android Extensions did.
val Activity.image_opponent: ImageView get() = findViewById(ViewIds.image_opponent)
val Activity.image_self: ImageView get() = findViewById(ViewIds.image_self)
val Activity.progressBarTime: ProgressBar get() = findViewById(ViewIds.progressBarTime)
val Activity.questionsProgressBar: ProgressBar get() = findViewById(ViewIds.questionsProgressBar)
val Activity.tv_opponent_name: TextView get() = findViewById(ViewIds.tv_opponent_name)
val Activity.tv_self_name: TextView get() = findViewById(ViewIds.tv_self_name)
