package com.bratatia.chaturdroid.feature.ui.home

import android.widget.CompoundButton
import app.feature.storage.prefs.PreferenceHelper

/**
 * Listener for NotificationToggle Switch
 *
 * @property adapter
 */
internal class NotificationToggleListener(val adapter: NavDrawerAdapter)
    : CompoundButton.OnCheckedChangeListener {
    /**
     * Expects the switch's tag to be its NavDrawerItem. Any other tag makes the as? cast null, and
     * nothing is saved.
     */
    override fun onCheckedChanged(view: CompoundButton, isChecked: Boolean) {
        // Only the notifications item (id=3) stores its switch state
        val item = view.tag as? NavDrawerItem
        if (item?.id == 3) {
            PreferenceHelper.setBoolean(
                adapter.context, PreferenceHelper.KEY_NOTIFICATIONS, isChecked
            )
        }
    }
}
