/*
 * On tap, posts a fixed pair to the home view model's status stream through postValue.
 */
package com.bratatia.chaturdroid.feature.ui.ledger

import android.view.View

internal class NotificationClickListener(private val fragment: CoinsFragment) :
        View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.homeViewModel.statusLiveData.postValue(Pair(42, false))
    }
}
