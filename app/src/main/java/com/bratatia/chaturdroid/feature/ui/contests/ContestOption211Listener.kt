/*
 * Click listener that sets the owner fragment's selected option LiveData to the pair (211, false).
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View

internal class ContestOption211Listener constructor(private val owner: ContestHomeFragment) : View.OnClickListener {

  override fun onClick(v: View) {
    owner.homeViewModel.selectedOption().value = 211 to false
  }

}
