/*
 * Handles the buttons on received-challenge rows. Dismiss does nothing, and accept opens
 * StartingQuizActivity with the challenge id.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity

class QuizStartListener(private val owner: ReceivedChallengesFragment) :
  ReceivedChallengesFragment.ChallengeAcceptListener {
  override fun onDismissClick(challenge: Challenge) {
    // Dismissing a challenge does nothing here.
  }

  override fun onAcceptClick(item: Challenge) {
    Intent(owner.activity, StartingQuizActivity::class.java).apply {
      putExtra("extra_challenge_id", item.id)
      // Scene transition options exist only on API 21 and above; below that the bundle is null and
      // the activity starts without them.
      val bundle: Bundle? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        ActivityOptions.makeSceneTransitionAnimation(owner.activity).toBundle()
      } else null
      owner.startActivity(this, bundle)
    }
  }

}
