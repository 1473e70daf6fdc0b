/*
 * Click listener that sets the owner fragment's selected option LiveData to the pair (21, false).
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View

internal class ContestOption21Listener constructor(private val owner: ContestHomeFragment) : View.OnClickListener {

  override fun onClick(v: View) {
    owner.homeViewModel.selectedOption().value = 21 to false
  }

}
