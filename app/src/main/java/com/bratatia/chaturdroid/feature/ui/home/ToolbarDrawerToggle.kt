/*
 * Drawer toggle that refreshes the options menu when the drawer finishes opening or closing. Each
 * override calls the superclass first, so the base indicator handling still runs.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.legacy.app.ActionBarDrawerToggle

class ToolbarDrawerToggle(

							private val drawer: FragmentDrawer,
							private val toolbar : Toolbar,
							private val drawerLayout: DrawerLayout,

							activity: Activity,
							drawerLayout2: DrawerLayout,
							openDrawerContentDescRes: Int,
							drawerOpenRes: Int,
							drawerCloseRes: Int

	): ActionBarDrawerToggle(activity, drawerLayout2, openDrawerContentDescRes, drawerOpenRes, drawerCloseRes) {

	override fun onDrawerOpened(drawerView: View) {
		super.onDrawerOpened(drawerView)
		drawer.activity?.invalidateOptionsMenu()
	}

	override fun onDrawerClosed(drawerView: View) {
		super.onDrawerClosed(drawerView)
		drawer.activity?.invalidateOptionsMenu()
	}

	// Fade the toolbar while the drawer slides
	override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
		super.onDrawerSlide(drawerView, slideOffset)
		// slideOffset runs from 0 to 1, so alpha falls from 1 when closed to 0.5 when fully open.
		// For example, at 0.5 it is 1 - 0.25 = 0.75.
		toolbar.alpha = 1 - slideOffset / 2
	}

}
