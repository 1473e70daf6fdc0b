/*
 * Runs the waiting screen before a challenge quiz. onCreate either fetches an existing challenge
 * named by extra_challenge_id or submits a new one built from the opponent and category extras,
 * and the view model reports progress on resultLiveData, which StartingQuizResourceObserver routes
 * to handleChallengeState. On success the opponent card is bound and the response is passed on;
 * challengeLiveData then drives ChallengeResponseObserver to play the countdown video, whose end
 * opens the quiz. The user's own card comes from the userDetailsLiveData of HomeViewModel.
 */
package com.bratatia.chaturdroid.feature.ui.challenge

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProviders
import androidx.transition.TransitionManager
import com.bratatia.chaturdroid.feature.R
import app.messaging.AppUtils
import app.messaging.LocaleHelper
import app.messaging.UiHelpers
import app.network.api.Resource
import app.network.api.ResourceStatus
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChallengeResponse
import com.bratatia.chaturdroid.feature.model.RequestResponse
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_starting_quiz.*

class StartingQuizActivity : BaseActivity() {
    // Filled by AndroidInjection.inject in onCreate; reading them before that call throws.
    @Inject
    lateinit var startingQuizViewModelFactory: StartingQuizViewModelFactory
    @Inject
    lateinit var homeViewModelFactory: HomeViewModelFactory


    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    // Both view models are created in onCreate from the injected factories and scoped to this
    // activity; ChallengeResponseObserver reaches startingQuizViewModel through this property.
    lateinit var startingQuizViewModel: StartingQuizViewModel
    lateinit var homeViewModel: HomeViewModel

    // Used as the log tag and as the screen name given to setCurrentScreen.
    private val tag = "StartingQuizActivity"

    // Does not call super, so the back button never closes this screen; it is closed by finish
    // calls such as those in ChallengeResponseObserver and ChallengeStartListener.
    override fun onBackPressed() {
        UiHelpers.showErrorSnackbar(this, "Can't go back during quiz.")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)
        setContentView(R.layout.activity_starting_quiz)

        startingQuizViewModel =
            ViewModelProviders.of(this, startingQuizViewModelFactory).get(StartingQuizViewModel::class.java)

        homeViewModel =
            ViewModelProviders.of(this, homeViewModelFactory).get(HomeViewModel::class.java)

        setupImageView()
        // Observers are attached before the request starts, but with this activity as lifecycle
        // owner they receive values only once it is started.
        observeViewModels()

        showWaitingState()

        val category = intent.getStringExtra("Category")

        val firebaseParamBundle = Bundle()
        // A challenge id means joining an existing challenge, logged with content type
        // invited_link_or_pending; without it a new challenge is built from the other extras.
        val challengeId = intent.getStringExtra("extra_challenge_id")

