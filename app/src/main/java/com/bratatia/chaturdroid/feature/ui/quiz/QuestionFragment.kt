/*
 * Shows one quiz question passed in through its arguments and lists its options. The options come
 * back as live data from the activity-scoped RunningQuizViewModel and are drawn by
 * OptionsObserver. Injection happens in onAttach and the question is read in onCreate. The view
 * model is fetched and observed in onActivityCreated, once the view exists.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import com.bratatia.chaturdroid.feature.model.Question
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_question_display.*

class QuestionFragment : Fragment() {
    @Inject
    lateinit var runningQuizModelFactory: ViewModelFactory
    lateinit var runningQuizViewModel: RunningQuizViewModel

    internal var question: Question? = null
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment QuestionFragment.
         */
        fun newInstance(question: Question) =
                QuestionFragment().apply {
                    arguments = Bundle().apply {
                        // The key "QUESTION" must match the one read back in onCreate.
                        putParcelable("QUESTION", question)
                    }
                }
    }

    internal val optionCheckListener = OptionCheckedListener(this)



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            question = it.getParcelable("QUESTION")
        }

    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach makes runningQuizModelFactory available by the time
        // onActivityCreated needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(LayoutIds.fragment_question_display, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoping to the activity returns the same RunningQuizViewModel instance QuizActivity
        // created, so answers saved here reach its observers.
        runningQuizViewModel = activity?.let { act ->
            ViewModelProviders.of(act, runningQuizModelFactory)[RunningQuizViewModel::class.java]
        }!!
        tv_question.text = question?.text
        optionsContainer.removeAllViews()
        runningQuizViewModel.submitting
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a question
        // with no options posts an empty collection.
        runningQuizViewModel.postResults(question?.options.orEmpty()).observe(viewLifecycleOwner, OptionsObserver(this))
    }



    override fun onDestroyView() {

        super.onDestroyView()
    }


}
