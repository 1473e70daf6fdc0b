/*
 * On click, sets the home view model's statusLiveData to Pair(422, false) directly on the main
 * thread.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View

internal class ErrorActionListener(private val owner: ContestHomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.homeViewModel.statusLiveData.value = Pair(422, false)
    }
}
