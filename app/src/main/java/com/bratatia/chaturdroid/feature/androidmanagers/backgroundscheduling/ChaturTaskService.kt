/*
 * Runs the app's scheduled background work on GcmNetworkManager. The companion schedules one-off
 * and periodic tasks under fixed tags, and onRunTask posts a runnable for each known tag to the
 * main thread. Any other tag is treated as a challenge update whose extras hold JSON. The private
 * helpers upload queued events and device logs, refresh the user's details, fetch challenge
 * documents from Firestore and show the day, inactivity, low-coin and challenge notifications.
 * Shared preferences carry state between runs: a start time, the shown-flags that stop a notice
 * from repeating, and the last low-coin time. The internal companion wrappers expose those private
 * helpers to other code in the module.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.backgroundscheduling

import android.Manifest
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import com.bratatia.chaturdroid.feature.R
import app.network.api.ContactApi
import app.network.api.LogApi
import app.network.api.UserApi
import app.data.sync.ContactRepository
import app.data.sync.NotificationRepository
import app.feature.storage.prefs.PreferenceHelper
import app.messaging.LocaleHelper
import app.contacts.ContactsManager
import app.events.EventPayload
import app.events.EventTracker
import app.devicelog.DeviceLogger
import com.google.android.gms.gcm.GcmNetworkManager
import com.google.android.gms.gcm.GcmTaskService
import com.google.android.gms.gcm.OneoffTask
import com.google.android.gms.gcm.PeriodicTask
import com.google.android.gms.gcm.Task
import com.google.android.gms.gcm.TaskParams
import com.google.firebase.firestore.DocumentSnapshot
import com.google.gson.GsonBuilder
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChaturLog
import com.bratatia.chaturdroid.feature.model.EventsPojo
import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import com.bratatia.chaturdroid.feature.ui.home.HomeActivity
import dagger.android.AndroidInjection
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync
import org.json.JSONException
import org.json.JSONObject
import java.util.Calendar
import javax.inject.Inject

/**
 * Class responsible for managing background tasks
 */

class ChaturTaskService : GcmTaskService() {

    /**
     * The service's base context is whatever LocaleHelper.onAttach returns for the system-supplied
     * one, so resources and strings looked up through this service resolve against that context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }
    @Inject
    internal lateinit var contactsApiService: ContactApi

    @Inject
    internal lateinit var contactsRepository: ContactRepository

    @Inject
    internal lateinit var notificationsRepository: NotificationRepository

    @Inject
    internal lateinit var logsApiService: LogApi

    @Inject
    internal lateinit var userApi: UserApi

    @Inject
    internal lateinit var authenticator: Authenticator

    private lateinit var contactsManager: ContactsManager

    override fun onCreate() {
        // Injection has to come before super.onCreate() and before any task runs, because every
        // lateinit field below is read by the helpers and would throw if it were still unset.
        AndroidInjection.inject(this)
        super.onCreate()
        // The isInitialized guard builds the ContactsManager only once per service instance.
        if (!this::contactsManager.isInitialized) {
            this.contactsManager = ContactsManager(this)
        }
    }

    override fun onInitializeTasks() {
        super.onInitializeTasks()
    }

    /**
     * Every known tag is posted to a Handler on mainLooper, so that work runs on the main thread
     * after this method has returned. An unknown tag is handled right here. RESULT_SUCCESS is
     * returned at once, whatever the posted work later does, so the scheduler never retries or
     * reschedules a run.
     */
    override fun onRunTask(taskParams: TaskParams): Int {
        val data = taskParams.extras

        val handler = Handler(mainLooper)
        Log2.warning(logTag, "onRunTask ${taskParams.tag}")

        // The tags are compared with the mutable companion strings, so a task is only routed if it
        // was scheduled with the same string it is matched against here.
        if (oneoffTag == taskParams.tag) {
            handler.post(ServiceCheckRunnable(this))
        } else if (repeatTaskTag == taskParams.tag) {
            handler.post(ServiceTaskRunnable(this))
        } else if (oneoffElevenAmTag == taskParams.tag) {
            handler.post(ServiceFlagRunnable(this))
        } else if (day0TaskTag == taskParams.tag) {
            handler.post(ServiceStartRunnable(this))
        } else if (day1TaskTag == taskParams.tag) {
            handler.post(ServiceSetupRunnable(this))
        } else if (postLogTag == taskParams.tag) {
            handler.post(ServiceRefreshRunnable(this))
        } else {
            // Any unmatched tag, including an empty one, falls through to the challenge path. That
            // path does nothing unless the extras contain challengeDataKey.
            handleChallengeBundle(data)
        }

        return GcmNetworkManager.RESULT_SUCCESS
    }

