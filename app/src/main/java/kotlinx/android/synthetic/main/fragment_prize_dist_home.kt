// The views of layout fragment_prize_dist_home that the code reads, found by id (kotlin-android-extensions' synthetic properties).
package kotlinx.android.synthetic.main.fragment_prize_dist_home

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bratatia.chaturdroid.feature.R
import com.google.android.material.tabs.TabLayout

val Fragment.tabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
val Fragment.viewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)
