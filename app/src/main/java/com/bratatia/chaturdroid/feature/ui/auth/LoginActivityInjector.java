/*
 * injectMembers reads one AuthViewModelFactory from the stored provider and passes it to the
 * static setter, which writes it into the fragment's field.
 */
package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Targets SelectLangFragment; the single setter assigns authViewModelFactory.
 */
public final class LoginActivityInjector implements MembersInjector<SelectLangFragment> {
  private final Provider<AuthViewModelFactory> authViewModelFactoryProvider;

  public LoginActivityInjector(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
  }

  public static MembersInjector<SelectLangFragment> create(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    return new LoginActivityInjector(authViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectLangFragment instance) {
    injectAuthManager(instance, authViewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must stay accessible from this
   * package for this to compile.
   */
  public static void injectAuthManager(SelectLangFragment instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
