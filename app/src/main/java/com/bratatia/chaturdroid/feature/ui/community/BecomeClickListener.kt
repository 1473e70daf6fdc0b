/*
 * On click, finishes the hosting activity with RESULT_OK and an Intent carrying extra
 * "arg_display_fragment" set to 31, returned to its caller.
 */
package com.bratatia.chaturdroid.feature.ui.community

import android.app.Activity
import android.content.Intent
import android.view.View

class BecomeClickListener(private val fragment:JoinCommunityLeaderFragment): View.OnClickListener {
    override fun onClick(v: View?) {
        val result = Intent()
        result.putExtra("arg_display_fragment", 31)
        // Both calls are skipped if the fragment is detached, since activity is then null.
        fragment.activity?.setResult(Activity.RESULT_OK, result)
        fragment.activity?.finish()
    }

}
