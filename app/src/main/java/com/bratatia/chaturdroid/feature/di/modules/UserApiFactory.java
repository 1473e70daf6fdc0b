/*
 * Supplies LeaderBoardApi, built by ApiServiceModule.provideLeaderBoardApi from a Retrofit
 * resolved from the stored provider each time get() runs.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.LeaderBoardApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<LeaderBoardApi> {
  private final Provider<Retrofit> provider;

  public UserApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static UserApiFactory create(Provider<Retrofit> provider) {
    return new UserApiFactory(provider);
  }

  public static LeaderBoardApi createFromProvider(Provider<Retrofit> provider) {
    return provideUserApi(provider.get());
  }

  /**
   * Takes a ready Retrofit; a null from the module throws NullPointerException with the message
   * below.
   */
  public static LeaderBoardApi provideUserApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideLeaderBoardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No instance is cached here, so repeated calls repeat both steps.
   */
  @Override
  public LeaderBoardApi get() {
    return createFromProvider(provider);
  }
}
