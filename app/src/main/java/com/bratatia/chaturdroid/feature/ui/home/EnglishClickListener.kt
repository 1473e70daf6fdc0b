package com.bratatia.chaturdroid.feature.ui.home

import android.view.View

/**
 * Listener for the English language button
 *
 * @property activity
 */
internal class EnglishClickListener(
    private val activity: ChangeLanguageDialogFragment
) : View.OnClickListener {
    /**
     * Reports "en", the code onViewCreated checks, then closes. With no listener set, it only
     * closes.
     */
    override fun onClick(view: View) {
        activity.langListener?.onLanguageSelected("en")
        activity.dismiss()
    }
}
