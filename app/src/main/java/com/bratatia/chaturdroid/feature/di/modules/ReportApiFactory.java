/*
 * Supplies TopicApi: get() resolves Retrofit from the stored provider and passes it to
 * ApiServiceModule.provideTopicsApi, whose result must not be null.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.TopicApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ReportApiFactory implements Factory<TopicApi> {
  /**
   * Resolved lazily, once per get() call.
   */
  private final Provider<Retrofit> provider;

  public ReportApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static ReportApiFactory create(Provider<Retrofit> provider) {
    return new ReportApiFactory(provider);
  }

  public static TopicApi createFromProvider(Provider<Retrofit> provider) {
    return provideReportApi(provider.get());
  }

  /**
   * Entry point for callers already holding a Retrofit; a null result throws NullPointerException
   * with the message below.
   */
  public static TopicApi provideReportApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideTopicsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TopicApi get() {
    return createFromProvider(provider);
  }
}
