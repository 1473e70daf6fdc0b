package com.bratatia.chaturdroid.feature.ui.ledger;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;

/**
 * Single setter for CoinsFragment; it overwrites homeViewModelFactory as given.
 */
public final class CoinsFragmentInjector implements MembersInjector<CoinsFragment> {
  public static void injectHome(CoinsFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
