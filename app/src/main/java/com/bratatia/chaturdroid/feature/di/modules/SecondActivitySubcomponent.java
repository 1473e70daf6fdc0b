/*
 * Declares an injector for LedgerHistoryFragment together with a nested abstract Builder typed to
 * that fragment, adding no members.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.ledger.LedgerHistoryFragment;
import dagger.android.AndroidInjector;

public interface SecondActivitySubcomponent extends AndroidInjector<LedgerHistoryFragment> {
  abstract class Builder extends AndroidInjector.Builder<LedgerHistoryFragment> {
  }
}
