package com.bratatia.chaturdroid.feature.ui.community;

import com.bratatia.chaturdroid.feature.ui.home.HomeViewModelFactory;

import dagger.MembersInjector;

/**
 * A single setter writes the factory straight into the fragment field, without checks.
 */
public final class JoinCommunityFragmentInjector implements MembersInjector<JoinCommunityFragment> {
  public static void injectHome(JoinCommunityFragment instance,
      HomeViewModelFactory homeViewModelFactory) {
        instance.homeViewModelFactory = homeViewModelFactory;
  }
}
