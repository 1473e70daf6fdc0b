package app.databinding.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.messaging.setCompoundDrawableRes
import app.messaging.setImageUrl
import app.messaging.setVisibility
import app.messaging.setTextOrHide as showTextOrHide

/**
 * The binding adapters as the binding classes call them (BindAdaptersKt), over the view helpers
 * in ViewBindingsKt.
 */
fun setVisibleIf(view: View, visible: Boolean?) = view.setVisibility(visible)

fun loadImage(view: ImageView, url: String?) = view.setImageUrl(url)

fun setTextOrHide(view: TextView, text: String?) = view.showTextOrHide(text)

fun setStartDrawable(view: TextView, start: Int?, end: Int?) = view.setCompoundDrawableRes(start, end)
