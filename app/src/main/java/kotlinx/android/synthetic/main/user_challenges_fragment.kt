/*
 * Gives fragments the user challenges layout's pager and tabs; view!! throws NullPointerException
 * whenever the fragment has no view.
 */
package kotlinx.android.synthetic.main.user_challenges_fragment

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.ViewIds
import com.google.android.material.tabs.TabLayout

val Fragment.viewPager: ViewPager get() = view!!.findViewById(ViewIds.viewPager)
val Fragment.tabLayout: TabLayout get() = view!!.findViewById(ViewIds.tabLayout)
