/*
 * Hosts a running quiz: it wires RunningQuizViewModel and HomeViewModel live data to a set of
 * observer classes, shows both players, keeps two progress bars and plays game sounds. onCreate
 * must finish injection, view model creation and observer registration before it hands the
 * challenge from the intent to the view model. Sound comes from a SoundPool built in setupSound,
 * paused and resumed with the activity, released in onStop and rebuilt in onRestart. soundEnabled
 * starts false and is cleared on release; only setSoundEnabled sets it, so both play methods stay
 * silent until then.
 */
package com.bratatia.chaturdroid.feature.ui.quiz

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.lifecycle.ViewModelProviders
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.data.sync.ContactRepository
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.ChallengePlayers
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.resources.DrawableResources
import app.resources.MiscResources
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.QuestionResult
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_quiz.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

class QuizActivity : BaseActivity() {
    /**
     * Back navigation is swallowed while the quiz runs; only an error snackbar is shown.
     */
    override fun onBackPressed() {
        UiHelpers.showErrorSnackbar(this,"Can't go back during quiz.")
    }

    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory
    @Inject
    lateinit var runningQuizModelFactory: ViewModelFactory
    @Inject
    lateinit var contactsRepository: ContactRepository
    lateinit var runningQuizViewModel : RunningQuizViewModel
    lateinit var homeViewModel : HomeViewModel
    private val TAG = "QuizActivity";
    private var soundPool: SoundPool? = null;
    private var audioManager: AudioManager? = null;
    private val maxStreams:Int = 5;
    private val audioStream:Int = AudioManager.STREAM_MUSIC;
    private var soundEnabled:Boolean = false;
    /**
     * Ids returned by SoundPool.load; 0 is kept when no pool exists.
     */
    private var backgroundSoundId:Int = 0;
    private var answerSoundId:Int = 0;
    /**
     * Share of the music stream's maximum volume, recomputed in setupSound and used for both
     * channels.
     */
    private var volumeLevel:Float = 0.0f;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the factories are used to build the view models a few lines
        // below.
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_quiz)
        // FLAG_SECURE keeps the quiz out of screenshots and non-secure displays, and the screen is
        // kept on for the whole quiz.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        runningQuizViewModel  = ViewModelProviders.of(this,runningQuizModelFactory)[RunningQuizViewModel::class.java]
        homeViewModel = ViewModelProviders.of(this,homeViewModelFactory)[HomeViewModel::class.java]
        observeViewModels()
        // Read after observers are registered; showOpponent and the question count below both
        // depend on this value, and a missing extra leaves it null.
        challengeResponse = intent.getParcelableExtra("key_challenge")
        challengeResponse?.let {
            runningQuizViewModel.onChallengeLoaded(it)
        }
        showOpponent()
        // With no challenge or question list the progress bar assumes 7 questions.
        val totalQuestion = challengeResponse?.quiz?.questions?.size ?: 7


        // The time bar runs over a fixed range of 0 to 11000, and both bars start empty.
        progressBarTime.max = 11000
        questionsProgressBar.max = totalQuestion
        progressBarTime.progress = 0
        questionsProgressBar.progress = 0

        setupSound();
    }


    override fun onPause() {
        // autoPause and autoResume pause and resume every active stream of the pool together with
        // the activity.
        soundPool?.autoPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        soundPool?.autoResume()
    }
    override fun onStop() {
        // Release all sound resources
        soundPool?.release();
        // Dropping the reference and the flag makes later play calls no-ops until onRestart
        // rebuilds the pool.
        soundPool = null
        soundEnabled = false
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        if (soundPool == null) {
            setupSound()
        }
    }

    fun playAnswerSound() {
        // Sound plays only when the pool has been enabled and the user's preference is on; the
        // preference defaults to off.
        val isSoundsEnable =  PreferenceHelper.getBoolean(this,PreferenceHelper.KEY_SOUND_ENABLED,false)
        if (soundEnabled && isSoundsEnable) {
            // Priority 2 puts the answer cue above the background loop (priority 1), and loop 0
            // plays it once.
            soundPool?.play(
                    answerSoundId,
                    volumeLevel,   // Left volume
                    volumeLevel,  // Right volume
                    2,     // Priority
                    0,     // Loop
                    1.0f); // Playback rate
        }
    }

    fun playBackgroundSound() {
        val isSoundsEnable =  PreferenceHelper.getBoolean(this,PreferenceHelper.KEY_SOUND_ENABLED,false)
        if (soundEnabled && isSoundsEnable) {
            // Loop -1 repeats the background track until the stream is stopped or the pool is
            // paused or released.
            soundPool?.play(
                    backgroundSoundId,
                    volumeLevel,   // Left volume
                    volumeLevel,  // Right volume
                    1,     // Priority
                    -1,     // Loop
                    1.0f); // Playback rate
        }
    }

    private fun showSelfDetails(userDetails: UserDetails?) {
        userDetails?.let {
            // The display name wins; the nickname is used only when it is null.
            tv_self_name.text = userDetails.displayName ?: userDetails.nickname
            // The photo is circle-cropped, with the default user icon shown while loading and on
            // error.
            GlideApp.with(baseContext)
                    .load(userDetails.photoUrl)
                    .apply(RequestOptions.circleCropTransform().error(DrawableResources.ic_def_user).placeholder(DrawableResources.ic_def_user).circleCrop())
                    .into(image_self)
        }
    }
    /**
     * Maps the answer-post resource states to the UI: a progress message while loading, the result
     * fragment on success, an error on failure, and nothing on COMPLETED.
     */
    private fun showAnswerResult(resource: Resource<QuestionResult>) {
         when(resource.status){
             ResourceStatus.LOADING-> {
                 UiHelpers.showProgress(this, "Posting your answer");
             }
             ResourceStatus.SUCCESS -> {
                 UiHelpers.hideProgress(this)
                 Log2.debug(TAG, resource.data?.data?.toString())
                 val f = supportFragmentManager.beginTransaction()
                 // The result fragment receives the current question, the server result and the
                 // answers collected so far, and is added on top of whatever already occupies
                 // question_container.
                 f.add(ViewIds.question_container, QuestionResultFragment.newInstance(runningQuizViewModel.currentQuestion.value,resource.data?.data,runningQuizViewModel.answers))
                 f.commit()
             }
             ResourceStatus.ERROR ->{
                 UiHelpers.hideProgress(this)
                 UiHelpers.showErrorResponse(this, resource.data)
             }
             ResourceStatus.COMPLETED -> {}
         }
    }

    /**
     * Each observer class receives this activity; all registrations are tied to the activity
     * lifecycle, so they end when it is destroyed.
     */
    private fun observeViewModels() {

        observeViewModel(runningQuizViewModel)

        homeViewModel.userDetailsLiveData.observe(this, UserDetailsObserver(this))

        runningQuizViewModel.submitting.observe(this, ReadyObserver(this))

        runningQuizViewModel.currentQuestion.observe(this,QuestionObserver(this))

        runningQuizViewModel.selfPoints.observe(this,SelfPointsObserver(this))

        runningQuizViewModel.opponentPoints.observe(this,OpponentPointsObserver(this))

        runningQuizViewModel.resultLiveData.observe(this,ResultObserver(this))

        runningQuizViewModel.questionProgress.observe(this, QuestionProgressObserver(this))

        runningQuizViewModel.timer.observe(this, TimerObserver(this))

        runningQuizViewModel.quizFinished.observe(this, QuizFinishObserver(this))

    }
     private var challengeResponse: ChallengeResponse? = null

    private fun showOpponent() {
        challengeResponse?.let {response->
            response.challenge?.let {challenge ->
                val opponent = ChallengePlayers.splitPlayers(challenge,runningQuizViewModel.userId).second
                opponent?.let {player ->
                    GlideApp.with(baseContext)
                            .load(player.photoUrl)
                            .apply(RequestOptions.circleCropTransform().circleCrop().placeholder(DrawableResources.ic_def_user_red).error(DrawableResources.ic_def_user_red))
                            .into(image_opponent)

                    val opponentName = player.displayName ?: player.nickname

                    opponentName?.let {
                        tv_opponent_name.text = it
                    }
                    // The contact lookup runs only when neither a display name nor a nickname
                    // exists but a phone number does.
                    if(opponentName == null && player.phoneNumber!=null){
                        // Resolve the opponent's name from the local contacts off the main thread
                        doAsync {
                            // If there is no matching contact with a name, the name view is not
                            // updated.
                            val name = contactsRepository.getContactName(player.phoneNumber!!)

                            // uiThread hands the result back to the main thread, since views may
                            // only be touched there.
                            uiThread {
                                name?.let {
                                    tv_opponent_name.text = it
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Builds a fresh SoundPool and starts loading both sounds; for example, a current music volume
     * of 6 with a maximum of 15 gives volumeLevel 0.4.
     */
    private fun setupSound() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager;
        // Get the current audio stream volume
        val streamVolumeCurrent = audioManager?.getStreamVolume(audioStream)?.toFloat();

        // Get the maximum audio stream volume
        val streamVolumeMax = audioManager?.getStreamMaxVolume(audioStream)?.toFloat();

        // Compute volume level (a float ranging from 0 to 1)
        volumeLevel = streamVolumeCurrent?.div(streamVolumeMax ?: 0f) ?: 0f;

        // Make Activity audio volume persistent with music stream
        setVolumeControlStream(audioStream);

        // Load the sounds
        // AudioAttributes is supported since Android 5.0 (API Level 21)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            val audioAttr = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()

            val soundPoolBuilder = SoundPool.Builder();

            // At most maxStreams (5) sounds can play at once from this pool.
            soundPoolBuilder.setAudioAttributes(audioAttr).setMaxStreams(maxStreams);

            soundPool = soundPoolBuilder.build();

        } else {

            // SoundPool(int maxStreams, int streamType, int srcQuality)
            soundPool = SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0);

        }

        // Loading is asynchronous, so the listener is set before load is called and is notified as
        // each sound finishes.
        soundPool?.setOnLoadCompleteListener(SoundLoadListener(
            this
        ))
        // load returns the sound id right away; the ?: 0 fallback applies only if the pool is
        // null.
        backgroundSoundId = soundPool?.load(this, MiscResources.gameplay_background, 1)?:0;
        answerSoundId = soundPool?.load(this, MiscResources.answer_select, 1)?:0;

    }

    fun getChallengeResponse() = challengeResponse

    fun bindSelfDetails(userDetails: UserDetails?) = showSelfDetails(userDetails)

    fun handleAnswerResult(resource: Resource<QuestionResult>) = showAnswerResult(resource)

    fun setSoundEnabled(enabled: Boolean) {
        soundEnabled = enabled
    }
}
