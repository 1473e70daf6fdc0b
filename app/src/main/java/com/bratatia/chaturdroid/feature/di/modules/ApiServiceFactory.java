/*
 * Supplies an AnnouncementApi for Dagger. get() pulls a Retrofit from the held provider and passes
 * it to ApiServiceModule.provideAnnouncementApi. The static helpers run the same path without a
 * factory instance.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.AnnouncementApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<AnnouncementApi> {
  /**
   * This provider is asked again on every get(), so the factory itself never caches the Retrofit
   * or the API it builds.
   */
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnnouncementApi get() {
    return provideApiServiceFromProvider(retrofitProvider);
  }

  public static ApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(retrofitProvider);
  }

  public static AnnouncementApi provideApiServiceFromProvider(
      Provider<Retrofit> retrofitProvider) {
    return provideApiService(retrofitProvider.get());
  }

  public static AnnouncementApi provideApiService(Retrofit retrofit) {
    // A null from the module method throws NullPointerException with this message, so null never
    // reaches an injection site.
    return Preconditions.checkNotNull(ApiServiceModule.provideAnnouncementApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
