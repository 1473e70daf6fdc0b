/*
 * Runs one contest session. It loads the contest's questions for a language, shuffles them into a
 * queue and asks them one at a time behind a timer, then posts each answer to ContestApi.
 * askNextQuestion takes the head of the queue and starts a timer whose ticks publish
 * currentQuestion, timeTaken and questionNumber. submitAnswer stops that timer and posts the
 * answer with the elapsed time. When askNextQuestion finds the queue empty, it sets finishedState
 * to true. Timers are held in disposables, which is replaced once disposed, while requests go into
 * the inherited compositeDisposable.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import androidx.lifecycle.MutableLiveData
import app.network.api.ContestApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import app.devicelog.DeviceLogger
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.ContestOption
import com.bratatia.chaturdroid.feature.model.ContestQuestion
import com.bratatia.chaturdroid.feature.model.ContestQuestionPost
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RunningContestViewModel(
    private val authenticator: Authenticator,
    private val contestsApiService: ContestApi
) : BaseViewModel() {
    private val TAG = "RunningContestViewModel"
    val answerSubmitted = MutableLiveData<Boolean>()
    val questionNumber = MutableLiveData<Int>()
    val timeTaken = MutableLiveData<Long>()
    val resultState = MutableLiveData<Resource<Any>>()
    val finishedState = MutableLiveData<Boolean>()

    private var contestModel: ContestModel? = null
    val currentQuestion = MutableLiveData<ContestQuestion>()

    /**
     * The head is removed as each question is asked, so the size counts the questions not yet
     * shown.
     */
    private var questions = mutableListOf<ContestQuestion>()
    private var disposables = CompositeDisposable()
    /**
     * Queue size at load time; together with the remaining size it numbers the questions from 1.
     */
    private var totalQuestions = 0
    private var selectedOptions = listOf<String>()
    private fun takeNextQuestion(): ContestQuestion? {
        return if (questions.isNotEmpty()) {
            questions.removeAt(0)
        } else {
            null
        }
    }
    /**
     * A disposed CompositeDisposable disposes anything added to it at once. Without a fresh set
     * after submitAnswer, the next timer would never tick.
     */
    private fun renewDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    // Emits the elapsed milliseconds 1..10000, starting after a 3 s delay
    private fun questionTimer(): Observable<Long> {
        return Observable.intervalRange(1, 10000, 3000, 1, TimeUnit.MILLISECONDS)
    }

    private fun markFinished() {
        finishedState.value = true
    }

    fun askNextQuestion() {
        if (questions.isNotEmpty()) {
            val nextQuestion = takeNextQuestion()
            renewDisposables().add(questionTimer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    val previous = it - 1
                    // Example: with 5 questions loaded, taking the first leaves 4, so the number
                    // is 5 - 4 = 1; the last question gives 5 - 0 = 5.
                    val questionNumber = totalQuestions - questions.size

                    // A question without an id never becomes current and leaves the time and
                    // number unchanged. The question is shown once, on its first tick.
                    nextQuestion?.id?.let { questionId ->
                            nextQuestion.also {
                                if (currentQuestion.value !== it) this.currentQuestion.value = it
                            }

                            // Lags the tick by one: tick 1 publishes 0 ms and the final tick
                            // publishes 9999 ms.
                            timeTaken.value = previous

                            questionNumber.also {
                                this.questionNumber.value = it
                            }
                    }
                }
                .subscribe(TimerTickObserver(this), SubmitErrorLogConsumer(this), SubmitCompleteAction(this, nextQuestion))
            )
        } else {
            markFinished()
        }
    }

    fun submitAnswer(sessionId: String?, option: String?) {
        DeviceLogger.log("$TAG,contest_question_answer_submitted", "Contest question answer submitted!", "$sessionId : $option")
        if (option != null) {
            answerSubmitted.value = true
        }
        // Disposes the running timer. If the set is already disposed, a fresh empty one is created
        // and disposed instead.
        renewDisposables().dispose()
        selectedOptions = if (option == null) emptyList() else listOf(option)

        Log2.warning(TAG, "Question: $sessionId, Option: $option")
        Log2.warning(TAG, "TimeTaken: ${timeTaken.value}")

        contestModel?.id?.let { contestId ->
            val submittedAnswer = option?.toInt() ?: 10000
            val submitAnswerData = ContestQuestionPost(submittedAnswer, timeTaken.value ?: 0L)
            // The request is sent only when a contest is loaded. It goes into compositeDisposable,
            // not disposables, so stopping the timer above does not cancel it.
            compositeDisposable.add(contestsApiService.updateContestQuestion(contestId, sessionId
                    ?: "", submitAnswerData)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .doOnSubscribe(ShowLoadingConsumer2(this, option, sessionId))
                .subscribe(SubmitResultConsumer(this, option, sessionId),
                    SubmitFailureConsumer(this, option, sessionId))
            )
        }
    }

    /**
     * The session's state, as the helper classes of this package read and write it.
     */
    fun peekTimeTaken() = timeTaken

    fun peekCurrentQuestion() = currentQuestion

    fun peekQuestionNumber() = questionNumber

    fun peekResultState() = resultState

    fun peekTotalQuestions() = totalQuestions

    /**
     * Returns the queue itself, so any change made through it changes what askNextQuestion takes
     * next.
     */
    fun peekQuestions() = questions

    fun peekTag() = TAG

    /**
     * Returns the current set; once renewDisposables replaces it, an earlier reference still
     * points to the disposed one.
     */
    fun peekDisposables() = disposables

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * The new LiveData receives the list on the main thread 3 s later, the same delay the question
     * timer waits before its first tick.
     */
    fun getDelayedOptions(list: List<ContestOption>): MutableLiveData<List<ContestOption>> {
        val listMutableLiveData = MutableLiveData<List<ContestOption>>()
        compositeDisposable.add(Completable.complete()
            .delay(3, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete(SetValueAction(listMutableLiveData, list))
            .subscribe()
        )
        return listMutableLiveData
    }

    fun loadContest(contestModel: ContestModel, lang: String) {
        // Calls made while questions remain are ignored, so a second call cannot reshuffle a
        // session in progress.
        if (questions.isEmpty()) {
            this.contestModel = contestModel
            this.contestModel?.questions?.let { questionList ->
                if (questionList.isNotEmpty()) {
                    // Falls back to the first language entry of the map when lang is missing.
                    val questions = if (questionList.containsKey(lang)) {
                        questionList[lang]
                    } else {
                        questionList.entries.first().value
                    }
                    // A null list for the chosen language leaves the queue empty and asks nothing.
                    questions?.toMutableList()?.let {
                        this.questions = it
                        this.questions.shuffle()
                        totalQuestions = this.questions.size

                        askNextQuestion()
                    }
                }
            }
        }
    }
}
