/*
 * Reacts to any answer box changing state by disabling every box in the options container, so no
 * second answer can be picked, then saves the box's tag as the chosen option key for the
 * fragment's question.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import kotlinx.android.synthetic.main.fragment_question_display.*

internal class OptionCheckedListener(private val fragment: QuestionFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        val count:Int = fragment.optionsContainer.childCount
        for (i in 0..count) {
            val child:View?  = fragment.optionsContainer.getChildAt(i) // get child at particular position
            val v = child as? CheckBox
            v?.isEnabled = false;
        }
        fragment.runningQuizViewModel.saveAnswer(fragment.question?.id,buttonView.tag as? String)
    }
}
