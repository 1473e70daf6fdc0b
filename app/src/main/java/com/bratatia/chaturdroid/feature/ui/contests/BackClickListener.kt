/*
 * Routes clicks on its view to the result activity's back handling.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.view.View

class BackClickListener(private val activity: ContestResultActivity) : View.OnClickListener {
  override fun onClick(view: View) {
    activity.onBackPressed()
  }
}
