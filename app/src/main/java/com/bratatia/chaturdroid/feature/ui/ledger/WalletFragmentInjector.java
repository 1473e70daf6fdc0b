/*
 * Fills three view-model factory fields of a WalletFragment: home, withdraw and ledger.
 * injectMembers reads each provider once, in that order, and passes each value to its static
 * setter, which assigns it straight to the fragment.
 */
package com.bratatia.chaturdroid.feature.ui.ledger;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Three setters, each writing its own WalletFragment field, so they can run in any order.
 */
public final class WalletFragmentInjector implements MembersInjector<WalletFragment> {
  /**
   * The three providers are held unread from construction until injectMembers.
   */
  private final Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

  private final Provider<WithdrawViewModelFactory> withdrawViewModelFactoryProvider;

  private final Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider;

  public WalletFragmentInjector(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<WithdrawViewModelFactory> withdrawViewModelFactoryProvider, Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider) {
    this.homeViewModelFactoryProvider = homeViewModelFactoryProvider;
    this.withdrawViewModelFactoryProvider = withdrawViewModelFactoryProvider;
    this.ledgerViewModelFactoryProvider = ledgerViewModelFactoryProvider;
  }

  /**
   * Forwards to the constructor, keeping the provider order home, withdraw, ledger.
   */
  public static MembersInjector<WalletFragment> create(Provider<HomeViewModelFactory> homeViewModelFactoryProvider, Provider<WithdrawViewModelFactory> withdrawViewModelFactoryProvider, Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider) {
    return new WalletFragmentInjector(homeViewModelFactoryProvider, withdrawViewModelFactoryProvider, ledgerViewModelFactoryProvider);
  }

  /**
   * Order example: if the withdraw provider throws, homeViewModelFactory is already replaced,
   * while withdrawViewModelFactory and ledgerViewModelFactory keep their earlier values.
   */
  @Override
  public void injectMembers(WalletFragment instance) {
    injectHome(instance, homeViewModelFactoryProvider.get());
    injectSettings(instance, withdrawViewModelFactoryProvider.get());
    injectProfile(instance, ledgerViewModelFactoryProvider.get());
  }

  /**
   * Static like the other two setters, so any single factory can be set without building the
   * injector. No null check is made.
   */
  public static void injectHome(WalletFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }

  /**
   * Stores the withdraw factory.
   */
  public static void injectSettings(WalletFragment instance,
      WithdrawViewModelFactory withdrawViewModelFactory) {
        instance.withdrawViewModelFactory = withdrawViewModelFactory;
  }

  /**
   * Stores the ledger factory.
   */
  public static void injectProfile(WalletFragment instance,
      LedgerViewModelFactory ledgerViewModelFactory) {
        instance.ledgerViewModelFactory = ledgerViewModelFactory;
  }
}
