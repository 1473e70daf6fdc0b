package com.bratatia.chaturdroid.feature.ui.home

import android.view.View
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.model.UserDetails

class UserDetailsObserver(private val drawer: FragmentDrawer) : Observer<UserDetails> {

    /**
     * Null details clear the name and nickname and pass a null URL to Glide.
     */
    override fun onChanged(it: UserDetails?) {
        drawer.binding.versionText.apply {
            this.text = it?.displayName
            // The guideline sits at 8% when the name is hidden and 11% when it is shown.
            this.visibility = if (it?.displayName == null){
                drawer.binding.startGuideline.setGuidelinePercent(0.08F)
                View.GONE
            }else{
                drawer.binding.startGuideline.setGuidelinePercent(0.11F)
                View.VISIBLE
            }
        }
        drawer.binding.userNameText.text = it?.nickname

        // A fresh adapter is built on every change, so the menu is rebuilt from current state.
        val adapter = NavDrawerAdapter(drawer.activity!!, drawer.buildMenuItems())
        drawer.binding.drawerList.adapter = adapter

        Glide.with(drawer).load(it?.photoUrl)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_def_user)
               .error(R.drawable.ic_def_user))
            .into(drawer.binding.profileImage)
    }

}
