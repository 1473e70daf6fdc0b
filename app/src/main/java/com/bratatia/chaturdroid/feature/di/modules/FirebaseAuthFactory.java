/*
 * Supplies FirebaseAuth by calling FirebaseModule.provideFirebaseAuth, which takes no arguments,
 * on each get(); there are no providers to resolve.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.auth.FirebaseAuth;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final FirebaseModule module;

  public FirebaseAuthFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirebaseAuthFactory create(FirebaseModule module) {
    return new FirebaseAuthFactory(module);
  }

  public static FirebaseAuth provideProxy(FirebaseModule instance) {
    return provideFirebaseAuth(instance);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static FirebaseAuth provideFirebaseAuth(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseAuth(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Delegates through provideProxy, so the static path and the instance path share one null check.
   */
  @Override
  public FirebaseAuth get() {
    return provideProxy(module);
  }
}
