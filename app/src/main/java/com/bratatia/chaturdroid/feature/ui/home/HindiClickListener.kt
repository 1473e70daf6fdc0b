package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

/**
 * Listener for the Hindi language button
 *
 * @property activity
 */
internal class HindiClickListener(
    private val activity: ChangeLanguageDialogFragment
) : View.OnClickListener {
    /**
     * Reports "hi", the code onViewCreated checks, then closes. With no listener set, it only
     * closes.
     */
    override fun onClick(view: View) {
        activity.langListener?.onLanguageSelected("hi")
        activity.dismiss()
    }
}