    /**
     * The mapper is created lazily on first use and is then reused for every snapshot this
     * instance maps.
     */
    private val challengeMapper: DocumentSnapshotMapper<DocumentSnapshot, Challenge> by lazy {
        DocumentSnapshotMapper.of(Challenge::class.java)
    }

    /**
     * This is a getter rather than a stored value, so each access calls LocaleHelper.onAttach
     * again on the current base context.
     */
    private val localizedContext: Context
        get() = LocaleHelper.onAttach(this.baseContext)

    /**
     * Checks the status of the READ_CONTACTS permission.
     * @return true if permission is granted, false otherwise
     */
    private fun hasContactsPermissionCheck(): Boolean {
        return checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED
    }

    private fun syncContactsAsync() {
        // Inside doAsync the receiver is Anko's async context, and it is handed to importContacts
        // as "this". The import therefore starts on a background executor, and this method returns
        // at once.
        doAsync {
            ContactImportBlock(this@ChaturTaskService).importContacts(this)
        }
    }

    private fun uploadEvents() {
        if (EventTracker.hasEvents()) {
            // At most the first 10 queued events are sent in one run; with 25 queued, indices 0 to
            // 9 go and the other 15 wait for a later run. The same sublist is handed to the
            // response consumer so it knows which entries were posted.
            val events = EventTracker.getEvents(false)
            val toPostEvents = events.subList(0, Math.min(events.size, 10))

            // Each event's stored JSON string is parsed back into an EventPayload with a fresh
            // Gson instance before everything is wrapped into a single request body.
            val payloads = toPostEvents.map { it -> GsonBuilder().create().fromJson(it.eventData, EventPayload::class.java) }
            // This guards the case where hasEvents() reported events but the fetched list was
            // empty, so no request with an empty payload list is sent.
            if (payloads.isEmpty()) {
                return
            }

            val eventsPojo = EventsPojo(payloads)
            Log2.debug(logTag, eventsPojo.toString())

            this.logsApiService.postEvents(eventsPojo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(PostEventsResponseConsumer(toPostEvents), EventsPostErrorHandler.instance)
        }
    }

    private fun uploadChatLogs() {
        if (DeviceLogger.hasPendingLogs()) {
            val allEvents = DeviceLogger.getLogs()
            // Up to 5 logs are taken per run. Unlike events, each log goes in its own postLog
            // request, and each consumer gets the single log entry it belongs to.
            val toPostEvents = allEvents.subList(0, Math.min(allEvents.size, 5))

            toPostEvents.forEach({
                val logString = it.content
                Log2.debug(logTag, logString)
                val chaturLog = GsonBuilder().create().fromJson(logString, ChaturLog::class.java)
                this.logsApiService.postLog(chaturLog)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LogsPostResponseConsumer(it), LogsPostErrorHandler.instance)
            })
        }
    }

    private fun refreshUserProfile() {

        // The challenge subscription is started in the background, and fetchCurrentUser runs
        // straight after without waiting for it.
        doAsync {
            SubscribeChallengesBlock(this@ChaturTaskService).subscribeToUpdates(this)
        }

        fetchCurrentUser()
    }

    private fun fetchCurrentUser() {
        var subs: Disposable? = null

        // The Disposable is stored by doOnSubscribe so the completion Action can dispose of it.
        // LowCoinsChecker receives the result on the main thread.
        userApi.getUserDetails("me")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { d -> subs = d }
                .subscribe(LowCoinsChecker(this), CoinsCheckErrorLogger.instance, Action {
                    // releases the subscription captured in doOnSubscribe
                    subs?.let { if (!it.isDisposed) it.dispose() }
                })
    }

