/*
 * Makes FirebaseStorage injectable. get() routes through provideProxy to provideStorage, the
 * single place where the module is called and its result is null-checked.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.storage.FirebaseStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseStorage from FirebaseModule.provideFirebaseStorage on every get(), with no arguments and no
 * kept result.
 */
public final class StorageFactory implements Factory<FirebaseStorage> {
  /**
   * Set once in the constructor and the only state; every lookup goes through it.
   */
  private final FirebaseModule module;

  public StorageFactory(FirebaseModule module) {
    this.module = module;
  }

  public static StorageFactory create(FirebaseModule module) {
    return new StorageFactory(module);
  }

  public static FirebaseStorage provideProxy(FirebaseModule instance) {
    return provideStorage(instance);
  }

  /**
   * Throws NullPointerException with the message below when provideFirebaseStorage returns null.
   */
  public static FirebaseStorage provideStorage(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseStorage get() {
    return provideProxy(module);
  }
}
