/*
 * Shows the challenges the user has received. After Dagger injection in onCreate,
 * onActivityCreated gets the activity-scoped ChallengesViewModel and attaches a
 * ReceivedChallengesObserver to its notificationLiveData. That observer fills the list and passes
 * topicSelectedListener to the adapter, so accept and dismiss clicks reach QuizStartListener.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.model.Challenge
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ReceivedChallengesFragment : Fragment() {
  @Inject lateinit var userChallengesVMFactory: UserChallengesViewModelFactory

  lateinit var userChallengesViewModel: ChallengesViewModel

  /**
   * Created lazily once per fragment, so all adapters built for this fragment share one
   * QuizStartListener.
   */
  internal val topicSelectedListener: ChallengeAcceptListener by lazy {
    QuizStartListener(this)
  }

  companion object {
    fun newInstance() = ReceivedChallengesFragment()
  }

  /**
   * Callback contract for the two row buttons; each call receives the row's Challenge.
   */
  interface ChallengeAcceptListener {
    fun onDismissClick(challenge: Challenge)
    fun onAcceptClick(challenge: Challenge)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.received_challenges_fragment, container, false)


  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    userChallengesViewModel =
      ViewModelProviders.of(activity!!, userChallengesVMFactory).get(ChallengesViewModel::class.java)
    observeChallenges()
  }

  private fun observeChallenges() {
    userChallengesViewModel =
      ViewModelProviders.of(activity!!, userChallengesVMFactory).get(ChallengesViewModel::class.java)
    with(userChallengesViewModel.notificationLiveData) {
      // Observing with viewLifecycleOwner stops updates when the view is destroyed, so the
      // observer's requireView calls have a view to work with.
      observe(viewLifecycleOwner, ReceivedChallengesObserver(this@ReceivedChallengesFragment))
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
