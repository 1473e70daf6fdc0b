/*
 * Supplies UserApi, which ApiServiceModule.provideUserApi builds from the Retrofit that each get()
 * resolves from the stored provider.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Held unresolved until get() runs.
 */
public final class SettingsApiFactory implements Factory<UserApi> {
  private final Provider<Retrofit> provider;

  public SettingsApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static SettingsApiFactory create(Provider<Retrofit> provider) {
    return new SettingsApiFactory(provider);
  }

  /**
   * Resolves the provider, then hands the Retrofit to provideSettingsApi.
   */
  public static UserApi createFromProvider(Provider<Retrofit> provider) {
    return provideSettingsApi(provider.get());
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static UserApi provideSettingsApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideUserApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UserApi get() {
    return createFromProvider(provider);
  }
}
