/*
 * View helpers, exposed on the JVM as ViewBindingsKt, that set drawables, backgrounds, images,
 * visibility and text. Null or empty input keeps or hides rather than clears: a null resource id
 * leaves the current drawable or background untouched, empty text hides a TextView, and only a
 * true flag shows a view.
 */
@file:JvmName("ViewBindingsKt")

package app.messaging

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.BulletSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import app.resources.DrawableResources
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

fun TextView.setCompoundDrawableRes(draw: Int?, right: Int?) {
    // Writes the given drawables into the left (index 0) and right (index 2) slots of the current
    // compound drawables and reapplies all four with intrinsic bounds. A null id keeps its slot,
    // and top and bottom are never changed.
    compoundDrawables.let {
        it.toMutableList().toTypedArray().apply {
            draw?.let { r -> it[0] = AppCompatResources.getDrawable(this@setCompoundDrawableRes.context, r) }
            right?.let { r -> it[2] = AppCompatResources.getDrawable(this@setCompoundDrawableRes.context, r) }
            setCompoundDrawablesWithIntrinsicBounds(it[0],it[1],it[2],it[3])
        }

    }
}

fun TextView.setTextOrHide(text: String?) {
    setText(text)
    visibility = if(TextUtils.isEmpty(text)) View.GONE else View.VISIBLE
}

fun View.setBackgroundRes(draw: Int?) {
    draw?.let { r -> background = AppCompatResources.getDrawable(this.context, r) }
}

/**
 * Glide loads the image circle-cropped, and the default user drawable shows while it loads and
 * when loading fails.
 */
fun ImageView.setImageUrl(url: String?) {
    Glide.with(this.context)
        .load(url)
        .apply(RequestOptions.circleCropTransform()
            .placeholder(DrawableResources.ic_def_user)
            .error(DrawableResources.ic_def_user))
        .into(this)
}

fun View.setVisibility(visibleIf: Boolean?) {
    this.visibility = if(visibleIf==true) View.VISIBLE else View.GONE
}

/** Shows the text as one bulleted paragraph. */
fun TextView.setBulletedText(text: String) {
    // 16 is the gap in pixels between bullet and text, and the span covers the whole string.
    setText(SpannableString(text).apply { setSpan(BulletSpan(16), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) })
}
