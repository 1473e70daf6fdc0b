/*
 * Turns a tap on a drawer row into a selection: the item is looked up by position, its id goes to
 * the drawer's listener, and then the drawer closes.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

class DrawerItemClickListener (

    private val drawer: FragmentDrawer

) : FragmentDrawer.OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        val adapter = drawer.binding.drawerList.adapter
        val item: NavDrawerItem? = when (adapter) {
            is NavDrawerAdapter -> adapter.getItem(position)
            else -> null
        }
        // If the adapter is not a NavDrawerAdapter or the position is out of range, the item is
        // null, so nothing is reported and the drawer stays open.
        item?.let {
            drawer.listener?.onDrawerItemSelected(view, position, item.id)
            drawer.drawerLayout?.closeDrawer(drawer.drawerView!!)
        }
    }

    override fun onItemLongClick(view: View?, position: Int) {}

}
