/*
 * Plays one contest on screen. onCreate injects the factory, builds RunningContestViewModel and
 * attaches one observer helper per LiveData stream. It then reads the ContestModel passed as the
 * "key_contest" extra, asks the view model to load it and fills the header, and builds the sound
 * pool last. Each helper is given this activity, and getViewModel, showQuestionFor and
 * handleResultFor let them reach its view model and private rendering. The SoundPool follows the
 * lifecycle: paused in onPause, resumed in onResume and released in onStop.
 */
package com.bratatia.chaturdroid.feature.ui.contests

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import app.databinding.DrawableIds
import app.databinding.LayoutIds
import app.databinding.StringIds
import app.databinding.ViewIds
import app.network.api.Resource
import app.network.api.ResourceStatus
import app.messaging.LocaleHelper
import app.messaging.UiHelpers
import app.feature.storage.prefs.PreferenceHelper
import app.resources.DrawableResources
import app.resources.MiscResources
import app.devicelog.DeviceLogger
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.model.ContestQuestion
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import dagger.android.AndroidInjection
import javax.inject.Inject

class ContestRunningActivity : BaseActivity() {

    /**
     * At most five sounds can play from the pool at the same time.
     */
    private val maxStreams = 5
    private val streamType = AudioManager.STREAM_MUSIC
    private var soundPool: SoundPool? = null
    private var audioManager: AudioManager? = null
    /**
     * Ids returned by SoundPool.load and later passed to play; they stay 0 when the pool is null.
     */
    private var backgroundSoundId: Int = 0
    private var answerSoundId: Int = 0
    /**
     * Current music volume as a fraction of its maximum, used for both the left and right channels
     * in every play call; for example, index 6 of 15 gives 0.4.
     */
    private var volumeLevel: Float = 0.toFloat()
    private var contest: ContestModel?=null

    @Inject
    lateinit var runningContestModelFactory: RunningContestViewModelFactory
    private lateinit var runningContestViewModel: RunningContestViewModel
    private val tag = "ContestRunningActivity"
    /**
     * Starts false, and both play methods stay silent until it is true and the sound preference is
     * also on.
     */
    internal var answerSoundEnabled: Boolean = false
    /**
     * A single checked-change listener built once with this activity, so every option view can
     * share it.
     */
    internal val checkedListener: CompoundButton.OnCheckedChangeListener =
            OptionCheckedChangeListener(this)

