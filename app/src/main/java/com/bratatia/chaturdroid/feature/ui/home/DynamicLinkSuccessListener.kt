package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnSuccessListener
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity

class DynamicLinkSuccessListener(private val activity: HomeActivity) : OnSuccessListener<com.google.firebase.b.b_2> {

    override fun onSuccess(pendingDynamicLinkData: com.google.firebase.b.b_2?) {

        // Null data means no dynamic link came with the launch. The activity fields are left
        // untouched.
        if (pendingDynamicLinkData == null){
            Log2.verbose("HomeActivity", "getInvitation: no data")
            return
        }

        // Get deep link from result
        val deepLink = pendingDynamicLinkData.a()

        // Extract invite
        val invite = deepLink.getQueryParameter("inviteCode")
        // Absent query parameters store null and overwrite any earlier value.
        activity.pendingUrl = invite
        activity.currentTag = deepLink.getQueryParameter("type")
        activity.challengeId = deepLink.getQueryParameter("cid")

        // Navigation happens only for a challenge_invite that carries a cid. Other types just
        // record the fields.
        if (activity.currentTag == "challenge_invite" && activity.challengeId != null){
            activity.homeViewModel.navigationEvent.a(StartingQuizActivity::class.java)
        }
    }

}
