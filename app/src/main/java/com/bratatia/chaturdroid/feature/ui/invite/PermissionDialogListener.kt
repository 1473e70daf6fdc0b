/*
 * Handles the Grant button of the permission rationale dialog. It either asks for the permission
 * again or opens this app's details screen in system settings.
 */
package com.bratatia.chaturdroid.feature.ui.invite

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri

internal class PermissionDialogListener(
    private val fragment: ContactsFragment,
    private val grantSettings: Boolean,
    private val packageName: String?
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
        // grantSettings is true after a never-ask-again refusal, because asking again in the app
        // can no longer show the request.
        if (grantSettings) {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            val uri = Uri.fromParts("package", packageName ?: "", null)
            intent.data = uri
            // The 2003 request code is handled in ContactsFragment.onActivityResult, where the
            // permission is checked again.
            fragment.startActivityForResult(intent, 2003)
        } else {
            fragment.viewModel.requestPermission(fragment)
        }
    }
}
