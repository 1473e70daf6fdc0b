/*
 * Supplies a LedgerHistoryFragment with its LedgerViewModelFactory. injectMembers reads the
 * provider once, and injectProfile, the only setter, assigns the result.
 */
package com.bratatia.chaturdroid.feature.ui.ledger;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Single setter for LedgerHistoryFragment; it overwrites ledgerViewModelFactory.
 */
public final class LedgerHistoryFragmentInjector implements MembersInjector<LedgerHistoryFragment> {
  private final Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider;

  public LedgerHistoryFragmentInjector(Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider) {
    this.ledgerViewModelFactoryProvider = ledgerViewModelFactoryProvider;
  }

  public static MembersInjector<LedgerHistoryFragment> create(Provider<LedgerViewModelFactory> ledgerViewModelFactoryProvider) {
    return new LedgerHistoryFragmentInjector(ledgerViewModelFactoryProvider);
  }

  /**
   * Each call performs a new get(), so the field reflects what the provider returns at injection
   * time.
   */
  @Override
  public void injectMembers(LedgerHistoryFragment instance) {
    injectProfile(instance, ledgerViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller holding a factory can set the field directly; null is stored as given.
   */
  public static void injectProfile(LedgerHistoryFragment instance,
      LedgerViewModelFactory ledgerViewModelFactory) {
        instance.ledgerViewModelFactory = ledgerViewModelFactory;
  }
}
