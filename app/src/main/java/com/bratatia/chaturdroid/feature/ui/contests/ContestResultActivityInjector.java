/*
 * Gives a ContestResultActivity its contests view-model factory. The constructor and create only
 * store the provider. injectMembers fetches a factory and passes it to the static setter, which is
 * the only place in this file that writes the activity's field.
 */
package com.bratatia.chaturdroid.feature.ui.contests;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContestResultActivityInjector implements MembersInjector<ContestResultActivity> {
  private final Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider;

  public ContestResultActivityInjector(Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    this.contestsViewModelFactoryProvider = contestsViewModelFactoryProvider;
  }

  public static MembersInjector<ContestResultActivity> create(Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    return new ContestResultActivityInjector(contestsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestResultActivity instance) {
    // Each call does a fresh provider lookup, so injecting twice leaves whatever the provider
    // returned the second time.
    injectContestsVMFactory(instance, contestsViewModelFactoryProvider.get());
  }

    /**
     * Sets the activity's contestsVMFactory field, storing null without a check.
     */
    public static void injectContestsVMFactory(ContestResultActivity contestResultActivity, ContestsViewModelFactory contestsViewModelFactory) {
        contestResultActivity.contestsVMFactory = contestsViewModelFactory;
    }
}
