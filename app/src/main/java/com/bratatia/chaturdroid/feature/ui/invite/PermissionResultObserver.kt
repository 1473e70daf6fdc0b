/*
 * Turns a posted permission result into fragment actions: showing the list and importing on a
 * grant, or showing the rationale dialog otherwise.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.view.View
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.helpers.permissions.PermissionResult
import kotlinx.android.synthetic.main.contacts_fragment.*

internal class PermissionResultObserver(
    private val fragment: ContactsFragment
) : Observer<PermissionResult> {

    override fun onChanged(result: PermissionResult?) {
        if (result?.granted == true) {
            Log2.debug("Granted", "Permission granted")
            fragment.tv_empty_contacts_list.visibility = View.GONE
            fragment.viewPager.visibility = View.VISIBLE
            fragment.viewModel.importContacts(fragment.activity)
            // The tabs are built right away, before the import finishes, and are built again when
            // HomeNavigationObserver sees the import complete.
            fragment.setupTabs()
        } else if (result?.neverAskAgain == true) {
            fragment.showPermissionRationale(true)
        } else {
            fragment.showPermissionRationale(false)
        }
    }

}
