/*
 * Supplies Retrofit by resolving an Authenticator from the stored provider and passing it to
 * ApiServiceModule.provideRetrofit. The API factories in this package each take a
 * Provider<Retrofit>, so when that provider is wired to this factory, this is where the
 * Authenticator enters network setup.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<Authenticator> authPresenterProvider;

  public RetrofitFactory(Provider<Authenticator> authPresenterProvider) {
    this.authPresenterProvider = authPresenterProvider;
  }

  public static RetrofitFactory create(Provider<Authenticator> authPresenterProvider) {
    return new RetrofitFactory(authPresenterProvider);
  }

  public static Retrofit createFromProvider(Provider<Authenticator> authPresenterProvider) {
    return provideRetrofit(authPresenterProvider.get());
  }

  /**
   * A null Retrofit from the module throws NullPointerException with the message below.
   */
  public static Retrofit provideRetrofit(Authenticator authPresenter) {
    return Preconditions.checkNotNull(ApiServiceModule.provideRetrofit(authPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Retrofit get() {
    return createFromProvider(authPresenterProvider);
  }
}
