/*
 * Exposes the starting quiz layout's views as properties of any Activity. Each read runs
 * findViewById again, and the non-null declared types make a missing view throw at the getter.
 */
package kotlinx.android.synthetic.main.activity_starting_quiz

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.databinding.ViewIds

// The views of activity_starting_quiz that the code names, found by id as the Kotlin Android Extensions did.
val Activity.constraintLayoutView: ConstraintLayout get() = findViewById(ViewIds.constraintLayoutView)
val Activity.imageView: ImageView get() = findViewById(ViewIds.imageView)
/**
 * image_opponent, image_self, tv_opponent_name and tv_self_name repeat names from activity_quiz's
 * package, so importing both packages makes them ambiguous.
 */
val Activity.image_opponent: ImageView get() = findViewById(ViewIds.image_opponent)
val Activity.image_self: ImageView get() = findViewById(ViewIds.image_self)
/**
 * Both groups are ConstraintLayout Groups, whose visibility carries over to every view they
 * reference.
 */
val Activity.opponent_friend_group: Group get() = findViewById(ViewIds.opponent_friend_group)
val Activity.opponent_group: Group get() = findViewById(ViewIds.opponent_group)
val Activity.opponent_location: TextView get() = findViewById(ViewIds.opponent_location)
val Activity.tv_bottom_desc: TextView get() = findViewById(ViewIds.tv_bottom_desc)
val Activity.tv_opponent_level: TextView get() = findViewById(ViewIds.tv_opponent_level)
val Activity.tv_opponent_name: TextView get() = findViewById(ViewIds.tv_opponent_name)
val Activity.tv_self_level: TextView get() = findViewById(ViewIds.tv_self_level)
val Activity.tv_self_loc: TextView get() = findViewById(ViewIds.tv_self_loc)
val Activity.tv_self_name: TextView get() = findViewById(ViewIds.tv_self_name)
/**
 * The same name in activity_contest_details's package has a platform type and no null check.
 */
val Activity.videoView: VideoView get() = findViewById(ViewIds.videoView)
val Activity.waiting_friend: Button get() = findViewById(ViewIds.waiting_friend)
