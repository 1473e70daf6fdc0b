/*
 * Small RxJava helpers: retryWithDelay resubscribes a failing Observable through RetryWhenMapper,
 * and the OrEmpty functions turn a nullable value into a one-item source or an empty one.
 */
package app.messaging

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable

class RxHelpers {
    companion object {
        /**
         * With maxRetries 3, a source that keeps failing is subscribed four times, waiting 2, 4
         * and 6 seconds between attempts.
         */
        fun <T> retryWithDelay(source: Observable<T>, maxRetries : Int) : Observable<T> {
            return source.retryWhen(RetryWhenMapper(maxRetries))
        }

        fun <T: Any> maybeOrEmpty(value: T?) : Maybe<T> = if (value == null) {
            Maybe.empty<T>()
        } else {
            Maybe.just(value)
        }

        /** The id of the user whose challenges are queried; empty without a user. */
        fun queryChallenges(userId: String?): Maybe<String> = maybeOrEmpty(userId)



        fun <T: Any> observableOrEmpty(value: T?) : Observable<T> = if (value == null) {
            Observable.empty<T>()
        } else {
            Observable.just(value)
        }

        fun <T> flowableOrEmpty(value: T?) : Flowable<T> = if (value == null) {
            Flowable.empty<T>()
        } else {
            Flowable.just(value)
        }
    }
}
