/*
 * Loads leaderboard data from two sources: Firestore documents in the "leaderboards" collection
 * for contest entries, and the leaderboard API for community boards. Each load builds an Rx chain
 * that works on the io scheduler and delivers on the main thread. Package-level mapper, consumer
 * and error classes receive this view model and write into its internal LiveData fields. Each
 * subscription goes into compositeDisposable from BaseViewModel.
 */
package com.bratatia.chaturdroid.feature.ui.leaderboard

import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.api.LeaderBoardApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.base.BaseViewModel

class LeaderBoardViewModel(
    private val authenticator: Authenticator,
    private val leaderBoardApiService: LeaderBoardApi
) : BaseViewModel() {
    /**
     * Used by the error consumers as their log tag.
     */
    internal val tag = "LeaderBoardViewModel"
    private val collectionName = "leaderboards"
    /**
     * Mapper that turns a Firestore DocumentSnapshot into a LeaderBoardEntry; it is internal so
     * helpers in this package can reach it.
     */
    internal val entryConverter: DocumentSnapshotMapper<DocumentSnapshot, LeaderBoardEntry> =
        DocumentSnapshotMapper.of(LeaderBoardEntry::class.java)

    internal val contestEntryLiveData = MutableLiveData<LeaderBoardEntry>()
    internal val communityEntryLiveData = MutableLiveData<LeaderBoardEntry>()
    internal val responseLiveData = MutableLiveData<Resource<LeaderBoardResponse>>()

    /**
     * These getters return the same mutable objects the consumers write to, so outside callers can
     * also set values on them.
     */
    val responseData: MutableLiveData<Resource<LeaderBoardResponse>>
        get() = responseLiveData
    public val communityEntryData: MutableLiveData<LeaderBoardEntry>
        get() = communityEntryLiveData
    val contestEntryData: MutableLiveData<LeaderBoardEntry>
        get() = contestEntryLiveData


    /**
     * The document id joins the two ids with ":::", so contest "c1" and community "x" read
     * document "c1:::x".
     */
    fun loadCommunityContestEntry(contestId: String, CommunityId: String) {
        val document = authenticator.getFirestore().collection(collectionName)
            .document("${contestId}:::${CommunityId}")
        // The subscription is made on io and results arrive on the main thread, so the consumers
        // can update LiveData safely.
        val disposable = RxFirestore.observeDocumentRef(document)
            .flatMap(CommunityContestEntryMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                CommunityContestEntryConsumer(this),
                CommunityContestErrorConsumer(this)
            )
        compositeDisposable.add(disposable)
    }

    fun loadContestEntry(contestId: String) {
        val document = authenticator.getFirestore().collection(collectionName).document(contestId)
        val disposable = RxFirestore.observeDocumentRef(document)
            .flatMap(ContestEntryMapper(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ContestEntryConsumer(this),
                ContestErrorConsumer(this)
            )
        compositeDisposable.add(disposable)
    }

    fun loadCommunityLeaderBoard(communityId: String) {
        // doOnSubscribe publishes a loading state before any response, and then either the
        // response consumer or the error consumer handles the outcome.
        val disposable = leaderBoardApiService.getLeaderBoard("CL", communityId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(LoadingConsumer(this))
            .subscribe(
                LeaderBoardResponseConsumer(this),
                LeaderBoardErrorConsumer(this)
            )

        compositeDisposable.add(disposable)
    }

    /**
     * A community's board; with no id, the board of the community "global".
     */
    fun loadLeaderBoard(communityId: String = "global") = loadCommunityLeaderBoard(communityId)
}
