// The views of layout activity_contest_details that the code reads, found by id (kotlin-android-extensions' synthetic properties).
package kotlinx.android.synthetic.main.activity_contest_details

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import android.widget.ViewAnimator
import androidx.viewpager.widget.ViewPager
import com.bratatia.chaturdroid.feature.R
import com.google.android.material.tabs.TabLayout

/**
 * Each getter calls findViewById anew on every read and caches nothing. The type is a platform
 * type, so a missing id yields null, which fails only where the view is used.
 */
val Activity.btnDrawer get() = findViewById<ImageButton>(R.id.btnDrawer)
val Activity.mIconView get() = findViewById<ImageView>(R.id.mIconView)
val Activity.mContestNameView get() = findViewById<TextView>(R.id.mContestNameView)
val Activity.mEntryFeeView get() = findViewById<TextView>(R.id.mEntryFeeView)
val Activity.mEndsStarts get() = findViewById<TextView>(R.id.mEndsStarts)
val Activity.mContestTimeView get() = findViewById<TextView>(R.id.mContestTimeView)
val Activity.split get() = findViewById<ViewAnimator>(R.id.split)
val Activity.buttonPlay get() = findViewById<Button>(R.id.buttonPlay)
val Activity.contestDetailsView get() = findViewById<View>(R.id.contestDetailsView)
/**
 * tabLayout and viewPager share their names with properties in other synthetic packages, so
 * importing two such packages makes the names ambiguous.
 */
val Activity.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
/**
 * Unlike the non-null videoView of activity_starting_quiz, this one does no null check.
 */
val Activity.videoView get() = findViewById<VideoView>(R.id.videoView)
