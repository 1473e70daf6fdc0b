/*
 * Supplies the Authenticator by calling FirebaseModule.provideAuthenticator with the application,
 * FirebaseAuth and FirebaseFirestore. The three dependencies are held as providers and resolved
 * only inside provideProxy, so each get() fetches them afresh and then asks the module.
 * provideAuthPresenter then rejects a null result. RetrofitFactory in this package takes a
 * Provider<Authenticator> as its only input.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication;
import com.bratatia.chaturdroid.feature.ui.auth.Authenticator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthPresenterFactory implements Factory<Authenticator> {
  private final FirebaseModule module;

  /**
   * Holds providers rather than instances, so nothing is resolved until get() runs.
   */
  private final Provider<BratatiaQuizApplication> applicationProvider;

  private final Provider<FirebaseAuth> authProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  public AuthPresenterFactory(FirebaseModule module,
      Provider<BratatiaQuizApplication> applicationProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.authProvider = authProvider;
    this.firestoreProvider = firestoreProvider;
  }

  public static AuthPresenterFactory create(FirebaseModule module,
      Provider<BratatiaQuizApplication> applicationProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    return new AuthPresenterFactory(module, applicationProvider, authProvider, firestoreProvider);
  }

  /**
   * Java evaluates arguments left to right, so the application is resolved first, then
   * FirebaseAuth, then Firestore. An exception from one provider stops the later ones from being
   * asked.
   */
  public static Authenticator provideProxy(FirebaseModule instance,
      Provider<BratatiaQuizApplication> applicationProvider, Provider<FirebaseAuth> authProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    return provideAuthPresenter(instance, applicationProvider.get(), authProvider.get(), firestoreProvider.get());
  }

  public static Authenticator provideAuthPresenter(FirebaseModule instance,
      BratatiaQuizApplication app, FirebaseAuth firebaseAuth, FirebaseFirestore firestore) {
    return Preconditions.checkNotNull(instance.provideAuthenticator(app, firebaseAuth, firestore), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Authenticator get() {
    return provideProxy(module, applicationProvider, authProvider, firestoreProvider);
  }
}
