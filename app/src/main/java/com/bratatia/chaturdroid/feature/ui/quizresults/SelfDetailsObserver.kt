/*
 * Fills the result screen's own-player row each time the observed UserDetails changes. The name
 * view shows displayName, or nickname when that is null, and Glide loads the photo URL as a circle
 * into img_self.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.R as CoreR
import com.bumptech.glide.Glide
import com.bratatia.chaturdroid.feature.model.UserDetails

internal class SelfDetailsObserver(
    private val activity: QuizResultActivity
) : Observer<UserDetails> {

    override fun onChanged(userDetails: UserDetails?) {
        activity.findViewById<TextView>(R.id.textViewSelf).text =
                userDetails?.displayName ?: userDetails?.nickname
        // When the details or photoUrl are null, or the load fails, the ic_def_user drawable stays
        // showing, because it is set as both placeholder and error image.
        Glide.with(activity)
                .load(userDetails?.photoUrl)
                .apply(com.bumptech.glide.request.RequestOptions
                        .circleCropTransform()
                        .placeholder(CoreR.drawable.ic_def_user)
                        .error(CoreR.drawable.ic_def_user))
                .into(activity.findViewById<ImageView>(R.id.img_self))
    }
}
