package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;

/**
 * Sets the InitialSetupActivity authViewModelFactory; a later call replaces the earlier value.
 */
public final class InitialSetupActivityInjector implements MembersInjector<InitialSetupActivity> {
  public static void injectAuthManager(InitialSetupActivity instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
