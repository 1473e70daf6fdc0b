/*
 * Holds the Firestore-backed challenge streams for the current user and publishes their results
 * through LiveData. Construction starts two subscriptions to the same challenge query: one is
 * flat-mapped through PendingChallengeWriter and the other through DatedChallengeWriter.
 * observeChallenge follows a single challenge document on demand. All subscriptions run on the io
 * scheduler, deliver on the main thread and are added to compositeDisposable.
 */
package com.bratatia.chaturdroid.feature.ui.profile.challenges

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.messaging.RxHelpers
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChallengesViewModel(val authenticator: Authenticator) : BaseViewModel() {

    internal val logTag = "UserChallengesViewModel"

    /**
     * These are Firestore field paths shared with other classes in this package; the dotted ones
     * address fields nested inside the challenged and challenger maps.
     */
    internal val statusKey = "status"
    internal val challengedIdKey = "challenged.id"
    internal val challengedStateKey = "challenged.state"
    internal val validTillKey = "validTill"
    val challengerIdKey = "challenger.id"
    private val challengerStateKey = "challenger.state"

    val challenges = MutableLiveData<Challenge>()
    val countLiveData = MutableLiveData<Any>()
    val notificationLiveData = MutableLiveData<Any>()

    /**
     * The current user id is read once here, so both streams keep querying for the user who was
     * signed in when the view model was created.
     */
    init {
        observeChallengeCounts()
        observeNotifications()
    }

    fun observeChallenge(challengeId: String): Disposable {
        val documentReference = authenticator.getFirestore().collection("challenges").document(challengeId)
        val challengeMapper = DocumentSnapshotMapper.of(Challenge::class.java)
        val challengeObserver = RxFirestore.observeDocumentRef(documentReference)
                .flatMapMaybe(ChallengeSnapshotMapper(challengeMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChallengeLoadSuccessHandler(this), ChallengeLoadErrorHandler(this))
        // The returned Disposable is also kept in compositeDisposable, so a caller may dispose of
        // it early but does not have to.
        compositeDisposable.add(challengeObserver)
        return challengeObserver
    }

    private fun observeChallengeCounts() {
        compositeDisposable.add(RxHelpers.queryChallenges(authenticator.getCurrentUserId())
                .flatMap(PendingChallengeWriter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChallengeWriteSuccessHandler(this), ChallengeWriteErrorHandler(this)))
    }

    private fun observeNotifications() {
        compositeDisposable.add(RxHelpers.queryChallenges(authenticator.getCurrentUserId())
                .flatMap(DatedChallengeWriter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SnapshotConsumer(this), ErrorConsumer(this)))
    }
}