        if(challengeId != null){

            startingQuizViewModel.removeChallengeNotifications(challengeId)
            startingQuizViewModel.fetchChallenge(challengeId)
            // Shows the bottom description even when the opponent type is RANDOM or missing, where
            // showWaitingState hid it, and replaces its text.
            tv_bottom_desc.visibility = View.VISIBLE
            tv_bottom_desc.setText(R.string.challenge_starting_in)
            waiting_friend.setText(R.string.fetching_details)
            firebaseParamBundle.putString(FirebaseAnalytics.Param.ITEM_ID,challengeId)
            firebaseParamBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "challenge")
            firebaseParamBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "invited_link_or_pending")

        }else {
            // A missing opponent_type defaults to RANDOM; a string that is no enum constant makes
            // valueOf throw IllegalArgumentException.
            val challengeType =
                ChallengeType.valueOf(intent.getStringExtra("opponent_type") ?: ChallengeType.RANDOM.name)

            // lang is the saved language plus _IN, so a saved en gives en_IN.
            // ChallengeFriendObserver sets opponent_phone but not opponent_id, so callerId is null
            // on that path.
            val challenge =
                Challenge(
                    null,
                    challengeType,
                    intent.getStringExtra("Category"),
                    lang = LocaleHelper.getSavedLanguage(this) + "_IN",
                    callerId = intent.getStringExtra("opponent_id"),
                    callerPhone = intent.getStringExtra("opponent_phone")
                )
            startingQuizViewModel.submitChallenge(challenge)
            firebaseParamBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "challenge")
            firebaseParamBundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE,intent.getStringExtra("opponent_type") ?: ChallengeType.RANDOM.name)

        }

        mFirebaseAnalytics.logEvent("start_challenge", firebaseParamBundle)

        mFirebaseAnalytics.setCurrentScreen(this, tag, "StartingQuizActivity")



        // A missing drawable is logged and leaves the background unchanged instead of failing
        // onCreate.
        try {
            findViewById<View>(R.id.startingQuizBg1).background =
                AppCompatResources.getDrawable(this, R.drawable.starting_quiz_bg_1)
        } catch (ex: Resources.NotFoundException) {
            Log2.verboseWithError(tag, "Drawable not found", ex)
        }
    }

    override fun onPause() {
        if (videoView.isPlaying) {
            videoView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    private fun observeViewModels() {
        observeViewModel(startingQuizViewModel)
        // resultLiveData carries loading, success and error states; challengeLiveData carries the
        // response that starts the countdown, or null to close the screen.
        startingQuizViewModel.resultLiveData.observe(this, StartingQuizResourceObserver(this))
        startingQuizViewModel.challengeLiveData.observe(this, ChallengeResponseObserver(this))
        homeViewModel.userDetailsLiveData.observe(this, UserDetailsObserver(this))

    }

    private fun setupImageView() {
        UiHelpers.animateInfinite(imageView.drawable, imageView)
    }

    // Resets the screen to waiting: the friend placeholder group is shown and the opponent group
    // ends INVISIBLE, keeping its layout space. Called from onCreate and again on each LOADING
    // state.
    private fun showWaitingState() {
        opponent_friend_group.visibility = VISIBLE
        opponent_group.visibility = GONE
        opponent_group.visibility = INVISIBLE
        // A missing opponent_type counts as RANDOM, which hides the bottom description; any other
        // type shows the friend-waiting description.
        if ((intent.getStringExtra("opponent_type") ?: ChallengeType.RANDOM.name) == ChallengeType.RANDOM.name) {
            findViewById<TextView>(R.id.tv_bottom_desc).visibility = GONE

            findViewById<Button>(R.id.waiting_friend).setText(R.string.waiting_for_opponent)
        } else {
            tv_bottom_desc.setText(R.string.waiting_friend_description)

            findViewById<TextView>(R.id.tv_bottom_desc).visibility = VISIBLE
        }
        val challengeId =
            intent.getStringExtra("extra_challenge_id")
        if (challengeId != null) {
            findViewById<Button>(R.id.waiting_friend)
                .setText(R.string.fetching_details)
        }
    }

    // Called by UserDetailsObserver; null details leave the self card as it is. The name falls
    // back to nickname, and the nickname moves to the location line only when a display name
    // exists.
    internal fun bindSelfDetails(userDetails: UserDetails?) {
        if (userDetails != null) {
            TransitionManager.beginDelayedTransition(constraintLayoutView)
            tv_self_name.text = userDetails.displayName ?: userDetails.nickname
            if (userDetails.displayName != null) {
                tv_self_loc.text = userDetails.nickname
            }
            tv_self_level.text = AppUtils.getAgeRangeLabel(this, userDetails.ageRange)

            Glide.with(this)
                .load(userDetails.photoUrl)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_def_user)
                        .error(R.drawable.ic_def_user)
                )
                .into(image_self)
        }
    }

    // Mirrors bindSelfDetails for the opponent, also swapping the friend placeholder for the
    // opponent group and using the red default avatar.
    private fun bindOpponentDetails(userDetails: UserDetails?) {
        if (userDetails != null) {
            TransitionManager.beginDelayedTransition(constraintLayoutView)
            opponent_friend_group.visibility = GONE
            opponent_group.visibility = VISIBLE

            if (userDetails.displayName != null) {
                opponent_location.text = userDetails.nickname
            }
            tv_opponent_name.text = userDetails.displayName ?: userDetails.nickname
            tv_opponent_level.text = AppUtils.getAgeRangeLabel(this, userDetails.ageRange)

            Glide.with(this)
                .load(userDetails.photoUrl)
                .apply(
                    RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_def_user_red)
                        .error(R.drawable.ic_def_user_red)
                )
                .into(image_opponent)
        }
    }

    internal fun handleChallengeState(resource: Resource<ChallengeResponse?>) {
        when (resource.status) {
            ResourceStatus.LOADING -> {
                showWaitingState()
            }
            ResourceStatus.SUCCESS -> {
                UiHelpers.hideProgress(this)
                handleChallengeResponse(resource.data)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "challenge")

                mFirebaseAnalytics.logEvent("challenge_started", bundle)

            }
            ResourceStatus.ERROR -> {
                UiHelpers.hideProgress(this)
                UiHelpers.showErrorResponse(this, resource.data)
                startingQuizViewModel.postChallengeResponse(null)
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "challenge")
                bundle.putString("msg_key", resource.data?.mesgKey)

                mFirebaseAnalytics.logEvent("challenge_cant_start", bundle)
            }
            ResourceStatus.COMPLETED -> {}
        }
    }

    // Binds the opponent, then picks who publishes the response: with both a quiz and a challenged
    // user it goes to postChallengeResponse on the view model; in every other case, null included,
    // it goes straight to challengeLiveData, where null finishes the screen and a value starts the
    // countdown.
    private fun handleChallengeResponse(requestResponse: RequestResponse<ChallengeResponse?>?) {
        Log2.warning(tag, requestResponse?.data?.toString() ?: "No Data")
        val challengeResponse = requestResponse?.data
        val challengee = challengeResponse?.challenged
        bindOpponentDetails(challengee)

        if (challengeResponse?.quiz != null) {
            if (challengeResponse.challenged != null) {
                startingQuizViewModel.postChallengeResponse(challengeResponse)
            } else {
                // postValue delivers later on the main thread, so ChallengeResponseObserver runs
                // after this method returns.
                startingQuizViewModel.challengeLiveData.postValue(challengeResponse)
            }
        } else {
            startingQuizViewModel.challengeLiveData.postValue(challengeResponse)
        }
    }


    // Plays the bundled countdown clip from an android.resource URI built from the package name
    // and raw resource id, with the video surface placed above the other views.
    internal fun playCountdownVideo(challengeResponse: ChallengeResponse) {
        val uri =
            "android.resource://" + packageName + "/" + R.raw.video_countdown
        videoView.visibility = VISIBLE
        videoView.setVideoURI(Uri.parse(uri))
        videoView.bringToFront()
        videoView.requestFocus()
        videoView.setZOrderOnTop(true)
        videoView.start()
        // Completion opens the quiz with this response and finishes the activity.
        videoView.setOnCompletionListener(ChallengeStartListener(this, challengeResponse))
    }
}
