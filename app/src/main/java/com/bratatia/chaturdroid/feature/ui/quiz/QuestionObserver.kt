/*
 * Swaps in a new QuestionFragment whenever a non-null question arrives. First, each fragment the
 * activity's manager holds is removed in its own committed transaction. Then the new fragment
 * replaces whatever sits in the question container.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.databinding.ViewIds
import com.bratatia.chaturdroid.feature.model.Question

class QuestionObserver(private val activity: QuizActivity) : Observer<Question> {
    override fun onChanged(it: Question?) {
        if (it != null) {
            // This clears every fragment the manager holds, including any outside the question
            // container.
            for (fragment: Fragment in activity.supportFragmentManager.fragments) {
                activity.supportFragmentManager?.beginTransaction()?.remove(fragment)
                    ?.commit()
            }
            activity.supportFragmentManager.beginTransaction()
                .replace(ViewIds.question_container, QuestionFragment.newInstance(it)).commit()
        }
    }
}
