/*
 * Exposes the quiz result layout's views as properties of any Activity. Each read calls
 * findViewById with its ViewIds id and returns the view under a non-null declared type.
 */
package kotlinx.android.synthetic.main.activity_quiz_result

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.databinding.ViewIds

// The views of activity_quiz_result that the code names, found by id as the Kotlin Android Extensions did.
val Activity.appName: TextView get() = findViewById(ViewIds.appName)
/**
 * Since the declared types are non-null, a read on an activity whose content lacks the id throws
 * at the getter itself, and a view of another class fails its cast there too.
 */
val Activity.appTagLine: TextView get() = findViewById(ViewIds.appTagLine)
/**
 * button_new_quiz and tv_self_points also exist under the same names in
 * activity_waiting_friend_result's package, so importing both packages makes them ambiguous.
 */
val Activity.button_new_quiz: Button get() = findViewById(ViewIds.button_new_quiz)
val Activity.button_share_result: Button get() = findViewById(ViewIds.button_share_result)
val Activity.constraintLayout3: ConstraintLayout get() = findViewById(ViewIds.constraintLayout3)
/**
 * A ConstraintLayout Group applies its visibility to every view it references, so these toggle
 * whole sets of views.
 */
val Activity.groupShareResult: Group get() = findViewById(ViewIds.groupShareResult)
val Activity.groupTakeNewQuiz: Group get() = findViewById(ViewIds.groupTakeNewQuiz)
val Activity.imageView10: ImageView get() = findViewById(ViewIds.imageView10)
val Activity.imageView11: ImageView get() = findViewById(ViewIds.imageView11)
val Activity.imageView12: ImageView get() = findViewById(ViewIds.imageView12)
val Activity.imageView6: ImageView get() = findViewById(ViewIds.imageView6)
val Activity.imageView7: ImageView get() = findViewById(ViewIds.imageView7)
val Activity.img_opponent: ImageView get() = findViewById(ViewIds.img_opponent)
val Activity.img_opponent_frame: ImageView get() = findViewById(ViewIds.img_opponent_frame)
val Activity.img_self_frame: ImageView get() = findViewById(ViewIds.img_self_frame)
val Activity.logoImage: ImageView get() = findViewById(ViewIds.logoImage)
val Activity.textViewOpponent: TextView get() = findViewById(ViewIds.textViewOpponent)
val Activity.tv_opponent_points: TextView get() = findViewById(ViewIds.tv_opponent_points)
val Activity.tv_result: TextView get() = findViewById(ViewIds.tv_result)
val Activity.tv_result_description: TextView get() = findViewById(ViewIds.tv_result_description)
val Activity.tv_self_points: TextView get() = findViewById(ViewIds.tv_self_points)
val Activity.view_blast: View get() = findViewById(ViewIds.view_blast)
