/*
 * Shows the outcome of a finished quiz from the opponent, challenge, category and points passed in
 * the launching Intent, and lets a winning player share a picture of the result. onCreate reads
 * the extras, decides win, loss or draw by comparing the two point values, restyles the avatar
 * frames through the cloned ConstraintSet and starts the decorative animations. The share button
 * goes through checkPermissionsAndShare, which either calls shareResult at once or asks for
 * storage access; onRequestPermissionsResult and onActivityResult resume sharing when access is
 * granted, or show a dialog. shareResult swaps the on-screen controls for branding,
 * captureResultImage draws the result root into a JPEG and restores the controls, and the file's
 * content Uri goes to AppUtils.shareToWhatsApp with a formatted message.
 */
package com.bratatia.chaturdroid.feature.ui.quizresults

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.Player
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.ui.BaseActivity
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModel
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory
import app.databinding.LayoutIds
import app.databinding.ViewIds
import app.data.sync.ContactRepository
import app.messaging.AppUtils
import app.messaging.UiHelpers
import app.resources.DrawableResources
import app.resources.StringResources
import dagger.android.AndroidInjection
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_quiz_result.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Activity is used to display the Quiz Result.
 *
 * [QuizResultActivity] receives information about the opponent, the game's category &
 * points. This info is displayed in the UI.
 *
 * There's an option to share result on Whatsapp.
 */
class QuizResultActivity : BaseActivity() {
    /**
     * Read from the extras; loadOpponentInfo prefers the player record found in it over the
     * opponent extra for the name and photo.
     */
    private var challenge: Challenge? = null
    private var opponent: UserDetails? = null
    /**
     * True or false only when both point values are known and differ; stays null for a draw or a
     * missing score, which selects the draw branch in onCreate.
     */
    private var didWin: Boolean? = null
    /**
     * Stays null unless the Intent carries the extra, so an absent score is neither shown nor
     * compared.
     */
    private var selfPoints: Long? = null
    private var opponentPoints: Long? = null
    private var category: String? = null
    /**
     * Cloned from constraintLayout3 in onCreate before any ratio change; applyTo writes the
     * changed ratios back to the layout.
     */
    private val constraintSet = ConstraintSet()
    @Inject lateinit var contactsRepository: ContactRepository
    @Inject lateinit var homeViewModelFactory: HomeViewModelFactory
    /**
     * Assigned in onCreate before observeHomeViewModel and loadOpponentInfo run;
     * findOpponentPlayer reads the current user id through it.
     */
    lateinit var homeViewModel: HomeViewModel

    companion object {
        /**
         * Compared in onRequestPermissionsResult to recognise the answer to the request made in
         * checkPermissionsAndShare.
         */
        const val permissionRequestCode: Int = 500
        /**
         * Matched in onActivityResult to recognise a return with this request code.
         */
        const val settingsRequestCode: Int = 501
        /**
         * Both entries must be granted before checkPermissionsAndShare shares; a request always
         * asks for both together.
         */
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)

        /** Checks the permissions again and shares, or asks for them. */
        fun recheckPermissions(activity: QuizResultActivity) = activity.checkPermissionsAndShare()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidInjection.inject(this)
        setContentView(LayoutIds.activity_quiz_result)
        homeViewModel = ViewModelProviders.of(this, homeViewModelFactory).get(HomeViewModel::class.java)

        // Must follow setContentView so constraintLayout3 exists; the copy keeps every other
        // constraint unchanged when applyTo runs later.
        constraintSet.clone(constraintLayout3)

        category = intent.getStringExtra("key_category")
        opponent = intent.getParcelableExtra("key_opponent")
        challenge = intent.getParcelableExtra("key_challenge")
        // The hasExtra guard keeps the field null instead of taking the 0L default.
        if (intent.hasExtra("key_self_points")) {
            selfPoints = intent.getLongExtra(
                    "key_self_points",
                    0L
                )
        }
        if (intent.hasExtra("key_opponent_points")) {
            opponentPoints = intent.getLongExtra(
                    "key_opponent_points",
                    0L
                )
        }

