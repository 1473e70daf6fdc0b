/*
 * Supplies FirebaseAnalytics for injection by asking FirebaseModule, with the
 * BratatiaQuizApplication as its argument. get() passes the stored module and provider to
 * provideProxy, which resolves the provider and hands the application to provideAnalytics, which
 * calls the module and rejects a null result.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final FirebaseModule module;

  /**
   * Resolved on every get(), not at construction, so the application is fetched only when
   * analytics is requested.
   */
  private final Provider<BratatiaQuizApplication> applicationProvider;

  public AnalyticsFactory(FirebaseModule module,
      Provider<BratatiaQuizApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AnalyticsFactory create(FirebaseModule module,
      Provider<BratatiaQuizApplication> applicationProvider) {
    return new AnalyticsFactory(module, applicationProvider);
  }

  public static FirebaseAnalytics provideProxy(FirebaseModule instance,
      Provider<BratatiaQuizApplication> applicationProvider) {
    return provideAnalytics(instance, applicationProvider.get());
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static FirebaseAnalytics provideAnalytics(FirebaseModule instance,
      BratatiaQuizApplication app) {
    return Preconditions.checkNotNull(instance.provideFirebaseAnalytics(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseAnalytics get() {
    return provideProxy(module, applicationProvider);
  }
}
