package app.messaging

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.bratatia.chaturdroid.feature.application.Log2

/**
 * Logs once unsubscribing from a language topic has completed.
 */
internal class TopicUnsubscriber(private val topic: String) :
    OnCompleteListener<Void> {

    /**
     * Logs on every completion, failed or not; the task result is never checked.
     */
    override fun onComplete(it: Task<Void>) {
        Log2.info("unSubscribeToLang", "unSubscribed to $topic")
    }
}
