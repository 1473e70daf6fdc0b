/*
 * On click, posts Pair(21, false) to the shared home view model's statusLiveData.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.view.View

class CoinsClickListener(private val fragment:JoinCommunityFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeViewModel.statusLiveData.postValue(Pair(21, false))
    }

}
