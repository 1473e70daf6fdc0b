package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;

/**
 * Targets PhoneLoginFragment and sets only its authViewModelFactory field.
 */
public final class ProfileActivityInjector implements MembersInjector<PhoneLoginFragment> {
  public static void injectAuthManager(PhoneLoginFragment instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
