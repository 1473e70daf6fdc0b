/*
 * Extension helpers for showing messages to the user: snackbars attached to the activity's content
 * view, toasts, a fading progress overlay, clickable links inside text, hiding the keyboard and
 * looping vector animations. The snackbar helpers chain the withColor and maxLines builders before
 * calling show. The progress overlay is a single view found by ViewIds.progressLayoutRoot.
 * showProgress routes through hideProgress, so any existing overlay fades out and is removed
 * before ShowProgressAction builds the new one. The UiHelpers object repeats these helpers as
 * plain functions that take the receiver as their first argument.
 */
package app.messaging

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimatedVectorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.databinding.ViewIds
import app.resources.StringResources
import com.google.android.material.snackbar.Snackbar
import com.bratatia.chaturdroid.feature.model.RequestResponse
import kotlin.math.min

/**
 * Only the first occurrence of each link text becomes clickable. Every link text must occur in the
 * text: otherwise indexOf gives -1 and setSpan throws on the negative start.
 */
fun TextView.makeLinks(vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    for (link in links) {
        val clickableSpan = LinkClickableSpan(link)
        val startIndexOfLink = this.text.toString().indexOf(link.first)
        spannableString.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink+link.first.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // The movement method routes taps to the spans' onClick. SPANNABLE makes getText return a
    // Spannable, which LinkClickableSpan casts to.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

/**
 * Changes only the background of the snackbar's root view and returns the same snackbar, so
 * builder calls can be chained.
 */
fun Snackbar.withColor(backgroundColor: Int): Snackbar {
    val snackBarView = this.view
    snackBarView.setBackgroundColor(backgroundColor)
    return this
}

/**
 * Indefinite red snackbar that stays until its Dismiss action is tapped; the action's listener
 * only logs.
 */
fun AppCompatActivity.showInternetNotAvail() {
    val text = "Internet connection not available"
    val snackbar: Snackbar = Snackbar
        .make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_INDEFINITE)
    snackbar.withColor(Color.RED).setAction("Dismiss", DismissClickListener)
        .setActionTextColor(Color.LTGRAY)
    snackbar.show()
}

fun AppCompatActivity.showSnackbar(text: String) {
    Snackbar
        .make(
            findViewById<View>(android.R.id.content)!!,
            text,
            Snackbar.LENGTH_LONG
        ).show()
}


fun AppCompatActivity.showInternetConnected() {
    val text = "Connected to internet"
    val snackbar: Snackbar = Snackbar
        .make(findViewById<View>(android.R.id.content)!!, text, Snackbar.LENGTH_SHORT)
    snackbar.withColor(Color.GREEN)
        .show()
}

/**
 * Uses the three-argument overload below, with a Dismiss action whose click only logs through
 * DismissLogger.
 */
fun AppCompatActivity.showErrorSnackbar(text: String) {
    val action = "Dismiss"
    val onClickHandler = DismissLogger
    this.showErrorSnackbar(text, action, onClickHandler)
}


/**
 * Fades out and removes any overlay already shown, then shows the new one; when no overlay exists,
 * ShowProgressAction runs at once.
 */
fun AppCompatActivity.showProgress(message: String) {
    this.hideProgress(ShowProgressAction(this, message))
}

/**
 * Each call adds another TextChangeWatcher, so calling it twice makes the callback fire twice per
 * edit.
 */
fun EditText.onChange(cb: (String)->Unit) {
    this.addTextChangedListener(
        TextChangeWatcher(cb)
    )
}

/**
 * Example: maxLines(8) gives 5 lines and maxLines(4) gives 4. If the message view is missing or is
 * not a TextView, nothing changes.
 */
fun Snackbar.maxLines(max: Int): Snackbar {
    val view = this.view.findViewById<View>(com.google.android.material.R.id.snackbar_text)
    if (view is TextView) view.maxLines = min(max, 5) // never more than 5 lines
    return this
}
 /**
  * A null response or null key gives a short toast with the generic error text. Otherwise the key
  * is looked up as a string resource name and shown in the red error snackbar, with the generic
  * text as fallback: a key with no matching resource shows error_unknown.
  */
 fun <T> AppCompatActivity.displayErrorResponse(response: RequestResponse<T>?) {
     val errKey = response?.mesgKey
     if (errKey == null) {
         val message = getString(StringResources.error_unknown)
         showToast(message)
     } else {
         val message = getStringResourceByName(errKey) ?: getString(StringResources.error_unknown)
         this.showErrorSnackbar(message)
     }
}

// Looks up a string resource by its name
fun AppCompatActivity.getStringResourceByName(aString: String): String? {
    val packageName = this.packageName
    // getIdentifier returns 0 when this app's package has no string with that name, so null tells
    // the caller the name is unknown.
    val resId = resources.getIdentifier(aString, "string", packageName)
    if (resId<=0) return null
    return getString(resId)
}

/**
 * Indefinite red snackbar capped at 4 message lines, with the Kotlin action function adapted to a
 * View.OnClickListener by ActionClickListener.
 */
fun AppCompatActivity.showErrorSnackbar(text: String, actionText: String, onClickListener: (View)->Unit) {
    val snackbar: Snackbar = Snackbar
        .make(
            findViewById<View>(android.R.id.content)!!,
            text,
            Snackbar.LENGTH_INDEFINITE
        )

    snackbar
        .withColor(Color.RED)
        .maxLines(4)
        .setAction(actionText, ActionClickListener(onClickListener))
        .setActionTextColor(Color.LTGRAY)
    snackbar.show()
}

/**
 * Rather than dismissing anything, this shows an empty, transparent short snackbar. The snackbar
 * manager shows one snackbar at a time, so this one replaces any visible snackbar.
 */
fun AppCompatActivity.HideSnackbar() {
    val text = ""
    val snackbar: Snackbar = Snackbar
        .make(
            findViewById<View>(android.R.id.content)!!,
            text,
            Snackbar.LENGTH_SHORT
        )
    snackbar
        .withColor(Color.TRANSPARENT)
        .setActionTextColor(Color.TRANSPARENT)
    snackbar.show()
}



/**
 * Fades the overlay to alpha 0 over the platform short animation time; RemoveViewListener then
 * removes it and runs the handler. With no overlay, the handler runs immediately. The default
 * NoOpHandler makes a plain hide do nothing further.
 */
fun AppCompatActivity.hideProgress(handler: ProgressHandler = NoOpHandler) {
    val duration = resources.getInteger(android.R.integer.config_shortAnimTime)
    val root = findViewById<FrameLayout>(android.R.id.content)
    val progress = root?.findViewById<ViewGroup>(ViewIds.progressLayoutRoot)
    progress?.animate()?.alpha(0.0f)?.setDuration(duration.toLong())?.setListener(
        RemoveViewListener(root, progress, handler)
    )
    if (progress == null) {
        handler()
    }
}

fun Context.showToast(text: CharSequence, length: Int = Toast.LENGTH_SHORT) {
    Toast.makeText(this, text, length).show()
}

/**
 * A null view does nothing. Otherwise the keyboard is hidden for that view's window, and the call
 * is skipped if the input service cannot be cast.
 */
fun Context.closeKeyboard(view: View?) {
    view?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(it.windowToken, 0)
    }
}

