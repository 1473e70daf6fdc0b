/*
 * On click, posts Pair(22, false) to the shared home view model's statusLiveData.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.view.View

class MoneyClickListener(private val fragment:JoinCommunityFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.homeViewModel.statusLiveData.postValue(Pair(22, false))
    }

}
