/*
 * Shows the outcome of one answered question: its text, a tick or error icon, an optional report
 * icon and one row per option. The factory packs the data into the arguments bundle, onCreate
 * reads it back, and onActivityCreated renders it once the view exists. The tick shows when the
 * submitted options match the correct answers. Option rows are green if correct, red otherwise, or
 * gray when no one picked them and they are wrong. Left and right arrows mark the player's picks
 * and the others' picks.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import app.resources.DrawableResources
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.messaging.AppUtils
import app.messaging.sameContentWith
import com.bratatia.chaturdroid.feature.model.Question
import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import java.util.ArrayList

class QuestionResultFragment : Fragment() {

    /**
     * Each field is null until onCreate reads the arguments and stays null if none were set, so
     * the rendering code treats every one as optional.
     */
    private var question: Question? = null
    private var result: QuestionResult? = null
    private var lastSubmittedOptions: List<String>? = null

    /**
     * Builds the fragment with its data in the arguments bundle, which the framework keeps when
     * the fragment is recreated. The keys must match those read in onCreate.
     */
    companion object Factory {
        fun newInstance(
            question: Question?,
            result: QuestionResult?,
            lastSubmittedOption: List<String>
        ): QuestionResultFragment {
            val fragment = QuestionResultFragment()
            val bundle = Bundle()
            bundle.putParcelable("arg_question", question)
            bundle.putParcelable("arg_result", result)
            // Copied into an ArrayList because Bundle stores string lists only as that type.
            bundle.putStringArrayList("arg_options", ArrayList(lastSubmittedOption))
            fragment.arguments = bundle
            return fragment

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(LayoutIds.fragment_question_result,container,false)




    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<TextView>(ViewIds.tv_question).text = question?.text
        // Cleared first so option rows are never added on top of any already in the container.
        requireView().findViewById<LinearLayout>(ViewIds.options_result_container).removeAllViews()
        // Null when no submitted options are stored. Only true selects the tick icon, so null
        // counts as a wrong answer.
        val isAnswerCorrect =
            lastSubmittedOptions?.sameContentWith(result?.correctAnswers)
        if (isAnswerCorrect == true) {
            requireView().findViewById<ImageView>(ViewIds.image_result).setImageDrawable(AppCompatResources.getDrawable(context!!, DrawableResources.ic_checked))
        } else {
            requireView().findViewById<ImageView>(ViewIds.image_result).setImageDrawable(AppCompatResources.getDrawable(context!!, DrawableResources.ic_error))
        }
        val versionCode = AppUtils.getVersionCode(activity)
        val baseActivity = activity as? BaseActivity
        val remoteConfig = baseActivity?.remoteConfig
        // The report icon shows only when the version code is strictly above this threshold, which
        // is 0 without a BaseActivity or remote config. Version 13 against threshold 12 shows it;
        // 12 against 12 hides it.
        val minVersion = remoteConfig?.getLong("enable_reporting_above_version_code") ?: 0L
        if (versionCode > minVersion) {
            requireView().findViewById<ImageView>(ViewIds.imageReport).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(ViewIds.imageReport).visibility = View.GONE
        }
        // Options are walked as map entries: the key is what the answer lists hold, and the value
        // supplies the button text.
        question?.options?.forEach {
            val optionView = layoutInflater.inflate(
                LayoutIds.question_options_result_item,
                requireView().findViewById<LinearLayout>(ViewIds.options_result_container),
                false
            )
            optionView.findViewById<Button>(ViewIds.button_option).text = it.value.text
            requireView().findViewById<LinearLayout>(ViewIds.options_result_container).addView(optionView)
            // The left arrow marks the player's own pick and the right arrow marks picks by
            // others. Both get icons that match the option's correctness.
            optionView.findViewById<ImageView>(ViewIds.image_pointer_left).visibility =
                if (lastSubmittedOptions?.contains(it.key) == true) View.VISIBLE else View.GONE
            optionView.findViewById<ImageView>(ViewIds.image_pointer_right).visibility =
                if (result?.othersAnswers?.contains(it.key) == true) View.VISIBLE else View.GONE
            // Correct options turn green with green arrows whoever picked them; every other option
            // starts red with red arrows.
            if (result?.correctAnswers?.contains(it.key) == true) {
                optionView.findViewById<Button>(ViewIds.button_option).background =
                    AppCompatResources.getDrawable(context!!, DrawableResources.flat_green_btn)

                optionView.findViewById<ImageView>(ViewIds.image_pointer_left).setImageDrawable(
                    AppCompatResources.getDrawable(
                        context!!,
                        DrawableResources.ic_answer_arrow_left_correct
                    )
                )
                optionView.findViewById<ImageView>(ViewIds.image_pointer_right).setImageDrawable(
                    AppCompatResources.getDrawable(
                        context!!,
                        DrawableResources.ic_answer_arrow_right_correct
                    )
                )
            } else {
                optionView.findViewById<Button>(ViewIds.button_option).background =
                    AppCompatResources.getDrawable(context!!, DrawableResources.flat_red_btn)
                optionView.findViewById<ImageView>(ViewIds.image_pointer_left).setImageDrawable(
                    AppCompatResources.getDrawable(
                        context!!,
                        DrawableResources.ic_answer_arrow_left_wrong
                    )
                )

                optionView.findViewById<ImageView>(ViewIds.image_pointer_right).setImageDrawable(
                    AppCompatResources.getDrawable(
                        context!!,
                        DrawableResources.ic_answer_arrow_right_wrong
                    )
                )
            }
            // Options chosen by nobody and not correct are shown neutral
            if (lastSubmittedOptions?.contains(it.key) != true && result?.othersAnswers?.contains(it.key) != true && result?.correctAnswers?.contains(it.key) != true) {
                // Overrides the red set above, so a wrong option stays red only when the player or
                // someone else picked it.
                optionView.findViewById<Button>(ViewIds.button_option).background =
                    AppCompatResources.getDrawable(context!!, DrawableResources.flat_gray_btn)
            }
        }
    }


    /**
     * Runs before the view is created, so the fields are filled by the time onActivityCreated
     * renders them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            question = it.getParcelable("arg_question")
            result = it.getParcelable("arg_result")
            lastSubmittedOptions = it.getStringArrayList("arg_options")
        }
    }


}
