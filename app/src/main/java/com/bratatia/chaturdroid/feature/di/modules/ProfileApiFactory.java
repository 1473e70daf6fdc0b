/*
 * Supplies LogApi, built by ApiServiceModule.provideLogsApi from a Retrofit that each get()
 * resolves from the stored provider.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.LogApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ProfileApiFactory implements Factory<LogApi> {
  private final Provider<Retrofit> provider;

  public ProfileApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static ProfileApiFactory create(Provider<Retrofit> provider) {
    return new ProfileApiFactory(provider);
  }

  /**
   * Splits provider resolution from construction, so provideProfileApi can be called with a
   * Retrofit already in hand.
   */
  public static LogApi createFromProvider(Provider<Retrofit> provider) {
    return provideProfileApi(provider.get());
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static LogApi provideProfileApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideLogsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogApi get() {
    return createFromProvider(provider);
  }
}
