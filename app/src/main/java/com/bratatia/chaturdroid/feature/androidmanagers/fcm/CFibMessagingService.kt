/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. A data payload becomes a
 * JSONObject, and dispatchPushData routes it by its "type" field: "event" goes to handleEvent,
 * which picks a handler per event name, and "general_message" becomes a localized notification
 * saved as PROMOTIONAL. Challenge events read the challenge from Firestore and finish in
 * ReceivedChallengeListener or CompletedChallengeListener. Those listeners call back through the
 * companion accessors for the localized context, the result and the opponent name.
 */
package com.bratatia.chaturdroid.feature.androidmanagers.fcm

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.database.entity.NotificationsEntity
import app.data.sync.ContactRepository
import app.data.sync.NotificationRepository
import app.network.api.LogApi
import app.network.api.UserApi
import app.messaging.LocaleHelper
import app.messaging.NotificationHelper
import app.devicelog.DeviceLogger
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.bratatia.chaturdroid.feature.application.Log2
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.FCMTokenPost
import com.bratatia.chaturdroid.feature.model.enums.ChallengeResult
import com.bratatia.chaturdroid.feature.ui.SplashActivity
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator
import dagger.android.AndroidInjection
import durdinapps.rxfirebase2.DocumentSnapshotMapper
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import org.jetbrains.anko.doAsync
import org.json.JSONException
import org.json.JSONObject

class CFibMessagingService : FirebaseMessagingService() {

    @Inject
    lateinit var userApiService: UserApi
    @Inject
    lateinit var appConfig: LogApi
    @Inject
    lateinit var authenticator: Authenticator
    @Inject
    lateinit var notificationsRepository: NotificationRepository
    @Inject
    lateinit var contactsRepository: ContactRepository

    /**
     * Both challenge listeners use this to map a Firestore DocumentSnapshot into a Challenge,
     * which is why it is not private.
     */
    val challengeConverter = DocumentSnapshotMapper.of(Challenge::class.java)

    /**
     * Holds the token-registration subscriptions from onNewToken; onDestroy disposes them.
     */
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onCreate() {
        // Injection comes before super.onCreate and any message callback, since every handler
        // reads lateinit fields that throw if still unset.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * Wrapped again through LocaleHelper.onAttach on every read, so each string the listeners
     * format uses the helper's current state.
     */
    private val localizedContext: Context
        get() = LocaleHelper.onAttach(baseContext)

    private fun handleEvent(json: JSONObject) {
        // optString does not throw on a missing key, so a payload without an event name still
        // reaches the when and lands in the else branch.
        val event = json.optString("event")
        val title = json.optString("title")
        val body = json.optString("body")
        when (event) {
            "CHALLENGE_RECEIVED" -> handleChallengeReceived(json)
            "CONTACT_JOINED" -> handleContactJoined(json)
            "CHALLENGE_COMPLETED" -> handleChallengeCompleted(json)
            "contest_money_distributed" -> handleContestMoneyDistributed(json)

            else -> {
                // Unrecognised events go to ChatNotificationAction on a background thread, and the
                // return skips the broadcast-or-notify step below.
                doAsync {
                    ChatNotificationAction(
                        this@CFibMessagingService, title, body, event, json
                    ).invoke(this)
                }
                return
            }
        }

        // Runs after any of the four named handlers has only started its work, such as an
        // in-flight Firestore read. A foreground app gets a local "pushNotification" broadcast
        // with the body; otherwise a notification opening SplashActivity is shown.
        if (!NotificationHelper.isAppInBackground(applicationContext)) {
            // Notify UI of the message
            val pushNotification = Intent("pushNotification")
            pushNotification.putExtra("message", body)
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
        } else {
            // Create intent to start splash screen
            val intent = Intent(applicationContext, SplashActivity::class.java)
            intent.putExtra("message", body)
            NotificationHelper.showNotification(applicationContext, title, body, intent)
        }
    }

    private fun handleGeneralMessage(json: JSONObject) {
        // Keys come from the saved language: a saved "fr" looks up "title_fr_IN" and "body_fr_IN".
        // Each missing key falls back to its en_IN form on its own, so title and body may differ
        // in language.
        val currentLanguage = LocaleHelper.getSavedLanguage(this)
        Log2.debug("CurrentLang", currentLanguage)
        val title = "title_${currentLanguage}_IN"
        val body = "body_${currentLanguage}_IN"
        val titleContent = when {
            json.has(title) -> json.optString(title)
            else -> json.optString("title_en_IN")
        }
        val bodyContent = when {
            json.has(body) -> json.optString(body)
            else -> json.optString("body_en_IN")
        }

        // Create intent to start splash screen
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.putExtra("message", bodyContent)
        intent.putExtra("extra_notifications", true)
        // Unlike handleEvent, this posts a system notification even in the foreground.
        NotificationHelper.showNotification(applicationContext, titleContent, bodyContent, intent)
        //Save Notification
        notificationsRepository.saveNotification(
            NotificationsEntity(
                title = titleContent,
                message = bodyContent,
                data = json.toString(),
                type = "PROMOTIONAL"
            )
        )
    }

    private fun handleContestMoneyDistributed(json: JSONObject) {
        val contestName = json.optString("contestName")
        val nextContestName = json.optString("nextContestName")
        val event = json.optString("event")
        doAsync {
            PrizeMoneyNotificationAction(
                this@CFibMessagingService, contestName, nextContestName, event, json
            ).invoke(this)
        }
    }

    /**
     * Handles FCM notification payloads: the body is broadcast only in the foreground, while the
     * ringtone plays in both cases.
     */
    private fun showNotification(body: String?) {
        if (!NotificationHelper.isAppInBackground(applicationContext)) {
            // Notify UI of the message
            val pushNotification = Intent("pushNotification")
            pushNotification.putExtra("message", body)
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification)
        }
        NotificationHelper.playDefaultRingtone(applicationContext)
    }

