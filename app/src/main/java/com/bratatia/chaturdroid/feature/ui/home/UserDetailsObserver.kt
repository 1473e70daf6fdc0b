package com.bratatia.chaturdroid.feature.ui.home

import android.view.View
import androidx.lifecycle.Observer
import com.bratatia.chaturdroid.feature.R
import com.bumptech.glide.Glide
import com.bratatia.chaturdroid.feature.model.UserDetails

class UserDetailsObserver(private val drawer: FragmentDrawer) : Observer<UserDetails> {

    /**
     * Null details clear the name and nickname and pass a null URL to Glide.
     */
    override fun onChanged(it: UserDetails?) {
        drawer.getBinding().tvNavUserName.apply {
            this.text = it?.displayName
            // The guideline sits at 8% when the name is hidden and 11% when it is shown.
            this.visibility = if (it?.displayName == null){
                drawer.getBinding().guideline.setGuidelinePercent(0.08F)
                View.GONE
            }else{
                drawer.getBinding().guideline.setGuidelinePercent(0.11F)
                View.VISIBLE
            }
        }
        drawer.getBinding().tvNavNickname.text = it?.nickname

        // A fresh adapter is built on every change, so the menu is rebuilt from current state.
        val adapter = NavDrawerAdapter(drawer.g()!!, drawer.buildMenuItems())
        drawer.getBinding().drawerList.adapter = adapter

        Glide.with(drawer).load(it?.photoUrl)
            .apply(com.bumptech.glide.f.e_2.f().a(R.drawable.ic_def_user)
               .c(R.drawable.ic_def_user))
            .into(drawer.getBinding().ivNavUserPhoto)
    }

}
