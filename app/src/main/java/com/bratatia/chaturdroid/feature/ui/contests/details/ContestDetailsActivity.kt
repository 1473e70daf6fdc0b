/*
 * Shows one contest passed in the "arg_contest" extra: its name, entry fee, a countdown to its
 * start or end, and its image. Once the view model delivers contest details, it adds a prize tab
 * and an information tab. Play runs a bundled countdown video, optionally preloads question
 * images, and on completion asks the view model to start playing. View model LiveData then drive
 * leaving the screen, toasts and the join result. The details are rebound on every resume, so the
 * timer text and Play button follow the current clock.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.firebase.analytics.FirebaseAnalytics
import com.bratatia.chaturdroid.feature.R
import com.bratatia.chaturdroid.feature.application.GlideApp
import com.bratatia.chaturdroid.feature.model.ContestModel
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModel
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory
import com.bratatia.chaturdroid.feature.ui.pager.TitledFragmentPagerAdapter

import app.devicelog.DeviceLogger
import app.messaging.AppUtils
import app.messaging.LocaleHelper
import app.messaging.UiHelpers

import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_contest_details.*

import java.text.DecimalFormat
import java.util.Date
import javax.inject.Inject

class ContestDetailsActivity: BaseActivity() {

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var contestsVMFactory: ContestsViewModelFactory
    lateinit var contestsViewModel: ContestsViewModel

    /**
     * Prints at most two decimals and drops trailing zeros: 10.0 gives "10", 2.5 gives "2.5",
     * 1.234 gives "1.23".
     */
    private val decimalFormat = DecimalFormat("0.##")

    //used for firebase logs
    private val activityTag = "ContestDetailsActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the factory is read at the ViewModelProviders call and before analytics
        // are logged, since both fields are injected.
        AndroidInjection.inject(this)

        AppUtils.setStatusBarColor(window,ContextCompat.getColor(this,com.bratatia.chaturdroid.R.color.color_status_bar))
        setContentView(R.layout.activity_contest_details)
        contestsViewModel = ViewModelProviders.of(this, contestsVMFactory).get(ContestsViewModel::class.java)

        // Binding happens before the extra check, so the view model is bound even when the screen
        // closes at once.
        bindViewModel(contestsViewModel)

        // Without a contest there is nothing to show, so return before any observer, join call or
        // analytics event is set up.
        if(!intent.hasExtra("arg_contest")) {
            finish()
            return
        }

        val contest:ContestModel = intent.getParcelableExtra("arg_contest")

        bindContestDetails()

        btnDrawer?.setOnClickListener { finish() }

        // Only a true value hides the details view; false leaves its visibility unchanged.
        contestsViewModel.loading.observe(this, Observer { value -> value?.let {
            if(it) contestDetailsView?.visibility = GONE
        } } )
        contestsViewModel.contestDetails.observe(this, Observer { contestDetail -> contestDetail?.let { setupTabs(it) } } )
        // A taken contest leaves through the back path rather than a plain finish().
        contestsViewModel.contestTaken.observe(this@ContestDetailsActivity, Observer { contest -> contest?.let {

            this@ContestDetailsActivity.onBackPressed()
        } } )
        contestsViewModel.invalidContest.observe(this, Observer { value -> value?.let { UiHelpers.showToast(this, getString(com.bratatia.chaturdroid.R.string.str_invalid_contest)) } } )
        // The contest joined once its countdown played opens in the running screen; a failed start
        // shows why.
        contestsViewModel.contestJoin.observe(this, Observer { joined -> joined?.let { VideoCompletionListener(this, it).onCompletion(null) } })
        contestsViewModel.contestResource.observe(this, ContestStartFailObserver(this))
        // contest.id must be non-null here; !! throws otherwise.
        contestsViewModel.joinContest(contest.id!!, "ruleset")

        val firebaseBundle = Bundle()
        firebaseBundle.putString("item_id", contest.id)
        firebaseBundle.putString("item_name", contest.name)
        firebaseBundle.putString("content_type", "contest")
        mFirebaseAnalytics.logEvent("contest_details", firebaseBundle)
        mFirebaseAnalytics.setCurrentScreen(this, activityTag,"ContestDetailsActivity")
    }

    override fun onPause() {
        // Pause only a running video so a screen that never played stays untouched.
        if (videoView.isPlaying) {
            videoView.pause()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
        // Rebinding on resume refreshes the countdown and the Play button state for the current
        // time.
        bindContestDetails()
    }

    private fun bindContestDetails(){
        // The contest is reread from the intent on each call instead of being kept in a field.
        val contest:ContestModel = intent.getParcelableExtra("arg_contest")
        val coinsNeeded: Double? = contest.coinsNeeded?.toDouble()
        val moneyNeeded: Double = contest.moneyNeeded?.toDouble() ?: 0.0
        mContestNameView.text = contest.name

        // Money wins when it is above zero; a null or zero money fee falls back to the coin fee.
        mEntryFeeView.text = if (moneyNeeded > 0) {
            getString(com.bratatia.chaturdroid.R.string.entry_money, decimalFormat.format(contest.moneyNeeded?.toDouble()))
        } else {
            getString(com.bratatia.chaturdroid.R.string.entry_coins,decimalFormat.format(coinsNeeded))
        }

        val started = Date().after(contest.startTime)
        val finished = Date().after(contest.validTill)
        // finish() only schedules the close; the labels below are still bound.
        if (finished) {
            finish()
        }

        // Not started gives "starts after", running gives "ends in", and anything else gives
        // "ended".
        mEndsStarts.text = getString(
            when {
                started && !finished -> com.bratatia.chaturdroid.R.string.ends_in
                !started -> com.bratatia.chaturdroid.R.string.start_after
                else -> com.bratatia.chaturdroid.R.string.text_ended
            })
        // Counts toward the end once started, else toward the start: with a start of 10:00, an end
        // of 10:30 and a current time of 10:05, this is validTill, about 25 minutes away.
        val t = if (started) contest.validTill else contest.startTime

        mContestTimeView.text = AppUtils.formatDuration(Date(),t )

        // Play is enabled and fully opaque only while the contest is running; otherwise it is
        // disabled at half opacity.
        buttonPlay?.isEnabled = started && !finished
        buttonPlay?.alpha = if (started && !finished) 1f else 0.5f
        GlideApp.with(this).load(contest.imgUrl)
            .apply(RequestOptions.centerCropTransform().placeholder(com.bratatia.chaturdroid.R.drawable.ic_contest_placeholder)
                .error(com.bratatia.chaturdroid.R.drawable.ic_contest_placeholder))
            .into(mIconView)

        // The listener is replaced on each bind, so it captures the freshly read contest.
        buttonPlay?.setOnClickListener {
            playContestVideo(contest)
        }
    }

    private fun playContestVideo(contest:ContestModel)
    {
        DeviceLogger.log("$activityTag,contest_start_video","Contest Start video playing started!")

        val remoteConfigs =this@ContestDetailsActivity.remoteConfig
        // Preloading runs only when the remote flag is true; a null config skips it.
        if (remoteConfigs?.getBoolean("pre_fetch_enabled") == true) {
            preloadQuestionImages(contest)
        }

        // An android.resource URI pointing at the raw countdown clip in this package.
        val videoPath = "android.resource://" + packageName + "/" + R.raw.video_countdown
        videoView.visibility = VISIBLE

        videoView.setVideoURI(Uri.parse(videoPath))
        videoView.bringToFront()
        videoView.requestFocus()
        // Puts the video surface above the rest of the window so the countdown covers the screen.
        videoView.setZOrderOnTop(true)
        // When the countdown ends, rewind it, switch the split view to its second child and hand
        // the contest to the view model to start playing.
        videoView.setOnCompletionListener {
            it.seekTo(0)
            split.setDisplayedChild(1)
            contestsViewModel.startPlaying(contest)
        }

        // Playback begins only once the URI set above is prepared.
        videoView.setOnPreparedListener {
            it.start()
        }
    }

    /**
     * A new adapter is built on every call; the prize tab comes first and the information tab
     * second.
     */
    private fun setupTabs(contest:ContestModel) {
        val adapter = TitledFragmentPagerAdapter(supportFragmentManager)
        adapter.addFragment(PrizeDistributionFragment.newInstance(contest.id!!), getString(com.bratatia.chaturdroid.R.string.title_prize_dist))
        adapter.addFragment(ContestDetailsFragment.newInstance(contest), getString(com.bratatia.chaturdroid.R.string.title_information))
        viewPager.adapter = adapter
        adapter.notifyDataSetChanged()
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = VISIBLE
    }

    /**
     * Question images are fetched ahead of play at low priority, scaled to the screen width.
     */
    private fun preloadQuestionImages(contest:ContestModel?) {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        val width = displayMetrics.widthPixels
        val requestOptions = buildRequestOptions(width, Priority.LOW)
        val lang = LocaleHelper.getSavedLanguage(this@ContestDetailsActivity)
        val country = "IN"
        // Key into the questions map: a saved language "en" gives "en_IN".
        val languageAndCountry = "${lang}_${country}"

        // questions for the saved language, otherwise one of the available sets
        val questions = if(contest?.questions?.containsKey(languageAndCountry) == true){
            contest.questions?.get(languageAndCountry)
        }else{
            // With no set for that key, the first set in the map's iteration order is used.
            contest?.questions?.values?.let { it.first() }
        }

        questions?.forEach { question ->
            val qImgUrl = question.imgUrl

            if (qImgUrl != null) {
                // preload() and submit() both start a load into Glide's caches without a target
                // view.
                val request = GlideApp.with(this).load(qImgUrl).apply(requestOptions)
                request.preload()
                request.submit()
            }
        }
    }

    /**
     * override(width) makes the target a square of width by width, and fitCenter scales the image
     * to fit inside it.
     */
    private fun buildRequestOptions(width: Int, priority: Priority): RequestOptions {
        return RequestOptions()
            .fitCenter()
            .priority(priority)
            .override(width)
    }

    /**
     * The analytics, tag, video and tabs of this screen, as the helper classes of this package
     * use them.
     */
    val firebaseAnalytics get() = mFirebaseAnalytics

    fun getTag() = activityTag

    /** A payment that the page reports done (asked for by ContestStartFailObserver) goes on to the wallet. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold; any other result leaves the screen open.
        if (requestCode == 1023 && resultCode == Activity.RESULT_OK && data?.getStringExtra("success") == "success") {
            val resultIntent = Intent()
            resultIntent.putExtra("arg_display_wallet_fragment", 22)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    /**
     * Public wrappers that let other classes run the private play and tab setup.
     */
    fun invokePlayContestVideo(contest: ContestModel) = playContestVideo(contest)

    fun invokeSetupTabs(contest: ContestModel) = setupTabs(contest)
}
