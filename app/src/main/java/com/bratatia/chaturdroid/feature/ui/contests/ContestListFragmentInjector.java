/*
 * Fills two factory fields on a ContestsFragment: the shared home view-model factory and the
 * contests view-model factory. injectMembers pulls one value from each provider and hands it to
 * the matching static setter. The setters can also be called directly with values obtained
 * elsewhere.
 */
package com.bratatia.chaturdroid.feature.ui.contests;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Each setter writes a single field and neither reads the other, so call order does not matter.
 */
public final class ContestListFragmentInjector implements MembersInjector<ContestsFragment> {
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  private final Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider;

  /**
   * The providers are kept as given and nothing is fetched until injectMembers, so building this
   * object does not touch any fragment.
   */
  public ContestListFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.contestsViewModelFactoryProvider = contestsViewModelFactoryProvider;
  }

  public static MembersInjector<ContestsFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<ContestsViewModelFactory> contestsViewModelFactoryProvider) {
    return new ContestListFragmentInjector(homeViewModelFactoryProvider, contestsViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestsFragment instance) {
    // The home provider is asked first, then the contests provider. If the first get throws, the
    // contests field keeps the value it had.
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
    injectContestsVMFactory(instance, contestsViewModelFactoryProvider.get());
  }

    public static void injectHomeViewModelFactory(ContestsFragment contestsFragment, HomeViewModelFactory homeViewModelFactory) {
        contestsFragment.homeViewModelFactory = homeViewModelFactory;
    }

    public static void injectContestsVMFactory(ContestsFragment contestsFragment, ContestsViewModelFactory contestsViewModelFactory) {
        contestsFragment.contestsVMFactory = contestsViewModelFactory;
    }
}
