package com.bratatia.chaturdroid.feature.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioButton
import androidx.constraintlayout.widget.ConstraintHelper
import androidx.constraintlayout.widget.ConstraintLayout
import com.bratatia.chaturdroid.feature.application.Log2

/**
 * A flat radio-group replacement for [RadioGroup] which doesn't force a layout though a
 * nested child container.
 *
 * NOTE: Views which participate in this group must have a [RadioButton] nature
 * NOTE: Checking one of them unchecks the previously checked one.
 * See [CheckedChangeListener]
 */
class FlatRadioGroup : ConstraintHelper {

    /**
     * While this is true and we're changing the linked radio-button the received state will be ignored
     */
    internal var updating: Boolean = false
    /**
     * Filled in updatePreLayout() with only the referenced views that are RadioButtons; any other view id is
     * skipped and never joins the group.
     */
    internal val buttons = ArrayList<RadioButton>()

    /**
     * A view id of one of our linked [buttons].
     * If this numeric id is not "-1" it represents the linked [RadioButton]'s id that is currently checked
     */
    internal var selectedId: Int = -1

    private val checkListener = CheckedChangeListener(this)

    /**
     * Null when nothing is selected, or when selectedId matches no linked button.
     */
    var currentSelection: RadioButton?
        get() {
            buttons.forEach {
                if (it.id == selectedId) {
                    return it
                }
            }
            return null
        }
        set(btn) {

            // With no buttons linked yet the listener is not attached, so the id is recorded
            // directly and no other button gets unchecked.
            if (buttons.isEmpty()) {
                btn?.apply {
                    selectedId = id
                    isChecked = true
                }
            } else {
                buttons.forEach {

                    val id = it.id

                    if (btn != null && id == btn.id) { // look for the radio button with the id of "btn"
                        // Checking fires CheckedChangeListener, which unchecks the previous
                        // selection and sets selectedId; a null btn or an unlinked id leaves
                        // everything unchanged.
                        it.isChecked = true
                        selectedId = it.id
                        return
                    }
                }
            }
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override fun updatePreLayout(container: ConstraintLayout) {

        for (i in 0 until mCount) {

            val viewId = mIds[i]
            Log2.verbose("FlatRadioGroup", viewId.toString())

            container.getViewById(viewId)?.apply {
                if (this is RadioButton) {

                    buttons.add(this)
                    // One shared listener on every button is what keeps a single selection across
                    // the group.
                    setOnCheckedChangeListener(checkListener)

                }
            }
        }

    }

    override fun init(set: AttributeSet?) {
        super.init(set)
        mUseViewMeasure = false
    }

    override fun updatePostLayout(layout: ConstraintLayout?) {

        val params = layoutParams as androidx.constraintlayout.widget.ConstraintLayout.LayoutParams
        params.height = 0
        params.width = 0
    }

}
