package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

/**
 * Listener for the Punjabi language button
 *
 * @property activity
 */
internal class PunjabiClickListener(
    private val activity: ChangeLanguageDialogFragment
) : View.OnClickListener {
    /**
     * Reports "pa", the code onViewCreated checks, then closes. With no listener set, it only
     * closes.
     */
    override fun onClick(view: View) {
        activity.langListener?.onLanguageSelected("pa")
        activity.dismiss()
    }
}
