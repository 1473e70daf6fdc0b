/*
 * Gives an InitialSetupActivity its AuthViewModelFactory. injectMembers takes one value from the
 * stored provider and passes it to the static setter, which writes the field.
 */
package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the InitialSetupActivity authViewModelFactory; a later call replaces the earlier value.
 */
public final class InitialSetupActivityInjector implements MembersInjector<InitialSetupActivity> {
  private final Provider<AuthViewModelFactory> authViewModelFactoryProvider;

  public InitialSetupActivityInjector(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
  }

  public static MembersInjector<InitialSetupActivity> create(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    return new InitialSetupActivityInjector(authViewModelFactoryProvider);
  }

  /**
   * Calls get() on the provider on every injection, so injecting the same activity twice stores
   * whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(InitialSetupActivity instance) {
    injectAuthManager(instance, authViewModelFactoryProvider.get());
  }

  public static void injectAuthManager(InitialSetupActivity instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