    private fun showDay0Notification() {
        // The shown flag is written before the notice is posted, so a repeat run skips it even if
        // posting the notification fails.
        PreferenceHelper.putBoolean(this, PreferenceHelper.KEY_DAY0_SHOWN, true)

        val appName = this.applicationContext.getString(R.string.app_title)
        val message = this.applicationContext.getString(R.string.day_0_notification)
        // The same number serves as the PendingIntent request code and the notification id. With
        // it, each notice type keeps its own PendingIntent and replaces only an earlier notice of
        // the same type.
        showNotification(appName, message, createContentIntent(100), 100)
    }

    private fun showDay1Notification() {
        PreferenceHelper.putBoolean(this, PreferenceHelper.KEY_DAY1_SHOWN, true)

        val appName = this.applicationContext.getString(R.string.app_title)
        val message = this.applicationContext.getString(R.string.day_1_notification)
        showNotification(appName, message, createContentIntent(101), 101)
    }

    private fun showDay2Notification() {

        // The day-2 text depends on KEY_DAY2_TAKEN, defaulting to the not-taken message when the
        // flag was never stored.
        val message = if (PreferenceHelper.getBoolean(this, PreferenceHelper.KEY_DAY2_TAKEN, false)) {
            this.applicationContext.getString(R.string.day_2_q_taken)
        } else {
            this.applicationContext.getString(R.string.day_2_q_not_taken)
        }

        PreferenceHelper.putBoolean(this, PreferenceHelper.KEY_DAY2_SHOWN, true)

        val appName = this.applicationContext.getString(R.string.app_title)
        showNotification(appName, message, createContentIntent(102), 102)
    }

    private fun showInactivityNotification() {
        // A stored value of 0 means no open time is known, and the check below then never fires.
        // Otherwise the deadline is five calendar days after the last open: an open on the 1st at
        // 09:00 makes the notice due after the 6th at 09:00.
        val lastOpenDate = PreferenceHelper.getLong(this, PreferenceHelper.KEY_LAST_OPEN_TIME, 0)
        val expireDate = Calendar.getInstance()
        expireDate.timeInMillis = lastOpenDate
        expireDate.add(Calendar.DAY_OF_MONTH, 5)

        val sixDaysShown = PreferenceHelper.getBoolean(this, PreferenceHelper.KEY_SIX_DAYS_SHOWN, false)

        // KEY_SIX_DAYS_SHOWN is set when the notice is shown, so it appears at most once until
        // other code clears the flag.
        if (lastOpenDate > 0 && System.currentTimeMillis() > expireDate.timeInMillis && !sixDaysShown) {
            PreferenceHelper.putBoolean(this, PreferenceHelper.KEY_SIX_DAYS_SHOWN, true)

            val appName = this.applicationContext.getString(R.string.app_title)
            val message = this.applicationContext.getString(R.string.app_not_open_6_days)
            showNotification(appName, message, createContentIntent(106), 106)
        }
    }

    private fun checkLowCoin() {
        // With no stored time, the default is 48 hours ago, which is already older than the
        // 47-hour threshold, so the first check always notifies. After that, the stored time must
        // age past 47 hours: a notice at 10:00 Monday allows the next one only after 09:00
        // Wednesday.
        val lastLowCoinDate = PreferenceHelper.getLong(this, PreferenceHelper.KEY_LOW_COIN_TIME, System.currentTimeMillis() - (60 * 60 * 1000L * 48))
        val notificationExpireDate = System.currentTimeMillis() - (60 * 60 * 1000L * 47)

        if (lastLowCoinDate <= notificationExpireDate) {
            PreferenceHelper.putLong(this, PreferenceHelper.KEY_LOW_COIN_TIME, System.currentTimeMillis())

            val message = this.applicationContext.getString(R.string.low_coin_message)
            val appName = this.applicationContext.getString(R.string.low_coin_title)
            showNotification(appName, message, createContentIntent(104), 104)
        }
    }

