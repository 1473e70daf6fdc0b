/*
 * Supplies a StartingQuizActivity with its analytics instance and two view-model factories.
 * injectMembers calls get() on each of the three providers in turn and passes each result to the
 * matching static setter, which assigns the activity field directly. The static setters can be
 * used alone when a caller already holds the value.
 */
package com.bratatia.chaturdroid.feature.ui.challenge;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Setters for the analytics field and two factory fields. None depends on another, so their order
 * is free.
 */
public final class StartingQuizActivityInjector implements MembersInjector<StartingQuizActivity> {
  /**
   * Providers are held unread until injectMembers, so building the injector fetches no dependency.
   */
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  private final Provider<StartingQuizViewModelFactory> startingQuizViewModelFactoryProvider;

  public StartingQuizActivityInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<StartingQuizViewModelFactory> startingQuizViewModelFactoryProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.startingQuizViewModelFactoryProvider = startingQuizViewModelFactoryProvider;
  }

  public static MembersInjector<StartingQuizActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<StartingQuizViewModelFactory> startingQuizViewModelFactoryProvider) {
    return new StartingQuizActivityInjector(firebaseAnalyticsProvider, homeViewModelFactoryProvider, startingQuizViewModelFactoryProvider);
  }

  /**
   * If the home factory provider throws, mFirebaseAnalytics is already set while both factory
   * fields keep their earlier values, because each setter runs right after its own get().
   */
  @Override
  public void injectMembers(StartingQuizActivity instance) {
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectHome(instance, homeViewModelFactoryProvider.get());
    injectQuiz(instance, startingQuizViewModelFactoryProvider.get());
  }

  public static void injectFirebaseAnalytics(StartingQuizActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
        instance.mFirebaseAnalytics = firebaseAnalytics;
  }

  /**
   * Overwrites homeViewModelFactory on each call; passing null clears it.
   */
  public static void injectHome(StartingQuizActivity instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }

  /**
   * Stores the quiz view-model factory.
   */
  public static void injectQuiz(StartingQuizActivity instance,
      StartingQuizViewModelFactory startingQuizViewModelFactory) {
        instance.startingQuizViewModelFactory = startingQuizViewModelFactory;
  }
}
