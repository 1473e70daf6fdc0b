/*
 * Hands out the application object held by FirebaseModule as an injectable dependency, with a null
 * check on the way out. get() goes through provideProxy to provideApplication, and both are static
 * entry points for callers that hold no factory instance.
 */
package com.bratatia.chaturdroid.feature.di.modules;

import com.bratatia.chaturdroid.feature.application.BratatiaQuizApplication;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the BratatiaQuizApplication held by FirebaseModule. It reads module.getApp() directly on
 * each call, with no provider involved.
 */
public final class ApplicationFactory implements Factory<BratatiaQuizApplication> {
  private final FirebaseModule module;

  public ApplicationFactory(FirebaseModule module) {
    this.module = module;
  }

  public static ApplicationFactory create(FirebaseModule module) {
    return new ApplicationFactory(module);
  }

  public static BratatiaQuizApplication provideProxy(FirebaseModule instance) {
    return provideApplication(instance);
  }

  /**
   * A null from getApp() throws NullPointerException with the message below instead of being
   * injected.
   */
  public static BratatiaQuizApplication provideApplication(FirebaseModule instance) {
    return Preconditions.checkNotNull(instance.getApp(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BratatiaQuizApplication get() {
    return provideProxy(module);
  }
}
