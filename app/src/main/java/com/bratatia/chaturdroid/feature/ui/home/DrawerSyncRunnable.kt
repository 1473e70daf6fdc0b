/*
 * Brings the drawer toggle's indicator back in step with the drawer each time this runs.
 */
package com.bratatia.chaturdroid.feature.ui.home

class DrawerSyncRunnable(private val drawer : FragmentDrawer) : Runnable {

    override fun run() {
        drawer.drawerToggle!!.syncState()
    }

}
