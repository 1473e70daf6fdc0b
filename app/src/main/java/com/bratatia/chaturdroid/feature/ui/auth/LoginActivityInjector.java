package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;

/**
 * Targets SelectLangFragment; the single setter assigns authViewModelFactory.
 */
public final class LoginActivityInjector implements MembersInjector<SelectLangFragment> {
  public static void injectAuthManager(SelectLangFragment instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
