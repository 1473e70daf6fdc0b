/*
 * Handles a tap on a contest. A paid contest opens the GetProFragment dialog. Any other contest
 * opens a details screen, chosen by whether the user's profile lists it as taken. That screen is
 * started for result with code 1022, which ContestsFragment.onActivityResult matches.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.content.Intent
import android.os.Parcelable
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestDetailsActivity
import com.bratatia.chaturdroid.feature.ui.contests.details.ContestTakenDetailActivity
import com.bratatia.chaturdroid.feature.ui.contests.details.GetProFragment

class ContestItemClickHandler(private val fragment: ContestsFragment): ContestsFragment.ContestClickListener  {
    override fun onContestSelected(item: ContestModel) {
        // A null paid flag counts as free.
        if(item.paid == true) {
            val getProDialogFragment = GetProFragment.FACTORY.newInstance()
            val ft = fragment.getChildFragmentManager().beginTransaction()
            val prev = fragment.getChildFragmentManager().findFragmentByTag("getProDialog")
            // Removing an earlier dialog with the same tag in the same transaction stops a second
            // tap from stacking two dialogs; show commits the transaction.
            if (prev != null) {
                ft.remove(prev)
            }
            ft.addToBackStack(null)
            getProDialogFragment.show(ft, "getProDialog")
        } else {
            // If the profile has not loaded yet, both ids go out as null and the contest opens in
            // ContestDetailsActivity.
            val userProfileData: UserDetails? = fragment.homeViewModel.userDetailsLiveData.value
            val didUserTakenQuiz: Boolean? = userProfileData?.contestsTaken?.contains(item.id)

            var intent = Intent(fragment.context, ContestDetailsActivity::class.java)
            if (didUserTakenQuiz == true) {
                intent = Intent(fragment.context, ContestTakenDetailActivity::class.java)
            }
            intent.putExtra("arg_community_id", userProfileData?.communityId)
            intent.putExtra("arg_user_id", userProfileData?.id)
            intent.putExtra("arg_contest", item as Parcelable)
            fragment.startActivityForResult(intent, 1022)
        }
    }
}
