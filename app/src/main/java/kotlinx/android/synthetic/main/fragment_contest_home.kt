// The views of layout fragment_contest_home that the code reads, found by id (kotlin-android-extensions' synthetic properties).
package kotlinx.android.synthetic.main.fragment_contest_home

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.bratatia.chaturdroid.feature.R
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout

/**
 * Each read searches the view again. requireView throws IllegalStateException whenever the
 * fragment has no view, before onCreateView returns one or after the view is destroyed, so these
 * getters work only while the view exists.
 */
val Fragment.viewPager get() = requireView().findViewById<ViewPager>(R.id.viewPager)
/**
 * tabLayout and viewPager are also declared for Fragment in fragment_prize_dist_home's package, so
 * using them with both packages imported is ambiguous.
 */
val Fragment.tabLayout get() = requireView().findViewById<TabLayout>(R.id.tabLayout)
/**
 * The types are platform types, so a missing id gives null here without a check.
 */
val Fragment.inviteAndEarn_btn get() = requireView().findViewById<Button>(R.id.inviteAndEarn_btn)
val Fragment.buttonCoins get() = requireView().findViewById<Button>(R.id.buttonCoins)
val Fragment.buttonMoney get() = requireView().findViewById<Button>(R.id.buttonMoney)
val Fragment.button_earn_more get() = requireView().findViewById<Button>(R.id.button_earn_more)
val Fragment.adView get() = requireView().findViewById<AdView>(R.id.adView)
val Fragment.notificationContainer get() = requireView().findViewById<LinearLayout>(R.id.notificationContainer)
val Fragment.announcementCard get() = requireView().findViewById<LinearLayout>(R.id.announcementCard)
val Fragment.announcementTitle get() = requireView().findViewById<TextView>(R.id.announcementTitle)
val Fragment.announcementMsg get() = requireView().findViewById<TextView>(R.id.announcementMsg)
val Fragment.announcementImage get() = requireView().findViewById<ImageView>(R.id.announcementImage)
val Fragment.closeAnnouncement get() = requireView().findViewById<ImageView>(R.id.closeAnnouncement)
