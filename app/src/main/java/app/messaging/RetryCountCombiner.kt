/*
 * Zip combiner that drops the error and keeps the retry count.
 */
package app.messaging

import io.reactivex.functions.BiFunction

object RetryCountCombiner : BiFunction<Throwable, Int, Int> {
    override fun apply(e: Throwable, t2: Int): Int {
        return t2
    }

}
