/*
 * A pager adapter backed by two parallel lists. addFragment appends a fragment and its title
 * together, so index i names the same page in both lists and the page count follows the fragment
 * list.
 */
package com.bratatia.chaturdroid.feature.ui.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class TitledFragmentPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /** The page's fragment, or null past the last page. */
    fun getFragment(position: Int) = fragments.getOrNull(position)

    /**
     * Past the last page this throws, where getFragment returns null.
     */
    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * Like getItem, this throws for a position with no added page.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