    private fun createContentIntent(notificationId: Int): PendingIntent {
        val notificationIntent = Intent(this, HomeActivity::class.java)
        // The intent is built through TaskStackBuilder, so tapping the notification starts
        // HomeActivity as a fresh back stack. FLAG_UPDATE_CURRENT reuses an existing PendingIntent
        // with the same request code.
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(notificationIntent)
        return stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)!!
    }

    private fun handleChallengeBundle(data: Bundle) {
        // The value under challengeDataKey must be a JSON object string. Malformed JSON is logged
        // and dropped without fetching anything.
        if (data.containsKey(challengeDataKey)) {
            try {
                val jsonObject = JSONObject(data.getString(challengeDataKey))
                fetchChallenge(jsonObject)
            } catch (e: JSONException) {
                Log2.verboseWithError(logTag, "displayChallengeNotification", e)
            }
        }
    }

    private fun maybeShowDay1NotificationCheck(context: Context) {
        val day1NotificationDisplayed = PreferenceHelper.getBoolean(context, PreferenceHelper.KEY_DAY1_SHOWN, false)
        // With no stored start time, the start counts as now, which puts the threshold tomorrow
        // morning.
        val startTime = PreferenceHelper.getLong(context, PreferenceHelper.KEY_START_TIME, System.currentTimeMillis())
        val nextDayCheckTime = Calendar.getInstance()
        nextDayCheckTime.timeInMillis = startTime
        nextDayCheckTime.add(Calendar.DAY_OF_MONTH, 1)
        // HOUR is the 12-hour field, so with AM_PM set to AM the threshold becomes 11:03:01 AM on
        // the day after the start. A start at 3 PM Monday gives 11:03:01 AM Tuesday, and the day-1
        // notice is shown on the first check after that if it has not been shown yet.
        nextDayCheckTime.set(Calendar.HOUR, 11)
        nextDayCheckTime.set(Calendar.MINUTE, 3)
        nextDayCheckTime.set(Calendar.SECOND, 1)
        nextDayCheckTime.set(Calendar.AM_PM, Calendar.AM)
        if (System.currentTimeMillis() > nextDayCheckTime.timeInMillis && !day1NotificationDisplayed) {
            showDay1Notification()
        }
    }

    private fun maybeShowDay2NotificationCheck(context: Context) {
        val day2NotificationDisplayed = PreferenceHelper.getBoolean(context, PreferenceHelper.KEY_DAY2_SHOWN, false)
        val startTime = PreferenceHelper.getLong(context, PreferenceHelper.KEY_START_TIME, System.currentTimeMillis())
        val nextDayCheckTime = Calendar.getInstance()
        nextDayCheckTime.timeInMillis = startTime
        // This mirrors the day-1 check, but two days on: a start on Monday gives 11:03:01 AM
        // Wednesday as the earliest time for the day-2 notice.
        nextDayCheckTime.add(Calendar.DAY_OF_MONTH, 2)
        nextDayCheckTime.set(Calendar.HOUR, 11)
        nextDayCheckTime.set(Calendar.MINUTE, 3)
        nextDayCheckTime.set(Calendar.SECOND, 1)
        nextDayCheckTime.set(Calendar.AM_PM, Calendar.AM)
        if (System.currentTimeMillis() > nextDayCheckTime.timeInMillis && !day2NotificationDisplayed) {
            showDay2Notification()
        }
    }

    private fun fetchChallenge(download: JSONObject) {
        // optString returns an empty string for a missing key, so both values are non-null. The
        // whole JSON object and the event string go to the success listener along with the fetched
        // document.
        val challengeId = download.optString("challengeId")
        val action = download.optString("event")
        authenticator.getFirestore()
                .collection("challenges")
                .document(challengeId)
                .get()
                .addOnSuccessListener(ChallengeDocListener(this, download, action))
                .addOnFailureListener(FetchFailureListener.instance)
    }

    private fun resolveChallengeResult(challenge: Challenge): ChallengeResult {
        // The order of checks matters. A non-PENDING challenge without a winner is a draw before
        // any winner comparison happens. For example, status "DONE" with a null winner gives DRAW,
        // and winner "u1" with current user "u1" gives WIN.
        return if (challenge.status != "PENDING" && challenge.winner == null) {
            ChallengeResult.DRAW
        } else if (challenge.winner == authenticator.getCurrentUserId()) {
            ChallengeResult.WIN
        } else {
            ChallengeResult.LOSS
        }
    }

    private fun getOpponentName(challenge: Challenge): String {
        var name = ""
        // The opponent is whichever side is not the current user. Its name is picked in the order
        // nickname, displayName, saved contact name for its phone number, then "". The contact
        // lookup only survives when both profile names are null.
        if (challenge.challenged?.id == authenticator.getCurrentUserId()) {
            challenge.challenger?.phoneNumber?.let { name = contactsRepository.getContactName(it) ?: name }
            name = challenge.challenger?.nickname ?: challenge.challenger?.displayName ?: name
        } else {
            challenge.challenged?.phoneNumber?.let { name = contactsRepository.getContactName(it) ?: name }
            name = challenge.challenged?.nickname ?: challenge.challenged?.displayName ?: name
        }
        return name

    }

    private fun showNotification(appName: String?, message: String?, pendingIntent: PendingIntent?, id: Int) {
        // Besides the system notification, the same title and text are handed to
        // InAppNotificationBlock on a background thread.
        doAsync {
            InAppNotificationBlock(this@ChaturTaskService, appName, message).execute(this)
        }

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // From Android O on, a notification needs a channel. Creating a channel with an existing
        // id does not replace its importance, so repeating this call on every notice leaves the
        // first settings in place.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel("chatur_in_app", "Chatur Notifications", importance)
            mChannel.lightColor = Color.RED
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val b = NotificationCompat.Builder(this, "chatur_in_app")
        b.setContentIntent(pendingIntent)
        b.setAutoCancel(true)
        b.setSmallIcon(R.drawable.notification_icon)
        b.setContentTitle(appName)
        b.setContentText(message)
        b.setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.cat_gen_kn))

        // BigTextStyle lets a long message expand to full length instead of being cut to one line.
        val bigText = NotificationCompat.BigTextStyle()
        bigText.bigText(message)
        b.setStyle(bigText)

        b.priority = NotificationCompat.PRIORITY_HIGH


        // Posting with an id that is already showing replaces that notification instead of adding
        // a second one.
        mNotificationManager.notify(id, b.build())
    }

    companion object Scheduler {
        private val logTag = ChaturTaskService::class.java.simpleName

        /**
         * This key names the extra holding the challenge JSON. onRunTask only reads it for tags it
         * does not recognise.
         */
        var challengeDataKey = "arg_challenge_data"

        /**
         * These strings are matched exactly against the tag of each run in onRunTask. The
         * bracketed parts are just part of the tag text and are not parsed anywhere in this code.
         */
        var oneoffTag = "oneoff|[0,0]"
        var oneoffElevenAmTag = "oneoff_11_am|[0,0]"
        var repeatTaskTag = "repeat|[7200,1800]"
        var postLogTag = "postLog"
        var day0TaskTag = "day0|[0,0]"
        var day1TaskTag = "day1|[5*60*60*1000]"

        /**
         * Schedules a one-off task for the given tag and extras.
         */
        fun scheduleOneoff(context: Context, tag: String, bundle: Bundle) {
            // The argument is in seconds: 5 minutes.
            scheduleOneoffTask(context, tag, 5 * 60, bundle)
        }

        /**
         * Schedules the repeating day-1 task every 5 hours with one-minute flex time.
         */
        fun scheduleDay0Task(context: Context) {
            // The period is 5 * (3600000 / 1000) = 18000 seconds. GcmNetworkManager periods and
            // flex are given in seconds.
            try {
                val builder = PeriodicTask.Builder()
                        .setService(ChaturTaskService::class.java)
                        .setPeriod(5 * (60 * 60 * 1000 / 1000)) // every 5 hour
                        .setFlex(60) // a minute flex
                        .setTag(day1TaskTag)
                        .setPersisted(true)
                        .setUpdateCurrent(true)
                        .setRequiredNetwork(Task.NETWORK_STATE_ANY)
                        .setRequiresCharging(false)

                // setUpdateCurrent(true) makes a repeat call replace the scheduled task with the
                // same tag instead of adding a second one, and setPersisted keeps it across
                // reboots.
                var mTask = builder.build()

                GcmNetworkManager.getInstance(context).schedule(mTask)

                Log2.warning(logTag, "repeating task scheduled")
            } catch (e: Exception) {
                Log2.debug(logTag, "scheduling failed")
                e.printStackTrace()
            }

        }

        fun scheduleOneoffTask(context: Context, tag: String, secondsFromNow: Long, bundle: Bundle? = Bundle()) {
            // The default argument is a new Bundle, so only an explicit null skips this put. A
            // bundle passed in is changed in place.
            bundle?.putString("some key", "some bundle data")
            try {

                // The run may start anywhere from secondsFromNow to secondsFromNow + 10 seconds. A
                // value of 0 gives a 0 to 10 second window. The task is not persisted, so a reboot
                // drops it.
                val builder = OneoffTask.Builder()
                        .setService(ChaturTaskService::class.java)
                        .setTag(tag)
                        .setExecutionWindow(secondsFromNow, 10 + secondsFromNow)
                        .setRequiredNetwork(Task.NETWORK_STATE_ANY)
                        .setPersisted(false)
                        .setExtras(bundle)
                        .setUpdateCurrent(true)
                var mTask = builder.build()

                GcmNetworkManager.getInstance(context).schedule(mTask)

                Log2.warning(logTag, "oneoff task scheduled $secondsFromNow")
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }

        fun scheduleOneoff11AM(context: Context) {
            val cal = Calendar.getInstance()
            val now = cal.timeInMillis
            // Only the hour and minute are set; seconds and milliseconds stay those of now, so the
            // delay is a whole number of minutes.
            cal[Calendar.HOUR_OF_DAY] = 11
            cal[Calendar.MINUTE] = 0
            var diff = cal.timeInMillis - now
            // If 11:00 has already passed today, tomorrow's 11:00 is used instead. At 14:00 the
            // delay is 21 hours, 75600 seconds.
            if (diff < 0) {
                cal.add(Calendar.DAY_OF_MONTH, 1)
            }
            scheduleOneoffTask(context, oneoffElevenAmTag, (cal.timeInMillis - now) / 1000)
        }

        fun scheduleOneoffNow(context: Context) {
            scheduleOneoffTask(context, oneoffTag, 0L)
        }

        fun schedulePostLogTask(context: Context) {
            try {
                // This runs every 180 seconds with 60 seconds of flex, and only while a network
                // connection is available.
                val builder = PeriodicTask.Builder()
                        .setService(ChaturTaskService::class.java)
                        .setPeriod(180) // every 3 minutes
                        .setFlex(60) // a minute flex
                        .setTag(postLogTag)
                        .setPersisted(true)
                        .setUpdateCurrent(true)
                        .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                        .setRequiresCharging(false)

                var mTask = builder.build()

                GcmNetworkManager.getInstance(context).schedule(mTask)

                Log2.warning(logTag, "repeating task scheduled")
            } catch (e: Exception) {
                Log2.debug(logTag, "scheduling failed")
                e.printStackTrace()
            }

        }

        /**
         * Schedules the repeating task every 12 hours with 30 minutes flex time.
         */
        fun scheduleRepeatTask(context: Context) {
            try {
                // The period is 12 * 3600 = 43200 seconds and the flex 1800 seconds, and it also
                // needs a connected network.
                val builder = PeriodicTask.Builder()
                        .setService(ChaturTaskService::class.java)
                        .setPeriod((12 * (60 * 60)).toLong()) // every 12 hours
                        .setFlex((30 * 60).toLong()) // 30 minutes flex
                        .setTag(repeatTaskTag)
                        .setPersisted(true)
                        .setUpdateCurrent(true)
                        .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                        .setRequiresCharging(false)

                var mTask = builder.build()

                GcmNetworkManager.getInstance(context).schedule(mTask)

                Log2.warning(logTag, "repeating task scheduled $repeatTaskTag")
            } catch (e: Exception) {
                Log2.debug(logTag, "scheduling failed")
                e.printStackTrace()
            }

        }

        fun scheduleDay1Check(context: Context) {
            var startTime = PreferenceHelper.getLong(context, PreferenceHelper.KEY_START_TIME, 0)
            val day0NotificationDisplayed = PreferenceHelper.getBoolean(context, PreferenceHelper.KEY_DAY0_SHOWN, false)

            // The start time counts as unset when it is 0 or more than 10 seconds old. Until the
            // day-0 notice has been shown, each call therefore resets the start time to now, which
            // moves the later day-1 and day-2 thresholds as well.
            if (startTime == 0L || startTime < System.currentTimeMillis() - 10000) {
                if (!day0NotificationDisplayed) {
                    Log2.verbose(logTag, "Show Day 1 evening NotificationEntity")
                    startTime = System.currentTimeMillis()
                    PreferenceHelper.putLong(context, PreferenceHelper.KEY_START_TIME, startTime)


                    // The day-0 run is due 10 to 20 seconds from now. Its start time is stored
                    // first, so the day checks measure from this moment.
                    scheduleOneoffTask(context, day0TaskTag, 10)
                }
            }
        }

        /** The log upload, the day checks and the contacts and profile refresh. */
        fun schedulePeriodicTasks(context: Context) {
            // Calling this again is harmless for scheduling, because each builder replaces the
            // existing task with the same tag.
            schedulePostLogTask(context)
            scheduleDay0Task(context)
            scheduleRepeatTask(context)
        }

        /** The day-0 notice for a new start and the 11 AM day check. */
        fun scheduleOneTimeTasks(context: Context) {
            scheduleDay1Check(context)
            scheduleOneoff11AM(context)
        }

        /**
         * This schedules the oneoffTag task with no delay. onRunTask routes that tag to
         * ServiceCheckRunnable.
         */
        fun syncContactsNow(context: Context) = scheduleOneoffNow(context)

        /** Schedules the repeating contacts sync anew, so that its period counts from now. */
        fun scheduleContactsSync(context: Context) = scheduleRepeatTask(context)

        /**
         * These wrappers let the task classes in this package reach private members of the service.
         */
        internal fun syncContactsIfPermitted(service: ChaturTaskService) {
            // The contact import is only started when READ_CONTACTS is granted. Otherwise the call
            // does nothing.
            if (service.hasContactsPermissionCheck()) service.syncContactsAsync()
        }

        internal fun getContactsManager(service: ChaturTaskService) = service.contactsManager

        internal fun uploadEventsAndLogs(service: ChaturTaskService) {
            service.uploadEvents()
            service.uploadChatLogs()
        }

        internal fun refreshUserProfile(service: ChaturTaskService) = service.refreshUserProfile()

        internal fun showDay0Notification(service: ChaturTaskService) {
            // The shown flag is checked here and set inside showDay0Notification, so the day-0
            // notice appears at most once.
            if (!PreferenceHelper.getBoolean(service, PreferenceHelper.KEY_DAY0_SHOWN, false)) service.showDay0Notification()
        }

        internal fun checkDay1AndDay2(service: ChaturTaskService) {
            // The service is passed as the context for the preference reads. The two checks are
            // independent, so one run can show both notices if both thresholds have passed.
            service.maybeShowDay1NotificationCheck(service)
            service.maybeShowDay2NotificationCheck(service)
        }

        internal fun showInactivityNotification(service: ChaturTaskService) = service.showInactivityNotification()

        internal fun checkLowCoin(service: ChaturTaskService) = service.checkLowCoin()

        internal fun getLocalizedContext(service: ChaturTaskService) = service.localizedContext

        /**
         * The lazily built mapper turns the Firestore snapshot into a Challenge.
         */
        internal fun mapChallenge(service: ChaturTaskService, snapshot: DocumentSnapshot): Challenge = service.challengeMapper.apply(snapshot)

        internal fun getChallengeResult(service: ChaturTaskService, challenge: Challenge) = service.resolveChallengeResult(challenge)

        internal fun getOpponentName(service: ChaturTaskService, challenge: Challenge) = service.getOpponentName(challenge)

        /**
         * Challenge result notices share id 103, so a newer result replaces an older one still in
         * the tray.
         */
        internal fun showChallengeResult(service: ChaturTaskService, title: String, message: String) =
            service.showNotification(title, message, service.createContentIntent(103), 103)
    }
}
