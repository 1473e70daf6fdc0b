/*
 * Maps a retry count to a timer that waits twice the count in seconds, with the count capped at 5:
 * counts 1, 3 and 7 wait 2, 6 and 10 seconds.
 */
package app.messaging

import com.bratatia.chaturdroid.feature.application.Log2
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

object RetryDelayMapper : Function<Int, Observable<Long>> {

    override fun apply(retryCount: Int): Observable<Long> {
        Log2.debug("retryWithExpoDelay", "USER document $retryCount")
        val maxRetries = 5
        val delaySeconds = minOf(retryCount, maxRetries) shl 1
        return Observable.timer(delaySeconds.toLong(), TimeUnit.SECONDS)
    }

}
