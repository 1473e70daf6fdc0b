package com.bratatia.chaturdroid.feature.ui.ledger;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;

/**
 * Three setters, each writing its own WalletFragment field, so they can run in any order.
 */
public final class WalletFragmentInjector implements MembersInjector<WalletFragment> {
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
