/*
 * Injects two dependencies into a ContestDetailsActivity: a FirebaseAnalytics instance and the
 * contests view-model factory. The two providers are stored at construction, and each is queried
 * once per injectMembers call. Each result is passed to its own static setter. The analytics value
 * lands in a field whose name differs from the setter's, mFirebaseAnalytics.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Both setters write separate fields without checks, so either may be called first and null is
 * passed through.
 */
public final class ContestDetailsActivityInjector implements MembersInjector<ContestDetailsActivity> {
  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider;

  /**
   * The two provider parameters have different generic types, so swapping them at a call site
   * fails to compile instead of mixing up the fields.
   */
  public ContestDetailsActivityInjector(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.contestsViewModelFactoryProvider = contestsViewModelFactoryProvider;
  }

  public static MembersInjector<ContestDetailsActivity> create(Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    return new ContestDetailsActivityInjector(firebaseAnalyticsProvider, contestsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestDetailsActivity instance) {
    // Analytics is fetched and stored before the factory provider is queried at all, so a throw
    // here leaves contestsVMFactory as it was.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectContestsVMFactory(instance, contestsViewModelFactoryProvider.get());
  }

    public static void injectFirebaseAnalytics(ContestDetailsActivity contestDetailsActivity, FirebaseAnalytics firebaseAnalytics) {
        contestDetailsActivity.mFirebaseAnalytics = firebaseAnalytics;
    }

    public static void injectContestsVMFactory(ContestDetailsActivity contestDetailsActivity, ContestsViewModelFactory contestsViewModelFactory) {
        contestDetailsActivity.contestsVMFactory = contestsViewModelFactory;
    }
}
