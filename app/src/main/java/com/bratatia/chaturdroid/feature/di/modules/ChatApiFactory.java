/*
 * Supplies ContactApi: get() resolves Retrofit from the stored provider and passes it to
 * ApiServiceModule.provideContactsApi, then rejects a null result with NullPointerException.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import app.network.api.ContactApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ChatApiFactory implements Factory<ContactApi> {
  private final Provider<Retrofit> provider;

  public ChatApiFactory(Provider<Retrofit> provider) {
    this.provider = provider;
  }

  public static ChatApiFactory create(Provider<Retrofit> provider) {
    return new ChatApiFactory(provider);
  }

  /**
   * Each call resolves the provider anew.
   */
  public static ContactApi createFromProvider(Provider<Retrofit> provider) {
    return provideChatApi(provider.get());
  }

  /**
   * Takes a ready Retrofit, for callers that already hold one and need no provider lookup.
   */
  public static ContactApi provideChatApi(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApiServiceModule.provideContactsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactApi get() {
    return createFromProvider(provider);
  }
}
