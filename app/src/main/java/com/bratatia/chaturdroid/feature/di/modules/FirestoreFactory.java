/*
 * Makes FirebaseFirestore injectable from FirebaseModule. get(), provideProxy and provideFirestore
 * form one call chain that ends in a null check.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.google.firebase.firestore.FirebaseFirestore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FirebaseFirestore from FirebaseModule.provideFirebaseFirestore on every get(), with no arguments and no
 * kept result.
 */
public final class FirestoreFactory implements Factory<FirebaseFirestore> {
  /**
   * The only state, set once in the constructor and used for every lookup.
   */
  private final FirebaseModule module;

  public FirestoreFactory(FirebaseModule module) {
    this.module = module;
  }

  public static FirestoreFactory create(FirebaseModule module) {
    return new FirestoreFactory(module);
  }

  public static FirebaseFirestore provideProxy(FirebaseModule instance) {
    return provideFirestore(instance);
  }

  /**
   * Throws NullPointerException with the message below if provideFirebaseFirestore returns null,
   * so injection sites never receive null.
   */
  public static FirebaseFirestore provideFirestore(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.provideFirebaseFirestore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FirebaseFirestore get() {
    return provideProxy(module);
  }
}
