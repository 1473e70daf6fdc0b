/*
 * Shows the photo chooser bottom sheet from the profile fragment's fragment manager on click. The
 * sheet's callbacks go to the fragment's single photoChooserListener, so the gallery, camera and
 * delete choices are all handled there.
 */
package com.bratatia.chaturdroid.feature.ui.profile

import android.text.TextUtils
import android.view.View
import com.bratatia.photochooser.bottomsheet.ChooserBottomSheetFragment

class ChangePhotoClickListener(private val fragment: ProfileFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Deleting is only offered while a photo is set
        val canDelete = fragment.homeViewModel.userDetailsLiveData.value?.photoUrl != "removed"
            && !TextUtils.isEmpty(fragment.homeViewModel.userDetailsLiveData.value?.photoUrl)
        // If user details or photoUrl are null, canDelete is false. The literal "removed" also
        // counts as having no photo.
        val fragment1 = ChooserBottomSheetFragment.newInstance(canDelete)
        fragment1.listener = fragment.photoChooserListener
        fragment1.show(fragment.requireFragmentManager(), fragment1.tag)
    }
}
