/*
 * Supplies ChallengeApi, built by ApiServiceModule.provideQuizApi from a Retrofit that get()
 * resolves from the stored provider on every call.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.ChallengeApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FeedApiFactory implements Factory<ChallengeApi> {
  private final Provider<Retrofit> provider;

  public FeedApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static FeedApiFactory create(Provider<Retrofit> provider) {
    return new FeedApiFactory(provider);
  }

  public static ChallengeApi createFromProvider(Provider<Retrofit> provider) {
    return provideFeedApi(provider.get());
  }

  /**
   * A null from provideQuizApi throws NullPointerException with the message below instead of
   * reaching the injection site.
   */
  public static ChallengeApi provideFeedApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideQuizApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Has no caching of its own, so repeated calls repeat both the provider lookup and the module
   * call.
   */
  @Override
  public ChallengeApi get() {
    return createFromProvider(provider);
  }
}
