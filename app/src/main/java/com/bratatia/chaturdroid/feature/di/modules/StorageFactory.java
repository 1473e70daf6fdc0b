package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.storage.d_2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies d_2 from FirebaseModule.provideFirebaseStorage on every get(), with no arguments and no
 * kept result.
 */
public final class StorageFactory implements Factory<d_2> {
  private final FirebaseModule module;

  public StorageFactory(FirebaseModule module) {
    this.module = module;
  }

  public static StorageFactory create(FirebaseModule module) {
    return new StorageFactory(module);
  }

  public static d_2 provideProxy(FirebaseModule instance) {
    return provideStorage(instance);
  }

  public static d_2 provideStorage(FirebaseModule instance) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideFirebaseStorage(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public d_2 get() {
    return provideProxy(module);
  }
}
