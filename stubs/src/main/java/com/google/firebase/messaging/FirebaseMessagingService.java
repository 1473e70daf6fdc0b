package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase Cloud Messaging's receiving service (not served; see FirebaseMessaging): with no
 * push service, a message or a new token is handed to the service as an intent with the action
 * {@link #ACTION_MESSAGING_EVENT}: a "token" extra is a new token, any other extras are a message. The
 * service hears it on a background thread.
 */
public class FirebaseMessagingService extends Service {

    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(() -> {
            if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction()) && intent.getExtras() != null) {
                String token = intent.getStringExtra("token");
                if (token != null) {
                    onNewToken(token);
                } else {
                    onMessageReceived(new RemoteMessage(intent.getExtras()));
                }
            }
            stopSelf(startId);
        }).start();
        return START_NOT_STICKY;
    }
}
