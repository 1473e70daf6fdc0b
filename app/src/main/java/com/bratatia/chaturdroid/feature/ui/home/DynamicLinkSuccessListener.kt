/*
 * Handles a resolved dynamic link by copying its query parameters into the home activity's fields.
 * For a challenge invite, it also asks the view model to open the quiz start screen. If the result
 * is null or has no link, the method returns early and leaves the fields unchanged.
 */
package com.bratatia.chaturdroid.feature.ui.home

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.ui.challenge.StartingQuizActivity

class DynamicLinkSuccessListener(private val activity: HomeActivity) : OnSuccessListener<PendingDynamicLinkData?> {

    override fun onSuccess(pendingDynamicLinkData: PendingDynamicLinkData?) {

        if (pendingDynamicLinkData == null){
            Log2.verbose("HomeActivity", "getInvitation: no data")
            return
        }

        // Get deep link from result
        val deepLink = pendingDynamicLinkData.link ?: return

        // Extract invite
        val invite = deepLink.getQueryParameter("inviteCode")
        // A parameter missing from the link is stored as null and overwrites any earlier value.
        activity.pendingUrl = invite
        activity.currentTag = deepLink.getQueryParameter("type")
        activity.challengeId = deepLink.getQueryParameter("cid")

        // Both checks must pass. For example, type=challenge_invite with no cid sets the fields
        // but starts no navigation.
        if (activity.currentTag == "challenge_invite" && activity.challengeId != null){
            activity.homeViewModel.navigationLiveData.value = StartingQuizActivity::class.java
        }
    }

}
