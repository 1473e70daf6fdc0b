/*
 * Shows a progress overlay on the activity's content frame. It reuses an existing overlay or
 * inflates a new one, sets the message if one is given, and starts the icon's animation looping.
 * It runs as a ProgressHandler, so showProgress can defer it until hideProgress has faded out any
 * earlier overlay.
 */
package app.messaging

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.LayoutIds
import app.databinding.ViewIds

internal class ShowProgressAction(private val activity: AppCompatActivity, private val message: String) : ProgressHandler {


    private fun inflateProgress() {
        val root = activity.findViewById<FrameLayout>(android.R.id.content)
        var progress = root?.findViewById<ConstraintLayout>(ViewIds.progressLayoutRoot) as View?
        if (progress == null) {
            // With a non-null root, View.inflate attaches the layout and returns the root, so the
            // lookups below search the whole content frame.
            progress = View.inflate(activity, LayoutIds.progress_overlay_layout, root)
        }

        val messageText = progress.findViewById<TextView>(ViewIds.textMessage)!!
        val icon = progress.findViewById<ImageView>(ViewIds.imageProgressIcon)!!
        // An empty message keeps whatever text the layout already holds.
        if (!TextUtils.isEmpty(message)) {
            messageText.setText(message)
        }
        icon.drawable.let { animateInfinite(it, icon) }
        progress.bringToFront()
    }

    override fun invoke() {
        inflateProgress()
    }

}
