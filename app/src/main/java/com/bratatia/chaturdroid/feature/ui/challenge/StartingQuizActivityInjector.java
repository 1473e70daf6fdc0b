package com.bratatia.chaturdroid.feature.ui.challenge;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;

/**
 * Setters for the analytics field and two factory fields. None depends on another, so their order
 * is free.
 */
public final class StartingQuizActivityInjector implements MembersInjector<StartingQuizActivity> {
  public static void injectFirebaseAnalytics(StartingQuizActivity instance,
      FirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
  }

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
