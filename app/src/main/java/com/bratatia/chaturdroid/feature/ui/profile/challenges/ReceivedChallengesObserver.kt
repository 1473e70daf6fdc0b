/*
 * Turns each Firestore query snapshot of received challenges into the RecyclerView contents of a
 * ReceivedChallengesFragment. Documents are mapped to Challenge objects as they are, with no
 * contact lookup. The observer then toggles between the no-data text and the list, and installs a
 * fresh ChallengeAdapter wired to the fragment's accept listener.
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

class ReceivedChallengesObserver(private val fragment: ReceivedChallengesFragment) :
  Observer<Any?> {
  override fun onChanged(it: Any?) {
    // A value of any other type throws ClassCastException.
    val value = it as QuerySnapshot
    val mapper = DocumentSnapshotMapper.of(Challenge::class.java)

    val challenges: List<Challenge> = value.documents.map { d ->
      mapper.apply(d)
    }
    // With zero documents only the no-data text shows; the list is set to GONE so it takes no
    // space.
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
    fragment.requireView().findViewById<RecyclerView>(R.id.rv_challenges).apply {
      layoutManager = GridLayoutManager(
        context,
        1,
        RecyclerView.VERTICAL,
        false
      )
      // The count check keeps the spacing decoration from being added again on each later
      // snapshot.
      if (itemDecorationCount == 0) addItemDecoration(
        GridSpacingItemDecoration(2, AppUtils.dpToPxWithContext(2, context), true)
      )
      itemAnimator = DefaultItemAnimator()
      adapter = ChallengeAdapter(challenges, fragment.topicSelectedListener)
    }
  }
}
