/*
 * Turns each Firestore query snapshot of sent challenges into the RecyclerView contents of a
 * GivenChallengesFragment. Each document is mapped to a Challenge. When the opponent has no name
 * but does have a phone number, a background contact lookup fills in displayName and then
 * refreshes the list on the main thread. The fragment's view must exist when a snapshot arrives,
 * because requireView throws otherwise.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils
import com.google.firebase.firestore.QuerySnapshot
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.widgets.GridSpacingItemDecoration
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class GivenChallengesObserver(private val fragment: GivenChallengesFragment) :
  Observer<Any?> {
  override fun onChanged(it: Any?) {
    // Any value that is not a QuerySnapshot throws ClassCastException.
    val value = it as QuerySnapshot
    val mapper = DocumentSnapshotMapper.of(Challenge::class.java)
    val challenges = value.documents.map { d ->
      val challenge = mapper.apply(d)
      if (challenge.challenged?.displayName == null && challenge.challenged?.nickname == null && challenge.challenged?.phoneNumber != null) {
        // The mapped object is returned at once. displayName is written into that same object
        // later, on the main thread, and the list is then refreshed.
        fragment.doAsync { // Contact lookup runs off the main thread
          // Update Name
          val name = challenge.challenged?.phoneNumber?.let { p -> fragment.contactsRepository.getContactName(p) }
          uiThread {
            challenge.challenged?.displayName = name
            // The safe call skips the refresh if the view was destroyed while the lookup ran.
            fragment.view?.findViewById<RecyclerView>(R.id.rv_challenges)?.adapter?.notifyDataSetChanged()
          }
        }
      }
      challenge
    }
    // An empty snapshot shows the no-data text and removes the list from the layout; otherwise the
    // reverse.
    if (challenges.isEmpty()) {
      fragment.requireView().findViewById<TextView>(R.id.tv_no_data).apply {
        visibility = View.VISIBLE
      }
      fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenges).apply {
        visibility = View.GONE
      }
    } else {
      fragment.requireView().findViewById<TextView>(R.id.tv_no_data).apply {
        visibility = View.GONE
      }
      fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenges).apply {
        visibility = View.VISIBLE
      }
    }
    // A new layout manager and adapter are installed on every snapshot, which replaces the whole
    // list.
    fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenges).apply {
      layoutManager = GridLayoutManager(
        context,
        1,
        RecyclerView.VERTICAL,
        false
      )
      // Without this guard each snapshot would add another decoration, and the spacing would grow
      // each time.
      if (itemDecorationCount == 0) addItemDecoration(
        GridSpacingItemDecoration(2, AppUtils.dpToPxWithContext(2, context), true)
      )
      itemAnimator = DefaultItemAnimator()
      adapter = ChallengesAdapter(challenges, fragment.remindClickListener)
    }
  }
}
