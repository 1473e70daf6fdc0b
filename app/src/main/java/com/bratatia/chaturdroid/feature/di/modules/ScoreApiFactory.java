/*
 * Supplies LedgerApi from ApiServiceModule.provideLedgerApi, using a Retrofit resolved from the
 * stored provider on every get().
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.LedgerApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ScoreApiFactory implements Factory<LedgerApi> {
  private final Provider<Retrofit> provider;

  public ScoreApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static ScoreApiFactory create(Provider<Retrofit> provider) {
    return new ScoreApiFactory(provider);
  }

  public static LedgerApi createFromProvider(Provider<Retrofit> provider) {
    return provideScoreApi(provider.get());
  }

  /**
   * Takes a ready Retrofit and throws NullPointerException with the message below if the module
   * returns null.
   */
  public static LedgerApi provideScoreApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideLedgerApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No result is kept, so each call repeats the lookup and the construction.
   */
  @Override
  public LedgerApi get() {
    return createFromProvider(provider);
  }
}
