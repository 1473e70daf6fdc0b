/*
 * Declares an injector for CoinsFragment with a nested abstract Builder typed to the same fragment
 * and no members.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.ledger.CoinsFragment;
import dagger.android.AndroidInjector;

public interface FirstActivitySubcomponent extends AndroidInjector<CoinsFragment> {
  abstract class Builder extends AndroidInjector.Builder<CoinsFragment> {
  }
}