    private fun dispatchPushData(json: JSONObject) {
        Log2.debug(logTag, "push json: $json")
        // Only "event" and "general_message" are acted on; other or missing types are dropped.
        // Exceptions are caught here, so the caller's catch only sees failures from building the
        // JSONObject.
        try {
            val pushType = json.optString("type")
            if (pushType == "event") handleEvent(json)
            else if (pushType == "general_message") handleGeneralMessage(json)
        } catch (e: JSONException) {
            Log2.debug(logTag, "Json Exception: " + e.message)
        } catch (e: Exception) {
            Log2.debug(logTag, "Exception: " + e.message)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {
        super.onMessageReceived(remoteMessage)
        Log2.verbose(logTag, "From: ${remoteMessage?.from}")


        // Check if message contains a data payload.
        val dataSize = remoteMessage?.data?.size ?: 0
        // Data and notification payloads are checked independently, so a message carrying both is
        // dispatched and also shown.
        if (dataSize > 0) {
            Log2.verbose(logTag, "Message data payload: " + remoteMessage?.data)
            DeviceLogger.log(
                "CFiBService,PushData",
                "Remote Notification received",
                remoteMessage?.data?.toString()
            )
            try {
                // A failure here is sent to DeviceLogger with the raw data and the stack trace.
                val pushData = JSONObject(remoteMessage?.data)
                dispatchPushData(pushData)
            } catch (e: Exception) {
                Log2.debug(logTag, "Exception: " + e.message)
                val contextMap = HashMap<String, String?>()
                contextMap["receivedData"] = remoteMessage?.data?.toString()
                contextMap["Exception"] = e.stackTrace.contentToString()
                DeviceLogger.log(
                    "CFiBService,PushDataException",
                    "Remote Notification parsing-error",
                    contextMap.toString()
                )
            }
        }

        // Check if message contains a NotificationEntity payload.
        remoteMessage?.notification?.let {
            Log2.verbose(logTag, "Message NotificationEntity Body: " + it.body)
            showNotification(it.body)
        }
    }

    private fun handleChallengeReceived(json: JSONObject) {
        val challengeId = json.optString("challengeId")
        val eventType = json.optString("event")
        Log2.debug(logTag, "IDChallenge: $challengeId")
        //Now Firestore read
        val documentReference = authenticator.getFirestore().collection("challenges").document(challengeId)
        // Only a success listener is attached; ReceivedChallengeListener builds the notification
        // once the read completes.
        documentReference.get().addOnSuccessListener(ReceivedChallengeListener(this, json, eventType, challengeId))
    }

    private fun handleContactJoined(json: JSONObject) {
        val userNickname = json.optString("userNickname")
        val userPhoneNumber = json.optString("userPhoneNumber")
        val event = json.optString("event")

        doAsync {
            ContactJoinedAction(
                this@CFibMessagingService, userPhoneNumber, userNickname, json, event
            ).invoke(this)
        }
    }

    private fun handleChallengeCompleted(json: JSONObject) {
        val challengeId = json.optString("challengeId")
        val eventType = json.optString("event")
        val documentReference = authenticator.getFirestore().collection("challenges").document(challengeId)
        documentReference.get().addOnSuccessListener(CompletedChallengeListener(this, json, eventType))
            .addOnFailureListener(LogErrorListener)
    }

    private fun getChallengeResult(challenge: Challenge): ChallengeResult {
        // A challenge no longer PENDING with no winner is a draw. Otherwise, a winner equal to the
        // current user id gives WIN and any other value gives LOSS.
        if (challenge.status != "PENDING" && challenge.winner == null) {
            return ChallengeResult.DRAW
        }

        return if (challenge.winner == authenticator.getCurrentUserId()) ChallengeResult.WIN else ChallengeResult.LOSS
    }

    private fun resolveOpponentName(challenge: Challenge): String {
        // The opponent is the side the current user is not. A nickname is preferred over
        // displayName, which is preferred over the contact name looked up by phone; that lookup
        // runs even when a nickname exists. With none of them the name is empty.
        return if (challenge.challenged?.id == authenticator.getCurrentUserId()) {
            val contactName = challenge.challenger?.phoneNumber?.let { contactsRepository.getContactName(it) }
                ?: ""
            (challenge.challenger?.nickname ?: challenge.challenger?.displayName) ?: contactName
        } else {
            val contactName = challenge.challenged?.phoneNumber?.let { contactsRepository.getContactName(it) }
                ?: ""
            (challenge.challenged?.nickname ?: challenge.challenged?.displayName) ?: contactName
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log2.verbose(logTag, "Refreshed token received")

        // Comparing with true makes a null result count as signed out, so the token is posted only
        // for a signed-in user.
        if (authenticator.isSignedIn() == true) {
            disposables.add(
                userApiService.registerFcmToken(FCMTokenPost(token)).subscribe(
                    FcmTokenPostedConsumer, ErrorLogConsumer
                )
            )
        }
    }

    /**
     * Lets the listener classes, which hold the service instance, reach its private context,
     * result and opponent-name logic.
     */
    internal companion object {
        private const val logTag = "CFiBService"
        fun getLocalizedContext(service: CFibMessagingService): Context {
            return service.localizedContext
        }

        fun getChallengeResultFor(
            service: CFibMessagingService, challenge: Challenge
        ): ChallengeResult {
            return service.getChallengeResult(challenge)
        }

        fun getOpponentNameFor(service: CFibMessagingService, challenge: Challenge): String {
            return service.resolveOpponentName(challenge)
        }
    }

}
