/*
 * Dagger factory for WithdrawApi: get() asks the injected Retrofit provider for an instance on
 * every call and passes it to ApiServiceModule.provideWithdrawApi, whose result is returned only
 * if it is non-null.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.WithdrawApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceProvider implements Factory<WithdrawApi> {
  private final Provider<Retrofit> provider;

  public ApiServiceProvider(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static ApiServiceProvider create(Provider<Retrofit> provider) {
    return new ApiServiceProvider(provider);
  }

  public static WithdrawApi proxyProvideApiService(Provider<Retrofit> provider) {
    return provideApiService(provider.get());
  }

  public static WithdrawApi provideApiService(Retrofit provider) {
    WithdrawApi withdrawApi = ApiServiceModule.provideWithdrawApi(provider);
    // A null from the module method throws NullPointerException with this message instead of being
    // injected.
    Preconditions.checkNotNull(withdrawApi, "Cannot return null from a non-@Nullable @Provides method");
    return withdrawApi;
  }

  @Override
  public WithdrawApi get() {
    return proxyProvideApiService(provider);
  }
}
