/*
 * Fills three fields of a SplashActivity from injected providers. injectMembers pulls one value
 * from each provider and hands it to a static setter, which assigns that value directly to the
 * activity. Each static setter can also be called alone to set a single field without holding any
 * providers.
 */
package com.bratatia.chaturdroid.feature.ui;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.auth.AuthViewModelFactory;

import app.network.api.LogApi;
import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Static field setters for SplashActivity. Each one overwrites its field as given, null included.
 */
public final class SplashActivityInjector implements MembersInjector<SplashActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<AuthViewModelFactory> authViewModelFactoryProvider;

  private final Provider<LogApi> sessionManagerProvider;

  public SplashActivityInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AuthViewModelFactory> authViewModelFactoryProvider, Provider<LogApi> sessionManagerProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Forwards to the constructor. The three providers are kept as given and are not read until
   * injectMembers runs.
   */
  public static MembersInjector<SplashActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<AuthViewModelFactory> authViewModelFactoryProvider, Provider<LogApi> sessionManagerProvider) {
    return new SplashActivityInjector(firebaseAnalyticsProvider, authViewModelFactoryProvider, sessionManagerProvider);
  }

  /**
   * Reads the providers in a fixed order: analytics, then the auth factory, then the LogApi. If
   * one get() throws, the fields set before it stay set and the later ones keep their earlier
   * values.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAuthManager(instance, authViewModelFactoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The assignment compiles only while mFirebaseAnalytics stays accessible from this package.
   */
  public static void injectFirebaseAnalytics(SplashActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
        instance.mFirebaseAnalytics = firebaseAnalytics;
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
