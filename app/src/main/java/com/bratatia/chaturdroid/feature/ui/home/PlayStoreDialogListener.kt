/*
 * Dialog button handler that opens the app's store listing through the home activity, whichever
 * button is pressed.
 */
package com.bratatia.chaturdroid.feature.ui.home

import android.content.DialogInterface

class PlayStoreDialogListener(

    private val activity: HomeActivity

) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.openUrl("https://play.google.com/store/apps/details?id=com.bratatia.chaturdroid")
    }

}
