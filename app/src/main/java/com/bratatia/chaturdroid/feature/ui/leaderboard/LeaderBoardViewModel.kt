package com.bratatia.chaturdroid.feature.ui.leaderboard

import androidx.lifecycle.s
import com.google.firebase.firestore.DocumentSnapshot
import com.bratatia.chaturdroid.feature.model.LeaderBoardEntry
import com.bratatia.chaturdroid.feature.model.LeaderBoardResponse
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import g.a.c_2
import g.a.q
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.network.api.LeaderBoardApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.base.BaseViewModel

class LeaderBoardViewModel(
    private val authenticator: Authenticator,
    private val leaderBoardApiService: LeaderBoardApi
) : BaseViewModel() {
    internal val tag = "LeaderBoardViewModel"
    /**
     * Both entry loaders read their documents from this Firestore collection.
     */
    private val collectionName = "leaderboards"
    internal val entryConverter: c_2<DocumentSnapshot, LeaderBoardEntry> =
        c_2.a(LeaderBoardEntry::class.java)

    internal val contestEntryLiveData = s<LeaderBoardEntry>()
    internal val communityEntryLiveData = s<LeaderBoardEntry>()
    internal val responseLiveData = s<Resource<LeaderBoardResponse>>()

    /**
     * These getters return the same instances that the consumers in this package write to.
     */
    val responseData: s<Resource<LeaderBoardResponse>>
        get() = responseLiveData
    public val communityEntryData: s<LeaderBoardEntry>
        get() = communityEntryLiveData
    val contestEntryData: s<LeaderBoardEntry>
        get() = contestEntryLiveData


    /**
     * Looks up one contest's entry within one community; the result goes to communityEntryLiveData
     * and errors go only to the log.
     */
    fun loadCommunityContestEntry(contestId: String, CommunityId: String) {
        val document = authenticator.firebaseFirestore.collection(collectionName)
            .document("${contestId}:::${CommunityId}")
        val disposable = q.b(document)
            .b(CommunityContestEntryMapper(this))
            .b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .a(
                CommunityContestEntryConsumer(this),
                CommunityContestErrorConsumer(this)
            )
        // Every call creates a new subscription and hands it to compositeDisposable.
        compositeDisposable.b(disposable)
    }

    fun loadContestEntry(contestId: String) {
        // The contest-wide entry uses the bare contestId as the document id, unlike the community
        // key above.
        val document = authenticator.firebaseFirestore.collection(collectionName).document(contestId)
        val disposable = q.b(document)
            .b(ContestEntryMapper(this))
            .b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .a(
                ContestEntryConsumer(this),
                ContestErrorConsumer(this)
            )
        compositeDisposable.b(disposable)
    }

    fun loadCommunityLeaderBoard(communityId: String) {
        // LoadingConsumer sends a loading Resource first; both result consumers then hand
        // isLoading false.
        val disposable = leaderBoardApiService.getLeaderBoard("CL", communityId)
            .b(Schedulers.b())
            .a(AndroidSchedulers.mainThread())
            .b(LoadingConsumer(this))
            .a(
                LeaderBoardResponseConsumer(this),
                LeaderBoardErrorConsumer(this)
            )

        compositeDisposable.b(disposable)
    }
}
