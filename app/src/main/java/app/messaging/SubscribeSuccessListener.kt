/*
 * Task completion listener that writes an info log naming the given message, without reading the
 * task's result.
 */
package app.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratatia.chaturdroid.feature.application.Log2

internal class SubscribeSuccessListener<TResult>(private val message: String) : OnCompleteListener<Void> {

    override fun onComplete(task: Task<Void>) {
        Log2.info("subscribeToLang", "Subscribed to $message")
    }
}
