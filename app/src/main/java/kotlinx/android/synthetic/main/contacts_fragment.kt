// The synthetic view properties of layout contacts_fragment, as Kotlin Android Extensions made them.
package kotlinx.android.synthetic.main.contacts_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.databinding.ViewIds
import com.google.android.material.tabs.TabLayout

val Fragment.tv_empty_contacts_list: TextView get() = view!!.findViewById(ViewIds.tv_empty_contacts_list)
val Fragment.viewPager: ViewPager get() = view!!.findViewById(ViewIds.viewPager)
val Fragment.tabLayout: TabLayout get() = view!!.findViewById(ViewIds.tabLayout)
