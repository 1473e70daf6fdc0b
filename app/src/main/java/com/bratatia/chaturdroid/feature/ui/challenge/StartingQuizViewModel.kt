/*
 * Starts a quiz challenge: it creates a challenge or fetches one by id through ChallengeApi with
 * RxJava, running the call on the io scheduler and handling results on the main thread.
 * fetchChallenge reports its progress as Resource states in resultLiveData, while submitChallenge
 * hands loading, success and failure to separate consumer objects built with this view model.
 * Every subscription is added to disposables() from BaseViewModel. removeChallengeNotifications
 * scans stored announcements on a background thread.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.data.sync.NotificationRepository
import app.messaging.ErrorParser
import app.network.api.ChallengeApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.RequestResponse
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class StartingQuizViewModel(private val quizApiService: ChallengeApi, private val notificationsRepository: NotificationRepository) : BaseViewModel() {

  val tag = "StartingQuizViewModel"

  /**
   * Written only by fetchChallenge: loading when the subscription starts, then success with the
   * response, or whatever ErrorParser builds from the error.
   */
  val resultLiveData = MutableLiveData<Resource<ChallengeResponse?>>()
  /**
   * Set only by postChallengeResponse, through postValue.
   */
  val challengeLiveData = MutableLiveData<ChallengeResponse>()

  /**
   * Subscribe-time, success and error handling all live in the three consumer classes, each given
   * this view model.
   */
  fun submitChallenge(challenge: Challenge) {
    Log2.warning(tag, challenge.toString())
    disposables().add(
        quizApiService.createChallenge(challenge)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(StartingQuizLoadingConsumer(this))
            .subscribe(ChallengeResponseConsumer(this), ChallengeErrorConsumer(this))
    )
  }

  fun fetchChallenge(challengeId: String) {
    Log2.warning(tag, challengeId)
    disposables().add(
        quizApiService.startChallenge(challengeId)
            .delay(3L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(Consumer<Disposable> { resultLiveData.setValue(Resource.loading()) })
            .subscribe(Consumer<RequestResponse<ChallengeResponse>> { response ->
              resultLiveData.setValue(Resource.success(response))
            },
                Consumer<Throwable> {
                  Log2.verboseWithError(tag, "ERROR:", it)
                  resultLiveData.setValue(ErrorParser.parseError(it!!))
                })
    )
  }

  /**
   * Maybe.empty completes at once; delay moves completion onto a timer thread, and observeOn
   * brings it back to the main thread. A null response is passed on unchanged.
   */
  fun postChallengeResponse(response: ChallengeResponse?) {
    // Hands the response on after a 3 second delay
    disposables().add(
        Maybe.empty<Any>()
            .delay(3L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(Action { challengeLiveData.postValue(response) })
            .subscribe()
    )
  }

  fun removeChallengeNotifications(challengeId: String) {
    // Runs the repository reads and the JSON parsing off the main thread.
    doAsync {
      notificationsRepository.getAllAnnouncements().forEach {
        if (it.type == "CHALLENGE_RECEIVED") {
          // Announcements with null data are skipped. Malformed data makes JSONObject throw, which
          // stops the scan of the remaining announcements.
          it.data?.let { challengeData ->
            val jsonObject = JSONObject(challengeData)
            // Matches only a CHALLENGE_RECEIVED announcement whose JSON holds a challengeId equal
            // to the argument.
            if (jsonObject.has("challengeId") && jsonObject.optString("challengeId") == challengeId) {
              notificationsRepository.insertNotification(it)
            }
          }
        }
      }
    }

  }
}
