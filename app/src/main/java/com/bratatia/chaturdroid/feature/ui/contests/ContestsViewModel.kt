/*
 * Holds the contests screen's LiveData and starts its network calls. Each call subscribes on the
 * io scheduler and delivers on the Android main thread. Each call hands its loading, success and
 * error steps to small consumer classes, which write back into this view model's fields. Every
 * subscription is added to compositeDisposable. scheduleScoreFetch chains into fetchContestScore
 * after a delay.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.MutableLiveData
import app.network.api.ContestApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.ContestScore
import com.bratatia.chaturdroid.feature.model.PrizeDistribution
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ContestsViewModel(private val contestsApiService: ContestApi) : BaseViewModel() {

    /**
     * Log tag that the error consumers pass to Log2.
     */
    internal val tag = "ContestsViewModel"

    /**
     * The three lists are written by ContestListSuccessConsumer, according to the list type that
     * was requested.
     */
    val upcomingContests = MutableLiveData<List<ContestModel>?>()
    val pastContests = MutableLiveData<List<ContestModel>?>()
    val todayContests = MutableLiveData<List<ContestModel>?>()

    /**
     * Set by JoinContestSuccess when the join call ran without joinFlag being true.
     */
    val contestDetails = MutableLiveData<ContestModel?>()
    val contestScore = MutableLiveData<ContestScore?>()
    val prizeDistribution = MutableLiveData<PrizeDistribution?>()
    /**
     * Set by JoinContestSuccess only when joinFlag is true.
     */
    val contestJoin = MutableLiveData<ContestModel?>()
    /**
     * Holds the parsed error of a failed join; JoinContestError reads its message key back right
     * after setting it.
     */
    val contestResource = MutableLiveData<Resource<ContestModel>>()
    /**
     * The message key of a contest that can't be joined: one the user started already, or one
     * that is unknown or over.
     */
    val contestTaken = MutableLiveData<String?>()
    /**
     * Set by JoinContestError to "entity_not_found" or "time_already_expired".
     */
    val invalidContest = MutableLiveData<String?>()

    fun fetchContestScore(contestId: String) {
        // Results are observed on the main thread because the consumers call setValue on LiveData,
        // which must run there.
        compositeDisposable.add(contestsApiService.getContestResult(contestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ScoreLoadingConsumer(this))
                .subscribe(ScoreSuccessConsumer(this),
                        ScoreErrorConsumer(this)))
    }

    fun loadContestList(contestListType: String) {
        compositeDisposable.add(contestsApiService.getContests(contestListType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ListLoadingConsumer(this))
                .subscribe(ContestListSuccessConsumer(this, contestListType),
                        ContestListErrorConsumer(this)))

    }

    fun fetchPrizeDistribution(contestId: String) {
        compositeDisposable.add(contestsApiService.getContestDistribution(contestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(PrizeLoadingConsumer(this))
                .subscribe(PrizeSuccessConsumer(this),
                        PrizeErrorConsumer(this)))
    }

    fun joinContest(contestId: String, joinCode: String? = null, joinFlag: Boolean? = false) {
        // A null joinCode is sent as an empty string. A null or false joinFlag routes the result
        // to contestDetails, and true routes it to contestJoin.
        compositeDisposable.add(contestsApiService.getContest(contestId, joinCode.orEmpty(), joinFlag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ShowLoadingConsumer(this))
                .subscribe(JoinContestSuccess(this, joinFlag),
                        JoinContestError(this)))
    }

    /**
     * Joins the contest once its countdown has played: the entry fee is taken and the contest
     * comes back with its questions in contestJoin.
     */
    fun startPlaying(contest: ContestModel) = joinContest(contest.id!!, joinFlag = true)

    fun scheduleScoreFetch(contestId: String) {
        // Waits 4 seconds, then runs fetchContestScore on the main thread. Loading turns true on
        // subscribe, and nothing in this chain clears it; the score call's consumers do.
        compositeDisposable.add(Completable.complete()
                .delay(4L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ScheduleLoadingConsumer(this))
                .doOnComplete(ScheduleScoreFetchAction(this, contestId))
                .subscribe())
    }
}
