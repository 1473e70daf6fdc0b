package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

/**
 * Listener for the close button
 *
 * @property activity
 */
internal class CloseClickListener(
    private val activity: ChangeLanguageDialogFragment
) : View.OnClickListener {
    /**
     * Dismisses without calling langListener, so no language is reported.
     */
    override fun onClick(view: View) {
        activity.dismiss()
    }
}
