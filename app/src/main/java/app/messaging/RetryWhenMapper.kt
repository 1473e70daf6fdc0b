package app.messaging

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function

/**
 * Zipping with range(1, maxRetries + 1) allows at most maxRetries delayed resubscriptions. The
 * error after the last of them is passed on.
 */
class RetryWhenMapper(private val maxRetries: Int) : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(errors: Observable<Throwable>): Observable<Long> {
        return errors.zipWith(
            Observable.range(1, maxRetries + 1),
            BiFunction<Throwable, Int, Int> { e, n -> if (n > maxRetries) throw e else RetryCountCombiner.apply(e, n) }
        ).flatMap(RetryDelayMapper)
    }

}
