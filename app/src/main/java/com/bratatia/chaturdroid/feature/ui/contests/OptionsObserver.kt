package com.bratatia.chaturdroid.feature.ui.contests

import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R as CoreR
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.ContestOption

class OptionsObserver(private val activity: ContestRunningActivity) : Observer<List<ContestOption>> {
    override fun onChanged(options: List<ContestOption>?) {
        renderOptions(options)
    }

    /**
     * Clearing first means each new list replaces the shown options instead of adding to them; a
     * null list leaves the container empty.
     */
    fun renderOptions(options: List<ContestOption>?) {
        activity.findViewById<LinearLayout>(R.id.optionsContainer).removeAllViews()
        options?.let { it.shuffled() }?.forEachIndexed { index, contestOption ->
            val option = activity.layoutInflater.inflate(
                    R.layout.question_options_item, activity.findViewById<LinearLayout>(R.id.optionsContainer), false) as? CheckBox
            option?.text = contestOption.text
            // The option id stored here is read back as the answer by OptionCheckedChangeListener.
            option?.tag = contestOption.id
            // All options share the activity's listener, which disables every option once one
            // changes.
            option?.setOnCheckedChangeListener(activity.checkedListener)
            activity.findViewById<LinearLayout>(R.id.optionsContainer).addView(option)
            // Options one to four get distinct backgrounds; the fifth and later reuse the second
            // option's sky blue.
            when (index) {
                0 -> option?.background = ContextCompat.getDrawable(activity, CoreR.drawable.flat_red_btn)
                1 -> option?.background = ContextCompat.getDrawable(activity, CoreR.drawable.flat_sky_blue_btn)
                2 -> option?.background = ContextCompat.getDrawable(activity, CoreR.drawable.flat_yellow_btn)
                3 -> option?.background = ContextCompat.getDrawable(activity, CoreR.drawable.flat_purpal_btn)
                else -> option?.background = ContextCompat.getDrawable(activity, CoreR.drawable.flat_sky_blue_btn)
            }
        }
    }
}