/**
 * On API 23+, where Animatable2 callbacks exist, a platform AnimatedVectorDrawable gets a callback
 * that restarts it at every end. Otherwise an AnimatedVectorDrawableCompat gets the compat
 * callback, and any other drawable stays still. Each call registers one more callback.
 */
fun animateInfinite(drawable: Drawable, view: View) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && drawable is AnimatedVectorDrawable) {
        drawable.registerAnimationCallback(AnimatedDrawableCallback(view, drawable))
        (drawable as AnimatedVectorDrawable).start()
    } else if (drawable is AnimatedVectorDrawableCompat) {
        val cb = CompatDrawableCallback(view, drawable)
        drawable.registerAnimationCallback(cb)
        (drawable as AnimatedVectorDrawableCompat).start()
    }
}

    /**
     * Removing first lets one observer move to a new owner, which LiveData otherwise rejects with
     * an exception.
     */
    fun <T> LiveData<T>.reObserve(owner: LifecycleOwner, observer: Observer<T>) {
        removeObserver(observer)
        observe(owner, observer)
    }

    /**
     * Returns null when the other collection is null; otherwise compares sizes and membership, not
     * counts: [a, a, b] and [a, b, b] give true.
     */
    fun <T> Collection<T>.sameContentWith(another: Collection<T>?) =
        another?.let {
            this.size == it.size && this.containsAll(it)
        }

/**
 * The helpers above as the screens call them, with the activity (or view) as first argument.
 */
object UiHelpers {
    fun showSnackbar(activity: AppCompatActivity, text: String) = activity.showSnackbar(text)
    fun showErrorSnackbar(activity: AppCompatActivity, text: String) = activity.showErrorSnackbar(text)
    fun showErrorSnackbarWithAction(activity: AppCompatActivity, text: String, actionText: String, onClickListener: (View) -> Unit) =
        activity.showErrorSnackbar(text, actionText, onClickListener)
    fun hideSnackbar(activity: AppCompatActivity) = activity.HideSnackbar()
    fun showInternetConnected(activity: AppCompatActivity) = activity.showInternetConnected()
    fun showInternetNotAvailable(activity: AppCompatActivity) = activity.showInternetNotAvail()
    fun <T> showErrorResponse(activity: AppCompatActivity, response: RequestResponse<T>?) = activity.displayErrorResponse(response)
    fun showProgress(activity: AppCompatActivity, message: String) = activity.showProgress(message)
    /**
     * Always passes the no-op handler, so nothing runs after the overlay is removed.
     */
    fun hideProgress(activity: AppCompatActivity) = activity.hideProgress()
    fun showToast(context: Context, text: CharSequence) = context.showToast(text)
    fun closeKeyboard(context: Context, view: View?) = context.closeKeyboard(view)
    fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) = textView.makeLinks(*links)
    fun animateInfinite(drawable: Drawable, view: View) = app.messaging.animateInfinite(drawable, view)
}
