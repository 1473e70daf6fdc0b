/*
 * Gives a prize-distribution fragment in the contest details package its contests view-model
 * factory. Construction only stores the provider. Each injectMembers call takes one value from it
 * and passes it through the static setter, which other code may also call directly with its own
 * factory.
 */
package com.bratatia.chaturdroid.feature.ui.contests.details;

import com.bratatia.chaturdroid.feature.ui.contests.ContestsViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContestDetailsFragmentInjector implements MembersInjector<PrizeDistributionFragment> {
  private final Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider;

  public ContestDetailsFragmentInjector(Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    this.contestsViewModelFactoryProvider = contestsViewModelFactoryProvider;
  }

  public static MembersInjector<PrizeDistributionFragment> create(Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    return new ContestDetailsFragmentInjector(contestsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PrizeDistributionFragment instance) {
    // Only this one field is set. The provider's value is not cached here, so every call to
    // injectMembers asks the provider again.
    injectContestsVMFactory(instance, contestsViewModelFactoryProvider.get());
  }

    /**
     * The target type is PrizeDistributionFragment, and its contestsVMFactory field is overwritten
     * on each call.
     */
    public static void injectContestsVMFactory(PrizeDistributionFragment prizeDistributionFragment, ContestsViewModelFactory contestsViewModelFactory) {
        prizeDistributionFragment.contestsVMFactory = contestsViewModelFactory;
    }
}
