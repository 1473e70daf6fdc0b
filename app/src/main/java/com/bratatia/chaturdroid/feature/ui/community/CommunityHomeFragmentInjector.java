package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;

/**
 * A single static setter writes the factory straight into the fragment field, without checks.
 */
public final class CommunityHomeFragmentInjector implements MembersInjector<CommunityHomeFragment> {
  public static void injectHome(CommunityHomeFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
