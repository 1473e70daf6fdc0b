/*
 * Shows the challenges the user has sent and lets the user remind an opponent by opening a
 * WhatsApp share. After Dagger injection in onCreate, onActivityCreated gets the activity-scoped
 * ChallengesViewModel and attaches a GivenChallengesObserver to its countLiveData. That observer
 * builds the list and reaches back into this fragment for the contact repository and
 * remindClickListener. A remind click on a row goes through RemindClickForwarder to
 * shareOnWhatsApp.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.data.sync.ContactRepository
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class GivenChallengesFragment : Fragment() {
  @Inject
  lateinit var userChallengesVMFactory: UserChallengesViewModelFactory

  lateinit var userChallengesViewModel: ChallengesViewModel

  @Inject
  lateinit var contactsRepository: ContactRepository

  /**
   * Created on first use, so every adapter built by the observer gets the same forwarder tied to
   * this fragment.
   */
  internal val remindClickListener: RemindClickListener by lazy {
    RemindClickForwarder(this)
  }

  companion object {
    fun newInstance() = GivenChallengesFragment()
  }

  interface RemindClickListener {
    fun onRemindClick(challenge: Challenge)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection happens before super.onCreate, so the factory and repository exist before any
    // later lifecycle step reads them.
    AndroidSupportInjection.inject(this)
    super.onCreate(savedInstanceState)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.given_challenges_fragment, container, false)

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Scoped to the activity, so fragments in the same activity that use this factory get the same
    // ViewModel instance. The fragment must be attached, or activity!! throws.
    userChallengesViewModel =
      ViewModelProviders.of(activity!!, userChallengesVMFactory).get(ChallengesViewModel::class.java)
    observeChallenges()
  }

  private fun observeChallenges() {
    userChallengesViewModel =
      ViewModelProviders.of(activity!!, userChallengesVMFactory).get(ChallengesViewModel::class.java)
    with(userChallengesViewModel.countLiveData) {
      // The fragment's view is the lifecycle owner, so snapshots arrive only while the view is active.
      observe(viewLifecycleOwner, GivenChallengesObserver(this@GivenChallengesFragment))
    }
  }

  fun shareOnWhatsApp(challenge: Challenge) {
    val score = challenge.challenger?.points ?: 0L
    val topic = challenge.topicTag
    val link = challenge.inviteLink
    // A phone number adds a query parameter: for example, phoneNumber 123 gives "phone=123&".
    // Without a number the share opens with no recipient chosen.
    val phone = challenge.challenged?.phoneNumber?.let{ "phone=${it}&"} ?: ""
    val shareContentText = getString(R.string.challenge_friend_msg, score, topic, link)
    // The message is URI-encoded, so spaces and & in the topic or link cannot break the query
    // string.
    val uri =
      Uri.parse("whatsapp://send?${phone}text=${Uri.encode(shareContentText)}&source=Chatur&data=Chatur")

    val i = Intent(Intent.ACTION_VIEW)
    i.data = uri
    // Checking for a handler first avoids ActivityNotFoundException when WhatsApp is not
    // installed; in that case the tap only writes a log line.
    if (i.resolveActivity(activity?.packageManager) != null) {
      startActivity(i)
    } else {
      Log2.verbose("TAG", "No Intent available to handle action")
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
