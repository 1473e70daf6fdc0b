/*
 * Makes a RelativeLayout measure itself as a square by passing the width spec as both dimensions,
 * so the height follows the width.
 */
package com.bratatia.chaturdroid.feature.widgets

import android.annotation.TargetApi
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * A [RelativeLayout] that has equal width and height dimensions.
 */
class SquareRelativeLayout : RelativeLayout {
    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is reused for the height, so the parent's height constraint is ignored; a
        // width of exactly 300px gives a 300×300 layout.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
