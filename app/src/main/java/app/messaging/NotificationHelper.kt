/*
 * Posts local notifications and manages Firebase Cloud Messaging topic subscriptions named by
 * language. showNotification prepares the tap intent and the default sound.
 * buildAndShowNotification then makes sure the "global_channel" channel exists on Android O and
 * later, and posts a high-priority notification with HTML-rendered text. The other functions stand
 * alone.
 */
package app.messaging

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import app.resources.ColorResources
import app.resources.DrawableResources
import app.resources.MipmapResources
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Local notifications and the language topics, called as NotificationHelper.x(…).
 */
object NotificationHelper {

/**
 * Returns true unless this package is found in front. Above API 20 it looks for a foreground
 * process that lists the package; below that it checks the top activity of the latest task.
 */
fun isAppInBackground(context: Context): Boolean {
    var isInBackground = true

    val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
        val runningProcesses = am.runningAppProcesses
        for (processInfo in runningProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                for (activeProcess in processInfo.pkgList) {
                    if (activeProcess == context.packageName) {
                        isInBackground = false
                    }
                }
            }
        }
    } else {
        val taskInfo = am.getRunningTasks(1)
        val componentInfo = taskInfo[0].topActivity
        if (componentInfo?.packageName == context.packageName) {
            isInBackground = false
        }
    }

    return isInBackground
}

/**
 * Any exception while resolving or playing the sound is printed and ignored.
 */
fun playDefaultRingtone(context: Context) {
    try {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(context, notification)
        r.play()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * The language string is the topic name; TopicUnsubscriber logs on completion whether or not the
 * task succeeded.
 */
fun unsubscribeFromLang(lang: String) {
    FirebaseMessaging.getInstance().unsubscribeFromTopic(lang).addOnCompleteListener(
        TopicUnsubscriber(lang)
    )
}

/**
 * Returns without notifying when the message is null or empty; the caller's intent is modified in
 * place.
 */
fun showNotification(mContext: Context, title: String, msg: String, intent: Intent) {
    if (TextUtils.isEmpty(msg))
        return

    intent.putExtra("extra_notifications", true)
    // FLAG_ACTIVITY_SINGLE_TOP — If set, the activity will not be launched if it is already running at the top of the history stack.
    // FLAG_ACTIVITY_CLEAR_TOP — If set and the activity is already running, the activities on top of it are closed.
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    // With request code 0 and FLAG_CANCEL_CURRENT, a later call for an equal intent cancels this
    // PendingIntent, so older notifications for it no longer open anything.
    val resultPendingIntent = PendingIntent.getActivity(
        mContext, 0,
        intent,
        PendingIntent.FLAG_CANCEL_CURRENT // cancel any existing matching PendingIntent first
    )

    // Default notification sound
    val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
    buildAndShowNotification(mContext, title, msg, resultPendingIntent, alarmSound)
}

/**
 * Title and message go through HtmlCompat, so markup in them shows as formatting.
 */
fun buildAndShowNotification(
    mContext: Context, title: String, message: String,
    resultPendingIntent: PendingIntent, alarmSound: Uri
) {
    // The current time truncated to Int gives a new id on each call, so notifications stack
    // instead of replacing each other; calls within one millisecond share an id.
    val notificationId = System.currentTimeMillis().toInt()

    val color = ContextCompat.getColor(mContext, ColorResources.colorPrimary)

    val bigTextStyle = NotificationCompat.BigTextStyle()

    bigTextStyle.setBigContentTitle(HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_COMPACT))
    bigTextStyle.bigText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))

    val notificationManager = mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    // Create the Notification Channel
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Re-creating an existing channel leaves its importance, lights and vibration unchanged,
        // so these settings apply only the first time.
        val notificationChannelImportance = NotificationManager.IMPORTANCE_HIGH
        val channelId = "global_channel"
        val notificationChannel = NotificationChannel(channelId, "Global Channel Name", notificationChannelImportance)
        notificationChannel.description = "Global Channel Description"
        notificationChannel.enableLights(true)
        notificationChannel.lightColor = Color.RED
        notificationChannel.enableVibration(true)
        notificationChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500, 400, 300, 200, 400)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    // This id must match the channel above; before Android O it is ignored and the priority set
    // below applies.
    val notificationBuilder = NotificationCompat.Builder(mContext, "global_channel")
    notificationBuilder.setContentTitle(title)
    notificationBuilder.setWhen(0)
    notificationBuilder.setAutoCancel(true)
    notificationBuilder.setTicker(title)
    notificationBuilder.setContentIntent(resultPendingIntent)

    // If you want a sound to be played every-time a notification is shown
    notificationBuilder.setSound(alarmSound)

    notificationBuilder.setSmallIcon(DrawableResources.notification_icon)
    notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.resources, MipmapResources.ic_launcher))
    notificationBuilder.setContentText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))


    // This style shows the full message when expanded; with no big title set, it falls back to the
    // content title.
    val bigStyle = NotificationCompat.BigTextStyle()
    bigStyle.bigText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_COMPACT))

    notificationBuilder.setStyle(bigStyle)
    notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
    notificationBuilder.setColor(color)


    val notification = notificationBuilder.build()
    notificationManager.notify(notificationId, notification)
}

/**
 * The completion is passed to SubscribeSuccessListener along with the language.
 */
fun subscribeToLang(lang: String) {
    FirebaseMessaging.getInstance().subscribeToTopic(lang)
        .addOnCompleteListener(SubscribeSuccessListener<Void>(lang))
}
}
