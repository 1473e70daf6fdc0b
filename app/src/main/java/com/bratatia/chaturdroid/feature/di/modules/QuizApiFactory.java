/*
 * Supplies ContestApi from ApiServiceModule.provideContestsApi, resolving Retrofit from the stored
 * provider each time get() runs.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.ContestApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class QuizApiFactory implements Factory<ContestApi> {
  private final Provider<Retrofit> provider;

  public QuizApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static QuizApiFactory create(Provider<Retrofit> provider) {
    return new QuizApiFactory(provider);
  }

  /**
   * Resolves the provider here, then delegates to provideQuizApi, which needs a concrete Retrofit.
   */
  public static ContestApi createFromProvider(Provider<Retrofit> provider) {
    return provideQuizApi(provider.get());
  }

  /**
   * A null from provideContestsApi throws NullPointerException.
   */
  public static ContestApi provideQuizApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideContestsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is kept, so each call goes back to the module.
   */
  @Override
  public ContestApi get() {
    return createFromProvider(provider);
  }
}
