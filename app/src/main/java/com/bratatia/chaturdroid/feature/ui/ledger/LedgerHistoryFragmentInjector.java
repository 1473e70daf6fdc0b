package com.bratatia.chaturdroid.feature.ui.ledger;

import dagger.MembersInjector;

/**
 * Single setter for LedgerHistoryFragment; it overwrites ledgerViewModelFactory.
 */
public final class LedgerHistoryFragmentInjector implements MembersInjector<LedgerHistoryFragment> {
  public static void injectProfile(LedgerHistoryFragment instance,
      LedgerViewModelFactory ledgerViewModelFactory) {
        instance.ledgerViewModelFactory = ledgerViewModelFactory;
  }
}
