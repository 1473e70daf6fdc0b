/*
 * Supplies a ContestRunningActivity with a running-contest view-model factory. The provider is
 * captured at construction and queried once per injectMembers call. The result is written through
 * injectModelFactory into the activity's runningContestModelFactory field.
 */
package com.bratatia.chaturdroid.feature.ui.contests;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContestRunningActivityInjector implements MembersInjector<ContestRunningActivity> {
  private final Provider<RunningContestViewModelFactory> runningContestViewModelFactoryProvider;

  public ContestRunningActivityInjector(Provider<RunningContestViewModelFactory> runningContestViewModelFactoryProvider) {
    this.runningContestViewModelFactoryProvider = runningContestViewModelFactoryProvider;
  }

  public static MembersInjector<ContestRunningActivity> create(Provider<RunningContestViewModelFactory> runningContestViewModelFactoryProvider) {
    return new ContestRunningActivityInjector(runningContestViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestRunningActivity instance) {
    // The setter name differs from the field name, but both refer to the same single field.
    // Renaming the setter means updating this call, and renaming the field means updating the
    // setter body.
    injectModelFactory(instance, runningContestViewModelFactoryProvider.get());
  }

    /**
     * This class writes the field directly, so runningContestModelFactory cannot be private.
     */
    public static void injectModelFactory(ContestRunningActivity contestRunningActivity, RunningContestViewModelFactory runningContestViewModelFactory) {
        contestRunningActivity.runningContestModelFactory = runningContestViewModelFactory;
    }
}
