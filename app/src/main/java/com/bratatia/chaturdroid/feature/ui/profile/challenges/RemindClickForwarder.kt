/*
 * Sends every remind click to the owning fragment's shareOnWhatsApp.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import com.bratatia.chaturdroid.feature.model.Challenge

class RemindClickForwarder(private val owner: GivenChallengesFragment) :
  GivenChallengesFragment.RemindClickListener {
  override fun onRemindClick(item: Challenge) {
    owner.shareOnWhatsApp(item)
  }
}
