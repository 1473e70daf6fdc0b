/*
 * The constructor or create keeps the provider. Each injectMembers call pulls one
 * AuthViewModelFactory from it and hands it to injectAuthManager.
 */
package com.bratatia.chaturdroid.feature.ui.auth;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Targets PhoneLoginFragment and sets only its authViewModelFactory field.
 */
public final class ProfileActivityInjector implements MembersInjector<PhoneLoginFragment> {
  private final Provider<AuthViewModelFactory> authViewModelFactoryProvider;

  public ProfileActivityInjector(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
  }

  public static MembersInjector<PhoneLoginFragment> create(Provider<AuthViewModelFactory> authViewModelFactoryProvider) {
    return new ProfileActivityInjector(authViewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PhoneLoginFragment instance) {
    injectAuthManager(instance, authViewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a factory can set the field without building this
   * injector. A null argument is stored as is.
   */
  public static void injectAuthManager(PhoneLoginFragment instance,
      AuthViewModelFactory authViewModelFactory) {
        instance.authViewModelFactory = authViewModelFactory;
  }
}
