package app.messaging

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * Zipping with range(1, maxRetries) allows at most maxRetries delayed resubscriptions. Once the
 * range is used up, the handler completes instead of passing on the error.
 */
class RetryWhenMapper(private val maxRetries: Int) : Function<Observable<Throwable>, ObservableSource<*>> {
    override fun apply(errors: Observable<Throwable>): Observable<Long> {
        return errors.zipWith(
            Observable.range(1, maxRetries),
            RetryCountCombiner
        ).flatMap(RetryDelayMapper)
    }

}
