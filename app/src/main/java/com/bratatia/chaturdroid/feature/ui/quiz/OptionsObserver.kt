/*
 * Rebuilds the answer list each time the observed option map changes: one checkbox per entry,
 * labelled with the option text, tagged with its key, wired to the fragment's shared check
 * listener and coloured by key.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.widget.CheckBox
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Observer
import app.databinding.LayoutIds
import app.resources.DrawableResources
import com.bratatia.chaturdroid.feature.model.QuizOption
import kotlinx.android.synthetic.main.fragment_question_display.*

internal class OptionsObserver(private val fragment: QuestionFragment) : Observer<Map<String, QuizOption>> {
    override fun onChanged(t: Map<String, QuizOption>?) {
        renderOptions(t)
    }

    fun renderOptions(t: Map<String, QuizOption>?) {

        // Clearing first keeps repeated emissions from stacking a second set of boxes; a null map
        // therefore leaves the container empty.
        fragment.optionsContainer.removeAllViews()

        t?.entries?.forEach { op ->
            val optionItem = fragment.layoutInflater.inflate(LayoutIds.question_options_item, fragment.optionsContainer, false)
            val v = optionItem as? CheckBox
            v?.text = op.value.text
            // The key travels in the tag so OptionCheckedListener can report which option was
            // chosen.
            v?.tag = op.key
            v?.setOnCheckedChangeListener(fragment.optionCheckListener)
            fragment.optionsContainer.addView( v )
            (v)?.let {
                // Keys "0" to "3" each get their own colour; any other key, for example "4", falls
                // back to the same sky blue as "1".
                when(op.key){
                    "0" -> {
                        v.background = AppCompatResources.getDrawable(fragment.context!!, DrawableResources.flat_red_btn)
                    }
                    "1" -> {
                        v.background =  AppCompatResources.getDrawable(fragment.context!!, DrawableResources.flat_sky_blue_btn)
                    }
                    "2" -> {
                        v.background =  AppCompatResources.getDrawable(fragment.context!!, DrawableResources.flat_yellow_btn)
                    }
                    "3" -> {
                        v.background = AppCompatResources.getDrawable(fragment.context!!, DrawableResources.flat_purpal_btn)
                    }
                    else -> {
                        v.background = AppCompatResources.getDrawable(fragment.context!!, DrawableResources.flat_sky_blue_btn)
                    }
                }
            }
        }
    }
}