        // With FLAG_ACTIVITY_CLEAR_TOP, a HomeActivity already in the task is brought forward and
        // the activities above it are closed; finish removes this screen either way.
        button_new_quiz.setOnClickListener {
            val intent = Intent(this@QuizResultActivity, com.bratatia.chaturdroid.feature.ui.home.HomeActivity::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
        observeHomeViewModel()

        // These values come from the opponent extra; loadOpponentInfo, called below, may replace
        // both the name and the photo with data from the challenge.
        textViewOpponent.text = opponent?.displayName ?: opponent?.nickname
        Glide
            .with(this)
            .load(opponent?.photoUrl)
            .apply(RequestOptions.circleCropTransform().placeholder(DrawableResources.ic_def_user_red)
                .error(DrawableResources.ic_def_user_red))
            .into(img_opponent)

        selfPoints?.let {
            tv_self_points.text = getString(StringResources.points, it)
        }
        opponentPoints?.let {
            tv_opponent_points.text = getString(StringResources.points, it)
        }

        val selfScore = selfPoints
        val opponentScore = opponentPoints
        // Example: 7 against 5 sets didWin to true and 5 against 7 sets it to false, while 5
        // against 5 or a missing value leaves it null.
        if (selfScore != null && opponentScore != null) {
            // A draw leaves didWin unset
            if (selfScore != opponentScore) {
                didWin = selfScore > opponentScore
            }
        }

        loadOpponentInfo()

        when (didWin) {
            true -> { //User Won
                view_blast.visibility = View.VISIBLE
                tv_result.setText(StringResources.you_win)
                tv_result_description.setText(StringResources.winning_quote)

                // The winner's frame takes the 156:124 ratio and the other stays square; the loss
                // branch swaps the two.
                constraintSet.setDimensionRatio(img_self_frame.id, "w,156:124")
                constraintSet.setDimensionRatio(img_opponent_frame.id, "w,1:1")
                constraintSet.applyTo(constraintLayout3)

                img_self_frame.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableResources.ic_winner_frame
                    )
                )
                img_opponent_frame.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableResources.ic_circle_frame_opponent
                    )
                )
            }
            false -> { //Opponent won
                // Only the win branch keeps the share controls visible.
                button_share_result.visibility = View.GONE
                view_blast.visibility = View.GONE
                tv_result.setText(StringResources.you_loose)
                tv_result_description.setText(StringResources.looser_quote)

                constraintSet.setDimensionRatio(img_self_frame.id, "w,1:1")
                constraintSet.setDimensionRatio(img_opponent_frame.id, "w,156:124")
                constraintSet.applyTo(constraintLayout3)

                img_self_frame.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableResources.ic_circle_frame_self
                    )
                )
                img_opponent_frame.setImageDrawable(
                    AppCompatResources.getDrawable(
                        this,
                        DrawableResources.ic_opponent_frame
                    )
                )
                groupShareResult.visibility = View.GONE
            }
            else -> { //Draw
                groupShareResult.visibility = View.GONE
                button_share_result.visibility = View.GONE
                tv_result.setText(StringResources.ch_draw)
                tv_result_description.setText(StringResources.draw_quote)
            }
        }

        // The listener is set in every case, but the button is hidden unless the player won.
        button_share_result?.setOnClickListener {
            checkPermissionsAndShare()
        }

        val drawable = imageView10.drawable
        UiHelpers.animateInfinite(drawable, imageView10)

        // Rocks the view between +20 and -20 degrees; a repeat count of 200 over 1000 ms means 201
        // cycles, about 201 seconds, with REVERSE playing every other cycle backwards.
        val objectAnimatorLeft = ObjectAnimator.ofFloat(imageView11, "rotation", 0f, 20f, 0f, -20f, 0f)
        objectAnimatorLeft.repeatCount = 200
        objectAnimatorLeft.duration = 1000L
        objectAnimatorLeft.repeatMode = ObjectAnimator.REVERSE
        objectAnimatorLeft.start()

        // Same motion with the default restart mode, so each cycle begins again from 0 degrees.
        val objectAnimatorRight = ObjectAnimator.ofFloat(imageView12, "rotation", 0f, 20f, 0f, -20f, 0f)
        objectAnimatorRight.repeatCount = 200
        objectAnimatorRight.duration = 1000L
        objectAnimatorRight.start()

        // If the drawable is missing the error is only logged and view_blast keeps its current
        // background.
        try {
            view_blast.background = AppCompatResources.getDrawable(this, DrawableResources.winner_blast_bg)
        } catch (e: Resources.NotFoundException) {
            Log2.verboseWithError("QuizResultActivity", "Drawable not found", e)
        }
    }

    /**
     * If either permission is missing, both are requested and the answer arrives in
     * onRequestPermissionsResult under permissionRequestCode.
     */
    private fun checkPermissionsAndShare() {
        val isPermissionGranted =
            ContextCompat.checkSelfPermission(this@QuizResultActivity,
                permissions[0]) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
                this@QuizResultActivity,
                permissions[1]) == PackageManager.PERMISSION_GRANTED
        if (isPermissionGranted) {
            shareResult()
        } else {
            ActivityCompat.requestPermissions(this@QuizResultActivity, permissions, permissionRequestCode)
        }
    }

    /**
     * If the challenged player's id differs from the current user's, that player is the opponent;
     * otherwise the current user was challenged and the challenger is returned. Either field may
     * be null.
     */
    private fun findOpponentPlayer(challenge: Challenge): Player? {
        val myId = homeViewModel.authenticator.getCurrentUserId()
        return if(challenge.challenged?.id != myId) challenge.challenged else challenge.challenger
    }

    /**
     * Does nothing when there is no challenge or no opponent is found, leaving the values set from
     * the extras.
     */
    private fun loadOpponentInfo() {
        val opponentPlayer = challenge?.let { findOpponentPlayer(it) }
        if (opponentPlayer != null) {
            Glide
                .with(this@QuizResultActivity)
                .load(opponentPlayer.photoUrl)
                .apply(RequestOptions.circleCropTransform().placeholder(DrawableResources.ic_def_user_red)
                    .error(DrawableResources.ic_def_user_red))
                .into(img_opponent)

            // displayName wins over nickname; when both are null the name from the extras stays
            // until a contact lookup answers.
            val name =
                opponentPlayer.displayName ?: opponentPlayer.nickname
            if (name != null) {
                textViewOpponent.text = name
            }
            if (name == null && opponentPlayer.phoneNumber != null) {
                // The contact lookup runs off the main thread and only when both name fields are
                // null. A contact's name is posted back through uiThread.
                doAsync {
                    val contact =
                        contactsRepository.getContactName(opponentPlayer.phoneNumber!!)
                    contact?.let { name ->
                        uiThread {
                            textViewOpponent?.text = name
                        }
                    }
                }
            }
        }
    }

    /**
     * Hides the action controls and shows the app name, tagline and logo so the captured image
     * carries branding instead of buttons; captureResultImage puts most of them back after
     * drawing.
     */
    private fun shareResult() {
        groupTakeNewQuiz.visibility = View.GONE
        groupShareResult.visibility = View.GONE
        button_share_result.visibility = View.GONE
        imageView6.visibility = View.GONE
        button_new_quiz.visibility = View.GONE
        imageView7.visibility = View.GONE
        appName.visibility = View.VISIBLE
        appTagLine.visibility = View.VISIBLE
        logoImage.visibility = View.VISIBLE
        // Without a saved image there is nothing to share.
        val uri = captureResultImage() ?: return UiHelpers.showToast(this, getString(StringResources.error_unknown))

        // Whatever text is on screen now, so a contact name that has not arrived yet is not
        // included.
        val playerName = textViewOpponent.text
        // Store link built from this application's package name.
        val appLink = "https://play.google.com/store/apps/details?id=" + application.packageName
        // Format arguments in order: opponent name, category, own points, opponent points, store
        // link; null values are passed through as they are.
        val message = getString(
            StringResources.share_score,
            playerName,
            category,
            selfPoints,
            opponentPoints,
            appLink
        )
        AppUtils.shareToWhatsApp(this@QuizResultActivity, message, uri)
    }

    private fun captureResultImage(): Uri? {
        // Created under the external storage root; the result of mkdirs is not checked, so a
        // failure shows up later when the stream is opened.
        val dir =
            File(Environment.getExternalStorageDirectory().toString() + "/Chatur/Images")
        if (!dir.exists()) {
            dir.mkdirs()
        }

        // Named by the current time in milliseconds, so each capture gets a new file name.
        val myPath = File(dir, System.currentTimeMillis().toString() + ".jpg")
        var fileOutputStream: FileOutputStream
        var saved = false
        val layout = findViewById<RelativeLayout>(ViewIds.resultRoot)
        try {
            // The drawing cache is enabled only long enough to copy it; createBitmap makes a
            // separate bitmap, so the cache can be destroyed right away.
            layout.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(layout.drawingCache)
            layout.isDrawingCacheEnabled = false
            layout.destroyDrawingCache()
            // Removes a file that already has the same name before writing.
            if (myPath.exists()) {
                myPath.delete()
            }
            fileOutputStream = FileOutputStream(myPath)
            // use closes the stream even when compress or flush throws; JPEG quality is 100.
            fileOutputStream.use {
                bitmap?.compress(
                    Bitmap.CompressFormat.JPEG, 100,
                    it
                )
                it.flush()
            }
            // Set only after the stream has closed without error; any Throwable above leaves it
            // false.
            saved = true
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // Runs whether or not the save worked, undoing the branding swap made in shareResult.
        button_new_quiz.visibility = View.VISIBLE
        imageView7.visibility = View.VISIBLE
        groupShareResult.visibility = View.VISIBLE
        groupTakeNewQuiz.visibility = View.VISIBLE
        appName.visibility = View.GONE
        appTagLine.visibility = View.GONE
        logoImage.visibility = View.GONE

        // Null when the image could not be written. The authority must match a FileProvider
        // declared for the app whose paths cover this directory. Otherwise getUriForFile throws
        // IllegalArgumentException.
        if (!saved) return null
        return FileProvider.getUriForFile(
            this@QuizResultActivity,
            "com.bratatia.chaturdroid.fileProvider",
            myPath
        )
    }

    /**
     * Shares only if every result is granted. At the first refused one, every denied permission
     * gets a dialog, and the loop stops with isGranted false. An empty result array, as when the
     * request is interrupted, also leaves it false, so nothing happens.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            var isGranted = false
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    isGranted = true
                    continue
                }
                for ((index, permission) in permissions.withIndex()) {
                    if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                        // False when the system will not explain the permission again, which is
                        // when the settings dialog is shown; otherwise the plain denial dialog is
                        // shown.
                        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this@QuizResultActivity, permission)
                        when {
                            !showRationale ->
                                showPermissionRationaleDialog()
                            QuizResultActivity.permissions[0] == permission || QuizResultActivity.permissions[1] == permission || QuizResultActivity.permissions[2] == permission ->
                                showPermissionDeniedDialog()
                        }
                    }
                }
                isGranted = false
                break
            }
            if (isGranted) {
                shareResult()
            }
        }
    }

    /**
     * Shown when the system prompt can no longer help; Grant hands this activity to
     * GrantClickListener.
     */
    private fun showPermissionRationaleDialog() {
        AlertDialog.Builder(this)
            .setTitle("Need This Permission")
            .setMessage("We need this permission to store this image and share on whatsapp. Earlier you had clicked \"Don't ask again\" so you will have to grant permission manually from settings->permission and check all permissions ")
            .setPositiveButton("Grant", GrantClickListener(this))
            .setNegativeButton("Cancel",
                CancelClickListener
            ).show()
    }


    /**
     * Cannot be dismissed by back or outside taps; RE-TRY hands this activity to
     * PermissionRequestListener, and I'M SURE goes to CancelDialogListener.
     */
    private fun showPermissionDeniedDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permission denied")
            .setMessage("We need this permission to store this image and share on whatsapp")
            .setPositiveButton("I'M SURE",
                CancelDialogListener
            )
            .setNegativeButton("RE-TRY", PermissionRequestListener(this))
            .setCancelable(false)
            .show()
    }

    /**
     * Registers the base activity's observers for the view model, then sends user details to
     * SelfDetailsObserver for the lifetime of this activity.
     */
    private fun observeHomeViewModel() {
        observeViewModel(homeViewModel)
        homeViewModel.userDetailsLiveData.observe(this, SelfDetailsObserver(this))
    }

    /**
     * Shares as soon as permissions[0] is granted; when it is not, both inner branches end in
     * showPermissionDeniedDialog, whichever permission is missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the app settings screen
        if (requestCode == settingsRequestCode) {
            val isPermissionGranted =
                ContextCompat.checkSelfPermission(this@QuizResultActivity,
                    permissions[0]) == PackageManager.PERMISSION_GRANTED
            if (isPermissionGranted) {
                shareResult()
            } else {
                val isPermissionDenied2 =
                    ContextCompat.checkSelfPermission(this@QuizResultActivity,
                        permissions[1]) != PackageManager.PERMISSION_GRANTED
                if (isPermissionDenied2) {
                    showPermissionDeniedDialog()
                } else {
                    val isPermissionDenied3 =
                        ContextCompat.checkSelfPermission(this@QuizResultActivity,
                            permissions[0]) != PackageManager.PERMISSION_GRANTED
                    if (isPermissionDenied3) {
                        showPermissionDeniedDialog()
                    }
                }
            }
        }
    }
}
