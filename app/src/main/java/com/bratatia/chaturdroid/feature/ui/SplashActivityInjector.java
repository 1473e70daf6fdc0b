package com.bratatia.chaturdroid.feature.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModelFactory;

import app.network.api.LogApi;
import dagger.MembersInjector;

/**
 * Static field setters for SplashActivity. Each one overwrites its field as given, null included.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public static void injectFirebaseAnalytics(SplashActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectAuthManager(SplashActivity instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }

  public static void injectSessionManager(SplashActivity instance,
      LogApi sessionManager) {
        // The LogApi argument is stored in the viewModelFactory field.
        instance.viewModelFactory = sessionManager;
  }
}
