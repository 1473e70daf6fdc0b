package com.bratatia.chaturdroid.feature.ui.topics

import android.view.View

// Forwards the notification bell click to the home view model
internal class NotificationClickListener(private val fragment: TopicsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // postValue delivers the pair to observers on the main thread, whatever thread calls it.
        fragment.homeViewModel.statusLiveData.postValue(Pair(42, false))
    }
}
