package com.bratatia.chaturdroid.feature.widgets

import android.widget.CompoundButton
import com.bratatia.chaturdroid.feature.application.Log2

/**
 * Keeps a single button of a [FlatRadioGroup] checked by unchecking the previously checked one.
 */
internal class CheckedChangeListener : CompoundButton.OnCheckedChangeListener {

    private val owner: FlatRadioGroup

    constructor(p: FlatRadioGroup) {
        owner = p
    }

    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        Log2.verbose("FlatRadioGroup", button.toString() + " is, checked? : " + checked)

        // Unchecking the old button below calls back into this method; without this guard that
        // call would move selectedId onto the button being unchecked.
        if (owner.updating) {
            // we are in the process of changing the current linked radio button
            return
        } else if (owner.selectedId != -1) {

            owner.updating = true
            for (otherButton in owner.buttons) {
                if (otherButton.id == owner.selectedId) {
                    otherButton.isChecked = false
                    break
                }
            }
            owner.updating = false
        }

        // The new id is taken for both checked and unchecked events that get past the guard.
        if (owner.selectedId != button.id) {
            owner.selectedId = button.id
        }
    }
}
