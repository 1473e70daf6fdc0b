/*
 * On any toggle of an option, checked or not, disables every checkbox in the options container,
 * then submits the container's tag and the toggled button's tag.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.bratatia.chaturdroid.feature.R

class OptionCheckedChangeListener(private val activity: ContestRunningActivity) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val childCount = activity.findViewById<LinearLayout>(R.id.optionsContainer).childCount
        // The range includes childCount itself; getChildAt gives null there, and the safe cast
        // also skips non-checkbox children.
        for (i in 0..childCount) {
            val viewChild: View? = activity.findViewById<LinearLayout>(R.id.optionsContainer).getChildAt(i)
            val checkBox: CheckBox? = viewChild as? CheckBox
            checkBox?.isEnabled = false
        }
        activity.getViewModel().submitAnswer(
                activity.findViewById<LinearLayout>(R.id.optionsContainer).tag as? String, buttonView.tag as? String)
    }
}
