/*
 * Supplies a ContestHomeFragment with its home view-model factory after the fragment exists. The
 * stored provider is asked for a factory each time injectMembers runs, and the static setter does
 * the field write. Callers that already hold a factory can use the setter alone.
 */
package com.bratatia.chaturdroid.feature.ui.contests;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ContestFragmentInjector implements MembersInjector<ContestHomeFragment> {
  /**
   * A provider is held rather than a factory, so the lookup waits until injectMembers runs.
   */
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  public ContestFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
  }

  public static MembersInjector<ContestHomeFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider) {
    return new ContestFragmentInjector(homeViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContestHomeFragment instance) {
    injectHomeViewModelFactory(instance, homeViewModelFactoryProvider.get());
  }

    /**
     * Writes the factory straight into the fragment's field, replacing any earlier value.
     */
    public static void injectHomeViewModelFactory(ContestHomeFragment contestHomeFragment, HomeViewModelFactory homeViewModelFactory) {
        contestHomeFragment.homeViewModelFactory = homeViewModelFactory;
    }
}
