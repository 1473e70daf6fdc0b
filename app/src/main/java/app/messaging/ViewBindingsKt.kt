package app.messaging

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources.DrawableResources
import com.bumptech.glide.Glide

/**
 * Null leaves that side unchanged; the top and bottom drawables are always kept as they are.
 */
fun TextView.setCompoundDrawableRes(draw: Int?, right: Int?) {
    compoundDrawables.let {
        it.toMutableList().toTypedArray().apply {
            draw?.let { r -> it[0] = c.a.a.a.a_2.b(this@setCompoundDrawableRes.context, r) }
            right?.let { r -> it[2] = c.a.a.a.a_2.b(this@setCompoundDrawableRes.context, r) }
            setCompoundDrawablesWithIntrinsicBounds(it[0],it[1],it[2],it[3])
        }

    }
}

fun TextView.setTextOrHide(text: String?) {
    setText(text)
    // Hidden for both null and empty text, so the view takes no space.
    visibility = if(TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
}

fun View.setBackgroundRes(draw: Int?) {
    // Null leaves the current background unchanged.
    draw?.let { r -> background = c.a.a.a.a_2.b(this.context, r) }
}

fun ImageView.setImageUrl(url: String?) {
    Glide.with(this.context)
        .load(url)
        .apply(com.bumptech.glide.f.e_2.f()
            .a(DrawableResources.ic_def_user)
            .c(DrawableResources.ic_def_user))
        .into(this)
}

fun View.setVisibility(visibleIf: Boolean?) {
    // Null counts as false: the view is shown only for exactly true.
    this.visibility = if(visibleIf==true) View.VISIBLE else View.GONE
}