    private fun initSounds() {
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val currentVolumeIndex = audioManager?.getStreamVolume(streamType)?.toFloat()
        val maxVolumeIndex = audioManager?.getStreamMaxVolume(streamType)?.toFloat()
        // Falls back to 0 when the audio manager is null, because the current index is then null.
        volumeLevel = currentVolumeIndex?.div(maxVolumeIndex ?: 0F) ?: 0F
        // Makes the hardware volume keys adjust the music stream while this activity is in front.
        volumeControlStream = streamType
        // SoundPool.Builder and AudioAttributes exist only from Lollipop on; older devices use the
        // legacy constructor with source quality 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            soundPool = SoundPool.Builder()
                    .setAudioAttributes(audioAttributes)
                    .setMaxStreams(maxStreams)
                    .build()
        } else {
            soundPool = SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 0)
        }
        // Set before the two load calls, so the completion callbacks for both sounds reach
        // SoundLoadListener.
        soundPool?.setOnLoadCompleteListener(SoundLoadListener(this))
        // Loads run asynchronously with priority 1, so an id can be returned before its sound is
        // ready to play.
        backgroundSoundId = soundPool?.load(this, MiscResources.gameplay_background, 1) ?: 0
        answerSoundId = soundPool?.load(this, MiscResources.answer_select, 1) ?: 0
    }

    private fun observeViewModel() {
        // The base-class overload receives the view model first; after that, each stream gets its
        // own helper bound to this activity.
        observeViewModel(runningContestViewModel)
        runningContestViewModel.answerSubmitted.observe(this, ShowResultObserver(this))
        runningContestViewModel.currentQuestion.observe(this, QuestionObserver(this))
        runningContestViewModel.resultState.observe(this, ContestStateObserver(this))
        runningContestViewModel.questionNumber.observe(this, QuestionProgressObserver(this))
        runningContestViewModel.timeTaken.observe(this, TimeLeftObserver(this))
        runningContestViewModel.finishedState.observe(this, ContestFinishedObserver(this))
    }

    /**
     * super is not called, so the back key never leaves the screen and only shows a snackbar.
     */
    override fun onBackPressed() {
        UiHelpers.showErrorSnackbar(this, "Can\'t go back during contest playing.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_contest_running)
        // Block screenshots and keep the screen awake while the contest runs
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        runningContestViewModel = ViewModelProviders.of(this, runningContestModelFactory).get(RunningContestViewModel::class.java)
        observeViewModel()

        // When the extra is missing, no contest is loaded and the header is left unfilled.
        contest = intent.getParcelableExtra<ContestModel>("key_contest")
        contest?.let {
            // The saved language gets "_IN" appended, so "en" becomes "en_IN".
            runningContestViewModel.loadContest(it, LocaleHelper.getSavedLanguage(this) + "_IN")
            // The image view is made visible only when the contest has an image URL; here the
            // inner it is that URL.
            it.imgUrl?.let {
                GlideApp.with(this@ContestRunningActivity)
                        .load(it)
                        .apply(RequestOptions.centerInsideTransform()
                                .placeholder(DrawableResources.ic_science)
                                .error(DrawableResources.ic_science))
                        .into(findViewById<ImageView>(ViewIds.contestImage))
                findViewById<ImageView>(ViewIds.contestImage).visibility = View.VISIBLE
            }
            findViewById<TextView>(ViewIds.contestTitle).text = it.name
            // Progress starts at 1 of the size of the first question list in the map, or 1 of 7
            // when the map or list is absent; a first list of 10 gives arguments 1 and 10.
            findViewById<TextView>(ViewIds.questProgressView).text = getString(StringIds.question_progress, 1, (it.questions?.values?.firstOrNull()?.size
                    ?: 7))
        }

        DeviceLogger.log("$tag,contest_running", "User Playing contest!")
        val optionsContainer: LinearLayout? = findViewById(ViewIds.optionsContainer)
        // Clears any option views left in the layout before questions arrive.
        optionsContainer?.removeAllViews()
        findViewById<TextView>(ViewIds.timeLeftView).text = String.format("%02d", 0)
        // Runs last, after the view model and the header are set up.
        initSounds()
    }

    override fun onPause() {
        // Pauses every active stream, including the looping background sound, before the activity
        // leaves the foreground.
        soundPool?.autoPause()
        super.onPause()
        // This compares against the last question list, while onCreate uses the first. Question 3
        // of 10 gives -1 and is logged, question 10 of 10 gives 0 and is not, and a null question
        // number falls back to 0, so nothing is logged.
        val quesNo = runningContestViewModel.questionNumber.value
        // Report a pause that happens before the last question is reached
        if ((quesNo?.compareTo(contest?.questions?.values?.lastOrNull()?.size ?: 7)
                        ?: 0) < 0) {
            DeviceLogger.log("$tag,contest_display_paused", "Contest Paused in between by some external action!", "QNo: ${runningContestViewModel.questionNumber.value}")
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only the streams that autoPause paused.
        soundPool?.autoResume()
    }

    override fun onStop() {
        // Frees the pool and both loaded sounds when the activity is no longer visible.
        soundPool?.release()
        super.onStop()
    }

    fun playAnswerSound() {
        // The preference is read again on every call and defaults to off.
        val soundPreference = PreferenceHelper.getBoolean(this, PreferenceHelper.SOUND_PREF, false)
        if (answerSoundEnabled && soundPreference) {
            val volume = volumeLevel
            // Priority 2 is above the background's 1, so when all five streams are busy the answer
            // sound wins; loop 0 plays it once at normal rate.
            soundPool?.play(answerSoundId, volume, volume, 2, 0, 1F)
        }
    }

    fun playBackgroundSound() {
        // Uses the same flag and preference as the answer sound.
        val soundPreference = PreferenceHelper.getBoolean(this, PreferenceHelper.SOUND_PREF, false)
        if (answerSoundEnabled && soundPreference) {
            // Loops until the pool is paused or released
            soundPool?.play(backgroundSoundId, volumeLevel, volumeLevel, 1, -1, 1F)
        }
    }

    private fun renderQuestion(question: ContestQuestion?) {
        findViewById<TextView>(ViewIds.tv_question).text = question?.text
        val optionsContainer: LinearLayout = findViewById(ViewIds.optionsContainer)
        // Removes the previous question's options before the new ones are delivered.
        optionsContainer.removeAllViews()
        // Stores the current question id as the options container's tag.
        findViewById<LinearLayout>(ViewIds.optionsContainer).tag = question?.id
        // TextUtils.isEmpty treats null as empty, so a missing URL hides the image view.
        findViewById<ImageView>(ViewIds.questionImage).visibility = if (TextUtils.isEmpty(question?.imgUrl)) View.GONE else View.VISIBLE
        question?.let {
            it.imgUrl?.let { urlPath ->
                val request = GlideApp.with(this)
                        .load(urlPath)
                        .apply(RequestOptions.fitCenterTransform()
                                .placeholder(DrawableIds.blank)
                                .error(DrawableIds.blank))
                request.applyDefaultRequestOptions()
                request.into(findViewById<ImageView>(ViewIds.questionImage))
            }
        }
        // A null question or a null options list passes an empty list, and a new OptionsObserver
        // is attached for each rendered question.
        runningContestViewModel.getDelayedOptions(question?.options.orEmpty()).observe(this@ContestRunningActivity, OptionsObserver(this))
    }

    private fun handleResult(result: Resource<Any>) {
        // SUCCESS and COMPLETED only hide the progress indicator.
        when (result.status) {
            ResourceStatus.LOADING -> {
                UiHelpers.showProgress(this, "Getting next Question")
            }
            ResourceStatus.SUCCESS -> {
                UiHelpers.hideProgress(this)
            }
            ResourceStatus.COMPLETED -> UiHelpers.hideProgress(this)
            ResourceStatus.ERROR -> {
                UiHelpers.hideProgress(this)
                UiHelpers.showErrorResponse(this, result.data)
                result.data?.let {
                    // Only these two message keys close the screen; any other error leaves the
                    // contest open after the message is shown.
                    when (it.mesgKey) {
                        "contest_not_started_yet", "contest_finished" -> {
                            finish()
                        }
                    }
                }
            }
        }
    }

    /**
     * The running contest, its view model and its question, as the helper classes of this package
     * read them.
     */
    fun getContest() = contest

    fun getViewModel() = runningContestViewModel

    /**
     * A public entry point to the private renderQuestion.
     */
    fun showQuestionFor(question: ContestQuestion) = renderQuestion(question)

    companion object {
        // Lets code outside the class drive the private handleResult for a given activity.
        fun handleResultFor(activity: ContestRunningActivity, result: Resource<Any>) = activity.handleResult(result)
    }
}
