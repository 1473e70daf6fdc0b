/*
 * Runs a timed, two-player quiz round for one challenge. onChallengeLoaded shuffles the quiz's
 * questions into remainingQuestions and calls advance, which shows the next question and starts
 * its countdown. An answer, or the countdown running out, goes through saveAnswer, which stops the
 * countdown and submits to ChallengeApi. A successful submit adds both players' points and calls
 * advance again three seconds later. Once no questions remain, the opponent's points follow the
 * challenge's Firestore document until quizFinished is set.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import androidx.lifecycle.MutableLiveData
import app.network.api.ChallengeApi
import app.network.api.Resource
import com.bratatia.chaturdroid.feature.base.BaseViewModel
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.Question
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.QuizOption
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import durdinapps.rxfirebase2.RxFirestore
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RunningQuizViewModel(
    private val authenticator: Authenticator,
    private val quizApiService: ChallengeApi
) : BaseViewModel() {
    private val TAG = "RunningQuizViewModel"
    val tag get() = TAG
    val logTag get() = TAG
    internal var totalQuestions: Int = 0
    val userId get() = authenticator.getCurrentUserId()
    val questionNumber = MutableLiveData<Int>()
    val opponentPoints = MutableLiveData<Int>()
    val selfPoints = MutableLiveData<Int>()
    /** Where the timer's and the opponent stream's errors go. */
    val mutableState = MutableLiveData<Resource<Any>>()
    val submitting = MutableLiveData<Boolean>()
    val questionProgress = MutableLiveData<Int>()
    val timer = MutableLiveData<Long>()
    /**
     * Questions not yet shown; advance takes from the front, so the shuffled order is the order
     * shown.
     */
    internal var remainingQuestions: MutableList<Question> = mutableListOf()
    val resultLiveData = MutableLiveData<Resource<QuestionResult>>()
    val quizFinished = MutableLiveData<Boolean>()
    /**
     * Kept from onChallengeLoaded; advance and saveAnswer read the challenge and quiz ids from it.
     */
    private var challengeResponse: ChallengeResponse? = null
    var challengeDisposable: Disposable? = null
    /**
     * Holds only the running countdown, so clearing it stops the current question's timer without
     * touching submits or delays held in disposables().
     */
    private var compositeDisposable = CompositeDisposable()
    val currentQuestion = MutableLiveData<Question>()



    /**
     * Returns null on an empty list rather than letting removeAt(0) throw.
     */
    private fun nextQuestion(): Question? {
        return remainingQuestions.let {
            if(it.isNotEmpty()) it.removeAt(0) else null
        }
    }

    /**
     * A disposed CompositeDisposable drops anything added to it, so a fresh one replaces it before
     * use.
     */
    private fun currentDisposables(): CompositeDisposable {
        if (compositeDisposable.isDisposed)
            compositeDisposable = CompositeDisposable()
        return compositeDisposable
    }

    // Ticks every millisecond, 11000 times, after a 3 second initial delay
    private fun timerObservable() = Observable.intervalRange(1, 11000, 3000, 1, TimeUnit.MILLISECONDS)

    fun finishQuiz() {
        quizFinished.value = true
    }

    fun advance() {
        // With no questions left, the quiz shows the opponent's points from the challenge stream
        // and finishes after a short wait. It finishes at once when there is no challenge id.
        if (remainingQuestions.isEmpty()) {
            challengeResponse?.challenge?.id?.let {
                observeChallenge(it)
                scheduleQuizFinish()
            } ?: finishQuiz()
        }else{
            // Removed before the countdown subscribes, so remainingQuestions.size in doOnSubscribe
            // already excludes this question.
            val nextQuestion = nextQuestion()
            currentDisposables().add(
                timerObservable()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe{
                        currentQuestion.value = nextQuestion
                        // Example: with 10 questions the first call leaves 9, so progress is 1;
                        // the last call leaves 0, giving 10.
                        questionProgress.value = totalQuestions - remainingQuestions.size
                    }
                    .subscribe(
                        Consumer {
                            // With a tick of 1000 the factor is 1, so timeLeft is 11000 minus the
                            // tick count: 10999 on the first tick and 0 on the 11000th.
                            val timeLeft = QUESTION_DURATION - (it * (QUESTION_TICKER_DELAY / 1000))
                            timer.value = if (timeLeft < 0) 0 else timeLeft

                        },
                        Consumer{
                            mutableState.value = Resource.error(it)
                        },
                        Action {
                            // The countdown completed with no answer, so the question is submitted
                            // with a null answer.
                            saveAnswer(nextQuestion?.id, null)
                        }
                    )
            )
        }
    }

    /**
     * The document stream stays open and updates opponentPoints on each change until it completes,
     * which finishes the quiz, or disposables() is cleared.
     */
    fun observeChallenge(challengeId: String) {
        val documentReference = authenticator.getFirestore()
            .collection("challenges")
            .document(challengeId)
        val mapper = DocumentSnapshotMapper.of(Challenge::class.java)
        challengeDisposable = RxFirestore.observeDocumentRef(documentReference)
            .map { mapper.apply(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                    // If the current user is the challenged player the opponent is the challenger,
                    // and the other way round; missing points count as 0.
                    opponentPoints.value = if (it.challenged?.id == userId)
                        it.challenger?.points?.toInt() ?: 0
                    else
                        it.challenged?.points?.toInt() ?: 0
                },
                {
                    mutableState.value = Resource.error(it)
                },
                {
                    finishQuiz()
                }
            )
        challengeDisposable?.let {
            disposables().add(it)
        }
    }

    /**
     * Sets quizFinished after 3 seconds whether or not the challenge stream has sent anything yet.
     */
    fun scheduleQuizFinish() {
        disposables().add(
            Maybe.empty<Any>()
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    finishQuiz()
                }
                .subscribe()
        )
    }

    /**
     * Each call returns a new LiveData that receives map unchanged, through postValue, about 3
     * seconds later.
     */
    fun postResults(map: Map<String, QuizOption>): MutableLiveData<Map<String, QuizOption>> {
        val results = MutableLiveData<Map<String, QuizOption>>()
        disposables().add(
            Maybe.empty<Any>()
                .delay(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    results.postValue(map)
                }
                .subscribe()
        )
        return results
    }

    override fun onCleared() {
        super.onCleared()
        // Only the countdown set is cleared here; the disposables() set is left to the base class.
        compositeDisposable.clear()
    }

    /**
     * The last submitted answer as a list of zero or one items; a null answer gives an empty list.
     */
    var answers: List<String> = listOf()
        private set
    fun saveAnswer(questionId: String?, answer: String?) {

        answer?.let {
            submitting.value = true
        }

        // Stops the running countdown first, so its completion cannot submit this question a
        // second time with a null answer.
        currentDisposables().clear()
        answers = answer?.let {
            listOf(it)
        } ?: listOf()

        // Result ids of the current user and of the opponent in this challenge
        val (ownResultId, opponentResultId) = challengeResponse?.challenge!!.let {
            // The user's result id comes from the challenged side if the user is the challenged
            // player, otherwise from the challenger; the opponent's id is the opposite choice.
            val ownResultId: String? = if (it.challenged?.id == userId) {
                it.challenged?.resultId
            } else {
                it.challenger?.resultId
            }

            val opponentResultId: String? = if (it.challenged?.id != userId) {
                it.challenged?.resultId
            } else {
                it.challenger?.resultId
            }
            Pair(ownResultId, opponentResultId)
        }

        Log2.warning(TAG, "$questionId: $answers")

        // With no quiz id nothing is submitted, and advance is not called again for this question.
        challengeResponse?.quiz?.id?.let {
            Log2.debug("Time", "Spent:${timer.value}")
            disposables().add(
                quizApiService.submitQuiz(
                    it, QuestionPost(
                        challengeResponse?.challenge?.id,
                        questionId,
                        ownResultId,
                        opponentResultId,
                        timer.value ?: 0,
                        answers
                    )
                )
                    .subscribeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe {
                        // Runs on subscription, before the request returns, so observers see
                        // loading first.
                        resultLiveData.postValue(Resource.loading())
                    }
                    .subscribe( {
                        resultLiveData.postValue(Resource.success(it))
                        // Each answer's points are added to running totals; a response without
                        // data adds 0 to both.
                        selfPoints.value = (selfPoints.value ?: 0) + (it.data?.yourPoints ?: 0)
                        opponentPoints.value = (opponentPoints.value ?: 0) + (it.data?.othersPoints ?: 0)
                        // The next question starts only after a successful submit. On error the
                        // quiz stays on this question. The answer's result shows for 3 s first.
                        disposables().add(Maybe.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe { advance() })
                    },
                        {
                            resultLiveData.postValue(Resource.error(it))
                        })
            )
        }

    }

    /**
     * Ignored while questions remain, so a repeated load mid-quiz does not restart it; a quiz with
     * no questions starts nothing.
     */
    fun onChallengeLoaded(challengeResponse: ChallengeResponse){
        if(remainingQuestions.isEmpty()){
            this.challengeResponse = challengeResponse
            challengeResponse.quiz?.questions?.let {
                remainingQuestions = it.toMutableList()
                // toMutableList made a copy, so shuffling does not reorder the challenge
                // response's own list.
                remainingQuestions.shuffle()
                totalQuestions = remainingQuestions.size
                advance()
            }
        }
    }

    companion object {
        /** A question's time, in milliseconds. */
        const val QUESTION_DURATION = 11000L
        /** The timer's tick, in microseconds: one millisecond. */
        const val QUESTION_TICKER_DELAY = 1000L
    }
}
