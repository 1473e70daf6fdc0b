/*
 * A click posts Pair(52, false) to homeViewModel.statusLiveData, and that value is delivered to
 * its observers.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.view.View

class GivenClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.homeViewModel.statusLiveData.value = Pair(52, false)
    }
}
