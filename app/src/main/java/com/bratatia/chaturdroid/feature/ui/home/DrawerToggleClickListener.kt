/*
 * On a click, reports a selection with position and id both set to -1 to the drawer's listener,
 * then closes the drawer.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

class DrawerToggleClickListener(

			private val drawer: FragmentDrawer

		) : View.OnClickListener{
	override fun onClick(view: View) {
		drawer.listener?.onDrawerItemSelected(view, -1, -1)
		drawer.drawerLayout?.closeDrawer(drawer.drawerView!!)
	}

}
