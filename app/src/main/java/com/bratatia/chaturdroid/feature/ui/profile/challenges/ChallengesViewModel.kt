package com.bratatia.chaturdroid.feature.ui.profile.challenges

import androidx.lifecycle.MutableLiveData
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.messaging.RxHelpers
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Starts two challenge listeners on construction and keeps every subscription in
 * compositeDisposable.
 */
class ChallengesViewModel(val authenticator: Authenticator) : BaseViewModel() {

    internal val logTag = "UserChallengesViewModel"

    /**
     * These are Firestore field paths. Dotted names address fields nested inside the challenged
     * and challenger maps.
     */
    internal val statusKey = "status"
    internal val challengedIdKey = "challenged.id"
    internal val challengedStateKey = "challenged.state"
    internal val validTillKey = "validTill"
    val challengerIdKey = "challenger.id"
    private val challengerStateKey = "challenger.state"

    val challengesLiveData = MutableLiveData<Challenge>()
    val countLiveData = MutableLiveData<Any>()
    val notificationLiveData = MutableLiveData<Any>()

    /**
     * Queries begin before any observer attaches. LiveData keeps the latest value for late
     * observers.
     */
    init {
        observeChallengeCounts()
        observeNotifications()
    }

    /**
     * The returned disposable is also held in compositeDisposable, so callers may dispose it
     * earlier.
     */
    fun observeChallenge(challengeId: String): Disposable {
        val documentReference = authenticator.firebaseFirestore.collection("challenges").document(challengeId)
        val challengeMapper = g.a.c_2.a(Challenge::class.java)
        val challengeObserver = g.a.q.b(documentReference)
                .map(DocumentConsumer(challengeMapper))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DocumentLambda(this), ChallengeErrorConsumer(this))
        compositeDisposable.add(challengeObserver)
        return challengeObserver
    }

    private fun observeChallengeCounts() {
        // Mapping runs on the io scheduler and results arrive on the main thread.
        compositeDisposable.add(RxHelpers.instance.queryChallenges(authenticator.currentUserId)
                .map(SnapshotWriter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SnapshotReader(this), ErrorReader(this)))
    }

    /**
     * Subscribes separately to the same user query as the counts. Each emission is posted to
     * notificationLiveData.
     */
    private fun observeNotifications() {
        compositeDisposable.add(RxHelpers.instance.queryChallenges(authenticator.currentUserId)
                .map(DatedChallengeWriter(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SnapshotConsumer(this), ErrorConsumer(this)))
    }
}
