// The views of layout activity_contest_taken_detail that the code reads, found by id (kotlin-android-extensions' synthetic properties).
package kotlinx.android.synthetic.main.activity_contest_taken_detail

import android.app.Activity
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bratatia.chaturdroid.feature.R
import com.google.android.material.tabs.TabLayout

val Activity.buttonBack get() = findViewById<ImageButton>(R.id.buttonBack)
val Activity.textContestName get() = findViewById<TextView>(R.id.textContestName)
val Activity.textViewPot get() = findViewById<TextView>(R.id.textViewPot)
val Activity.tabLayout get() = findViewById<TabLayout>(R.id.tabLayout)
val Activity.viewPager get() = findViewById<ViewPager>(R.id.viewPager)
