/*
 * On any click, posts the pair (41, false) to the home view model's statusLiveData.
 */
package com.bratatia.chaturdroid.feature.ui.profile

internal class EventClickListener(private val fragment: ProfileFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        fragment.homeViewModel.statusLiveData.postValue(41 to false)
    }
}
