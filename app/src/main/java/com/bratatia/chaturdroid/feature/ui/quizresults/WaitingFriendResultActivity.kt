/*
 * Shows the player's own score while a challenged friend plays, then moves on once the friend's
 * state is known. onCreate reads the intent extras and then takes one of two paths. With a
 * challenge id it observes that challenge through ChallengesViewModel and hands updates to
 * ChallengeStateObserver, which calls back into scheduleRedirect or openQuizResult. Without an id
 * it only schedules the share redirect.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bratatia.chaturdroid.feature.R
import app.messaging.ChallengePlayers
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.Player
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.profile.challenges.ChallengesViewModel
import com.bratatia.chaturdroid.feature.ui.profile.challenges.UserChallengesViewModelFactory
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_waiting_friend_result.*

class WaitingFriendResultActivity : BaseActivity() {

    private val handler = Handler()
    private var challenge: Challenge? = null
    // Gates both the delayed share redirect and, in ChallengeStateObserver, whether observation
    // stops when the opponent has not started.
    internal var inviteLink: String? = null
    internal var otherPhone: String? = null
    internal var category: String? = null
    internal var selfPoints: Int? = null
    private var redirectRunnable: Runnable? = null
    // Assigned in onCreate; ChallengeStateObserver reads its authenticator, so it must be set
    // before observation begins.
    lateinit var userChallengesViewModel: ChallengesViewModel

    @Inject
    lateinit var userChallengesVMFactory: UserChallengesViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the factory is used below, since the lateinit factory stays
        // unset until then.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_waiting_friend_result)
        userChallengesViewModel = ViewModelProviders.of(this, userChallengesVMFactory).get(ChallengesViewModel::class.java)
        inviteLink = intent.getStringExtra("key_invite_link")
        otherPhone = intent.getStringExtra("key_other_phone")
        category = intent.getStringExtra("key_category")
        // Read as a Long and narrowed to Int; a missing extra, or one stored under another type,
        // gives 0.
        selfPoints = intent.getLongExtra("key_self_points", 0).toInt()
        challenge = intent.getParcelableExtra("key_challenge")
        tv_self_points?.text = "$selfPoints "
        button_new_quiz?.setOnClickListener(HomeNavigationListener(this))

        // With no challenge or no id there is nothing to observe, so only the share redirect is
        // attempted.
        challenge?.id?.let(::observeChallenge) ?: scheduleRedirect()

    }


    override fun onDestroy() {
        // Drops the pending redirect so it cannot fire after the activity is gone.
        handler.removeCallbacks(redirectRunnable)
        super.onDestroy()
    }

    internal fun scheduleRedirect() {
        if (inviteLink == null) return
        val textView = findViewById<TextView>(R.id.tv_redirection_desc)
        textView.visibility = View.VISIBLE
        redirectRunnable = WhatsAppShareRunnable(this)
        // Posts the share runnable to run two seconds later, and the redirection notice stays
        // visible in the meantime.
        handler.postDelayed(redirectRunnable, 2000)
    }

    private fun observeChallenge(id: String) {
        observeViewModel(userChallengesViewModel)
        val disposable: Disposable = userChallengesViewModel.observeChallenge(id)

        //OBSERVE
        userChallengesViewModel.challenges.observe(this, ChallengeStateObserver(this, disposable))
    }

    internal fun openQuizResult(challenge: Challenge) {
        val resultIntent = Intent(this, QuizResultActivity::class.java)

        //Add extras for next activity
        val splitPlayers: Pair<Player?, Player?> =
                ChallengePlayers.splitPlayers(challenge, userChallengesViewModel.authenticator.getCurrentUserId())
        // Elvis binds tighter than <, so this reads (opponent ?: 0) < (self ?: 0): self 7 against
        // opponent 5 gives true, and a 5–5 tie gives false.
        val result = splitPlayers.second?.points ?: 0 < splitPlayers.first?.points
                ?: 0
        resultIntent.putExtra("key_result", result)
        resultIntent.putExtra("key_opponent", challenge.challenged as? Parcelable)

        val category: String = challenge.topicTag ?: "Random"

        resultIntent.putExtra("key_category", category)
        resultIntent.putExtra("key_self_points", splitPlayers.first?.points ?: 0)
        resultIntent.putExtra("key_opponent_points", splitPlayers.second?.points ?: 0)
        resultIntent.putExtra("key_challenge", challenge as Parcelable)

        // Scene transition animations exist only from API 21, so older devices start the activity
        // without options.
        startActivity(resultIntent, if (Build.VERSION.SDK_INT >= 21) ActivityOptions.makeSceneTransitionAnimation(this).toBundle() else null)

        // Finishing keeps the waiting screen out of the back stack behind the result.
        finish()
    }

    companion object

}
