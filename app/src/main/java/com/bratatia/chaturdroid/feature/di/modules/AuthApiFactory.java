/*
 * Supplies CommunityApi by resolving Retrofit from the stored provider on each get() and passing
 * it to ApiServiceModule.provideCommunityApi.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.CommunityApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AuthApiFactory implements Factory<CommunityApi> {
  private final Provider<Retrofit> provider;

  public AuthApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static AuthApiFactory create(Provider<Retrofit> provider) {
    return new AuthApiFactory(provider);
  }

  /**
   * The provider is resolved on each call. The static provideAuthApi takes an existing Retrofit
   * directly and skips that step.
   */
  public static CommunityApi createFromProvider(Provider<Retrofit> provider) {
    return provideAuthApi(provider.get());
  }

  /**
   * A null from the module throws NullPointerException.
   */
  public static CommunityApi provideAuthApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideCommunityApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommunityApi get() {
    return createFromProvider(provider);
  }
}
